package org.melmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GameTest {

	@Before
	public void clearServer() {
		Achievement.UNLOCKED.clear();
		Leaderboard.SCORES.clear();
	}

	/** Makes w the only word left, then starts it as the game does after a win. */
	private static void word(game g, String w) {
		g.LetterSelect.Parole.clear();
		g.LetterSelect.Parole.add(w);
		// Sets up the new word's slots as a win does, so the test starts from a fresh word.
		g.NuovaPosizioneLettereDaIndovinare();
	}

	private static void keys(game g, String letters) {
		for (char letter : letters.toCharArray()) {
			Play.key(g, letter);
		}
	}

	private static Set<String> asset(String name) throws IOException {
		Set<String> words = new HashSet<String>();
		// Each line of the asset is one word; the set drops repeated lines, so callers compare
		// contents, not order.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(name)))) {
			for (String line; (line = in.readLine()) != null;) {
				words.add(line);
			}
		}
		return words;
	}

	@Test
	public void eachLauncherButtonStartsGameWithItsModesHelps() {
		launcher start = Robolectric.buildActivity(launcher.class).setup().get();
		ViewGroup buttons = Play.buttons(start);
		assertEquals(3, buttons.getChildCount());
		assertEquals("Easy", ((Button) buttons.getChildAt(0)).getText().toString());
		// Helps expected at start, indexed by mode: easy 9, normal 6, hard 3.
		String[] helps = { "9", "6", "3" };
		for (int mode = 0; mode < 3; mode++) {
			buttons.getChildAt(mode).performClick();
			Intent intent = shadowOf(start).getNextStartedActivity();
			assertEquals(game.class.getName(), intent.getComponent().getClassName());
			assertEquals(mode, intent.getIntExtra("Mode", -1));
			// Play.start builds a new launcher and game for each mode, so each count comes from a
			// game that has spent no help.
			assertEquals(helps[mode], Play.start(mode).numAiuto.getText());
		}
	}

	@Test
	public void gameScreenShowsTheStartingScene() {
		game g = Play.start(1);
		casella c = g.LetterSelect;
		assertEquals(0, c.spMelmezo.getCurrentTileIndex());
		assertEquals("00000000000", c.spPunteggio.getText());
		int markers = 0;
		for (lettera slot : c.myLettera) {
			markers += slot.spMarcatorePosizione.isVisible() ? 1 : 0;
		}
		// Visible markers count the slots in use: one for each letter of the word, while the rest
		// of the pool stays hidden.
		assertEquals(c.NomeDaIndovinare.length(), markers);
		// background, hangman, bar, score, 60 markers and letters, help and counter, 26 keys
		assertEquals(4 + 120 + 2 + 26, g.sceneA.getTopLayer().getEntities().size());
		// The help button plus one touch area for each of the 26 keys.
		assertEquals(1 + 26, g.sceneA.getTouchAreas().size());
		// g7 is G, index 6, and h is H, index 7: G on A's row and H under A show that the keys
		// wrap after seven to a row.
		Entity a = c.letteraAlfabeto[0].spAlfabeto, g7 = c.letteraAlfabeto[6].spAlfabeto, h = c.letteraAlfabeto[7].spAlfabeto;
		assertEquals(a.getY(), g7.getY(), 0);
		assertEquals(a.getX(), h.getX(), 0);
		assertTrue(h.getY() > a.getY());
		RelativeLayout root = Play.root(g);
		// The render surface comes first and the ad layout second, both pinned to the bottom.
		assertTrue(root.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(root.getChildAt(1) instanceof AdWhirlLayout);
		for (int i = 0; i < 2; i++) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getChildAt(i).getLayoutParams();
			assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
		}
	}

	@Test
	public void wordsComeFromTheAssetThatFileparoleNames() throws IOException {
		game g = Play.start(1);
		Set<String> english = asset("eng.nom");
		assertEquals(english, new HashSet<String>(g.LetterSelect.Parole));
		// Together with the set equality, equal sizes show that the list repeats no word.
		assertEquals(english.size(), g.LetterSelect.Parole.size());
		assertTrue(english.contains(g.LetterSelect.NomeDaIndovinare));
		// The help button is 144 wide with the English assets and 176 in the Italian test below,
		// so its image follows the locale.
		assertEquals(144, g.sceneA.getTouchAreas().get(0).getWidth(), 0);
	}

	@Test
	public void aMissingWordListLeavesTheListEmpty() {
		final Context app = RuntimeEnvironment.getApplication();
		// Every string lookup answers missing.nom, so the word-list name points at an asset that
		// does not exist; loading must then give an empty list rather than throw.
		Context noList = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
					@Override
					public String getString(int id) {
						return "missing.nom";
					}
				};
			}
		};
		assertTrue(new ParoleDaIndovinare(noList).LoadArParole().isEmpty());
	}

	@Test
	@Config(qualifiers = "it-w1280dp-h800dp-land-mdpi")
	public void italianShowsAiutoAndItalianWords() throws IOException {
		game g = Play.start(1);
		assertEquals(asset("ita.nom"), new HashSet<String>(g.LetterSelect.Parole));
		assertEquals(176, g.sceneA.getTouchAreas().get(0).getWidth(), 0);
	}

	@Test
	public void aHitRevealsEverySlotOfItsLetterOnce() {
		game g = Play.start(1);
		word(g, "CASA");
		Play.key(g, 'A');
		assertEquals("_A_A", Play.slots(g));
		// Each revealed slot is worth 50: the two A slots of CASA give 100.
		assertEquals("00000000100", g.LetterSelect.spPunteggio.getText());
		assertEquals(1, g.LetterSelect.letteraAlfabeto[0].spAlfabeto.getCurrentTileIndex());
		// A used key (tile 1) changes neither the score nor the hangman, so a repeat is not a
		// miss.
		Play.key(g, 'A');
		assertEquals("00000000100", g.LetterSelect.spPunteggio.getText());
		assertEquals(0, g.LetterSelect.spMelmezo.getCurrentTileIndex());
	}

	@Test
	public void aMissMovesTheHangmanAndCostsFiveButNeverGoesBelowZero() {
		game g = Play.start(1);
		word(g, "CASA");
		Play.key(g, 'Z');
		assertEquals(1, g.LetterSelect.spMelmezo.getCurrentTileIndex());
		// A miss costs 5, but from 0 the score stays at 0 instead of going negative.
		assertEquals("00000000000", g.LetterSelect.spPunteggio.getText());
		keys(g, "CB");
		assertEquals(2, g.LetterSelect.spMelmezo.getCurrentTileIndex());
		// C adds 50 and the miss on B takes 5: 50 - 5 = 45, with the hangman on its second step.
		assertEquals("00000000045", g.LetterSelect.spPunteggio.getText());
		assertEquals("C___", Play.slots(g));
	}

	@Test
	public void helpRevealsTheFirstHiddenLetterWithoutPoints() {
		game g = Play.start(1);
		word(g, "CASA");
		Play.key(g, 'A');
		Play.help(g);
		assertEquals("CA_A", Play.slots(g));
		assertEquals("00000000100", g.LetterSelect.spPunteggio.getText());
		assertEquals("5", g.numAiuto.getText());
	}

	@Test
	public void theHelpButtonHidesWhenTheLastHelpIsSpent() {
		game g = Play.start(2);
		word(g, "MERAVIGLIOSO");
		for (int i = 0; i < 3; i++) {
			Play.help(g);
		}
		// Mode 2 has three helps; each reveals the first hidden slot from the left, here M, E and
		// R.
		assertEquals("MER_________", Play.slots(g));
		assertFalse(g.sceneA.getTouchAreas().get(0).isVisible());
		assertFalse(g.numAiuto.isVisible());
		Play.help(g);
		assertEquals("MER_________", Play.slots(g));
	}

	@Test
	public void guessingTheWordSavesTheFigureAndStartsTheNextWord() throws InterruptedException {
		game g = Play.start(1);
		word(g, "CASA");
		Play.help(g);
		keys(g, "AS");
		AnimatedSprite saved = null;
		// The saved figure appears later, so this polls up to 100 times 50 ms, about five seconds,
		// running the main looper's pending tasks before each scan of the layer.
		for (int wait = 0; saved == null && wait < 100; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			for (Entity e : g.sceneA.getTopLayer().getEntities()) {
				// Tile 9 marks the saved figure; spMelmezo is skipped since it is the hangman
				// itself.
				if (e instanceof AnimatedSprite && e != g.LetterSelect.spMelmezo && ((AnimatedSprite) e).getCurrentTileIndex() == 9) {
					saved = (AnimatedSprite) e;
				}
			}
		}
		assertNotNull(saved);
		assertEquals(g.LetterSelect.spMelmezo.getX(), saved.getX(), 0);
		assertEquals(20, saved.getAccelerationY(), 0);
		// The next word, CASA again since it is the only one, starts fully hidden with myError at
		// -1.
		assertEquals("____", Play.slots(g));
		assertEquals(-1, g.LetterSelect.myError);
		for (letteraAlfabeto key : g.LetterSelect.letteraAlfabeto) {
			assertEquals(0, key.spAlfabeto.getCurrentTileIndex());
		}
		// Help gives no points, so 150 is A's two slots plus S's one at 50 each; the score and the
		// spent help carry into the next word.
		assertEquals("00000000150", g.LetterSelect.spPunteggio.getText());
		assertEquals("5", g.numAiuto.getText());
	}

	@Test
	public void achievementsFollowTheirRules() {
		game g = Play.start(1);
		word(g, "TE");
		// T and E score 50 each, exactly 100.
		keys(g, "TE");
		// no help, no miss and a score of exactly 100
		assertEquals(Arrays.asList("1412592"), Arrays.asList(Achievement.UNLOCKED.toArray()));
		word(g, "CASA");
		keys(g, "ZCAS");
		// no help and exactly one miss
		assertEquals(Arrays.asList("1412592", "1412582"), Arrays.asList(Achievement.UNLOCKED.toArray()));
		word(g, "EXTRAORDINARY");
		// Six taps spend all six helps of mode 1, since TE and CASA used none.
		for (int i = 0; i < 6; i++) {
			Play.help(g);
		}
		keys(g, "DINY");
		// a word longer than 10 letters, and no help left
		assertEquals(Arrays.asList("1412592", "1412582", "1412632", "1412642"), Arrays.asList(Achievement.UNLOCKED.toArray()));
	}

	@Test
	public void sixMissesThenAKeyLoseAndSubmitThePositiveScoreOnce() {
		game g = Play.start(2);
		word(g, "CASA");
		keys(g, "ABDEFGH");
		// A hits; B, D, E, F, G and H are six misses, the hangman's sixth step, and the game goes
		// on.
		assertEquals(6, g.LetterSelect.spMelmezo.getCurrentTileIndex());
		assertFalse(g.isFinishing());
		int shown = g.sceneA.getTopLayer().getEntities().size();
		Play.key(g, 'I');
		assertEquals(7, g.LetterSelect.spMelmezo.getCurrentTileIndex());
		List<Entity> entities = g.sceneA.getTopLayer().getEntities();
		assertEquals(shown + 1, entities.size());
		Entity gameOver = entities.get(shown);
		assertTrue(gameOver instanceof Sprite);
		// The game-over sprite is centred on the 1280×800 screen, at (640, 400).
		assertEquals(640, gameOver.getX() + gameOver.getWidth() / 2, 0);
		assertEquals(400, gameOver.getY() + gameOver.getHeight() / 2, 0);
		assertEquals(Arrays.asList(70L), Leaderboard.SCORES.get("1014417"));
		assertTrue(g.isFinishing());
		Intent back = shadowOf(g).getNextStartedActivity();
		assertEquals(launcher.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// After the loss another key adds neither a score nor an entity.
		Play.key(g, 'J');
		assertEquals(Arrays.asList(70L), Leaderboard.SCORES.get("1014417"));
		assertEquals(shown + 1, entities.size());
	}

	@Test
	public void aLossWithNoPointsSubmitsNothing() {
		game g = Play.start(0);
		word(g, "CASA");
		keys(g, "BDEFGHI");
		// All seven keys miss, so the score stays 0 and nothing is submitted, yet the game still
		// ends and returns to the launcher.
		assertTrue(Leaderboard.SCORES.isEmpty());
		assertTrue(g.isFinishing());
		assertEquals(launcher.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theBannerImageIsStretchedTo320x52dp() {
		game g = Play.start(1);
		AdWhirlLayout ad = (AdWhirlLayout) Play.root(g).getChildAt(1);
		ImageView banner = (ImageView) ((RelativeLayout) ad.getChildAt(0)).getChildAt(0);
		assertEquals(320, banner.getMinimumWidth());
		assertEquals(52, banner.getMinimumHeight());
		assertEquals(ImageView.ScaleType.FIT_XY, banner.getScaleType());
	}

	@Test
	public void theMenuItemTogglesMethodTracing() {
		game g = Play.start(1);
		Menu menu = new RoboMenu();
		// False means no menu is shown, so the Menu.FIRST item is added by hand to reach the
		// selection handler.
		assertFalse(g.onCreateOptionsMenu(menu));
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "");
		assertTrue(shadowOf(g).clickMenuItem(Menu.FIRST));
		g.onPrepareOptionsMenu(menu);
		assertEquals("Stop Method Tracing", menu.findItem(Menu.FIRST).getTitle().toString());
		shadowOf(g).clickMenuItem(Menu.FIRST);
		g.onPrepareOptionsMenu(menu);
		assertEquals("Start Method Tracing", menu.findItem(Menu.FIRST).getTitle().toString());
	}

	@Test
	public void dialog12IsANonCancelableProgressDialog() {
		game g = Play.start(1);
		assertTrue(g.showDialog(12, null));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
		// An id the game does not build gives no dialog.
		assertFalse(g.showDialog(13, null));
	}
}
