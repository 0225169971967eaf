/* Stand-in for OpenFeint's Leaderboard: no server; the scores submitted to each id are kept in memory. */
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	public static final Map<String, List<Long>> SCORES = new HashMap<String, List<Long>>();

	final String resourceID;

	public Leaderboard(final String resourceID) {
		this.resourceID = resourceID;
	}
}
