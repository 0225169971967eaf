/* Stand-in for OpenFeint's Score: no server; a submitted score is kept in Leaderboard.SCORES and answered at once. */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Score {
	private final long score;

	public Score(final long score, final String displayText) {
		this.score = score;
	}

	public void submitTo(final Leaderboard leaderboard, final SubmitToCB cb) {
		final List<Long> scores = Leaderboard.SCORES.computeIfAbsent(leaderboard.resourceID, id -> new ArrayList<Long>());
		final boolean newHighScore = scores.isEmpty() || score > Collections.max(scores);
		scores.add(score);
		cb.onSuccess(newHighScore);
	}

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}
}
