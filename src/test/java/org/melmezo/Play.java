/*
 * Drives the app as a user does, through its real entry points: start clicks a launcher button and
 * builds game from the intent that click started, and tap sends a down and an up at an entity's
 * centre to the render surface, the first child of game's root layout. key, help and slots build
 * on these, and screen joins slots, score, hangman tile and helps into one line.
 */
package org.melmezo;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.robolectric.Robolectric;

/** Plays the app as its user does: a launcher button, then taps on the render surface. */
final class Play {

	static game start(int mode) {
		launcher start = Robolectric.buildActivity(launcher.class).setup().get();
		buttons(start).getChildAt(mode).performClick();
		// Building from the started intent carries the button's Mode extra into the game.
		return Robolectric.buildActivity(game.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	static ViewGroup buttons(launcher start) {
		return (ViewGroup) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
	}

	static RelativeLayout root(game g) {
		return (RelativeLayout) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void tap(game g, Entity area) {
		// The box centre: an area at (100, 50) sized 40 by 20 is tapped at (120, 60).
		float x = area.getX() + area.getWidth() / 2, y = area.getY() + area.getHeight() / 2;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			root(g).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
	}

	static void key(game g, char letter) {
		// Keys are indexed from 'A': 'A' gives 0 and 'Z' 25, so only capital letters map to a key.
		tap(g, g.LetterSelect.letteraAlfabeto[letter - 'A'].spAlfabeto);
	}

	/** The help button is the first touch area that the scene registers. */
	static void help(game g) {
		tap(g, g.sceneA.getTouchAreas().get(0));
	}

	static String slots(game g) {
		StringBuilder slots = new StringBuilder();
		for (int i = 0; i < g.LetterSelect.GetCount(); i++) {
			ChangeableText letter = g.LetterSelect.myLettera[i].spLettera;
			slots.append(letter.isVisible() ? letter.getText() : "_");
		}
		return slots.toString();
	}

	static String screen(game g) {
		return slots(g) + "  score " + g.LetterSelect.spPunteggio.getText() + "  hangman " + g.LetterSelect.spMelmezo.getCurrentTileIndex()
				+ "  helps " + (g.numAiuto.isVisible() ? g.numAiuto.getText() : "none");
	}
}
