package org.melmezo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start example: mvn -q test -Dtest=Start -Dmode=1 -Dletters=AEIO ('?' taps the help button).
 * Starts the launcher, presses the mode's button, then taps the keys and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Start {

	@Test
	public void run() {
		game g = Play.start(Integer.getInteger("mode", 1));
		System.out.println("start: " + Play.screen(g));
		for (char letter : System.getProperty("letters", "").toUpperCase().toCharArray()) {
			if (letter == '?') {
				Play.help(g);
			} else {
				Play.key(g, letter);
			}
			System.out.println(letter + ": " + Play.screen(g));
			if (g.isFinishing()) {
				System.out.println("game over, back to the launcher");
				return;
			}
		}
	}
}
