/*
 * Holds one process-wide static flag, IsInitScoreLoop, starting false.
 */
package org.melmezo;

public class Config {

	public static boolean IsInitScoreLoop = false;

	public Config() {
	}

}
