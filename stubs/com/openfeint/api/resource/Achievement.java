/* Stand-in for OpenFeint's Achievement: no server; the ids unlocked are kept in memory and each unlock is answered at once. */
package com.openfeint.api.resource;

import java.util.LinkedHashSet;
import java.util.Set;

public class Achievement {
	public static final Set<String> UNLOCKED = new LinkedHashSet<String>();

	private final String resourceID;

	public Achievement(final String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(final UnlockCB cb) {
		cb.onSuccess(UNLOCKED.add(resourceID));
	}

	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public void onFailure(final String exceptionMessage) {
		}
	}
}
