/*
 * Runs one round of a word-guessing game: the word, 60 letter slots with their sprites, the miss
 * count and the score. NewParola picks a random word from the list loaded in the constructor, and
 * setParola resets the slots; each guess goes through setCasella, after which Vinto and
 * GetHaiPerso tell whether the round is won or lost. setParola swallows its exceptions, so
 * spMelmezo, and after the first call the slot sprites, must be set before it runs.
 */
package org.melmezo;

import android.content.Context;

import com.openfeint.api.resource.Achievement;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

public class casella {

	public AnimatedSprite spMelmezo;
	public int nParoleIndovinate = 0;
	public String NomeDaIndovinare = "";
	public String[] Alfabeto = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	public letteraAlfabeto[] letteraAlfabeto = new letteraAlfabeto[Alfabeto.length];
	public ChangeableText spPunteggio;
	public ChangeableText[] txtAlfabeto = new ChangeableText[Alfabeto.length];
	public lettera[] myLettera = new lettera[60];
	public double Punteggio = 0;
	public ArrayList<String> Parole = new ArrayList<String>();
	/**
	 * -1 means no misses yet; the first miss makes it 0, which shows tile 1 of spMelmezo.
	 */
	public int myError = -1;

	casella(Context myContext) {
		Parole = new ParoleDaIndovinare(myContext).LoadArParole();

	}

	private String GetParola() {
		Random randomGenerator = new Random();

		// nextInt throws if the list is empty, so at least one word must have loaded.
		int randomInt = randomGenerator.nextInt(Parole.size());

		return Parole.get(randomInt);

	}

	public void NewParola() {
		NomeDaIndovinare = GetParola();
		setParola();

		for (int i = 0; i < letteraAlfabeto.length; i++) {
			if (letteraAlfabeto[i].spAlfabeto != null) {
				letteraAlfabeto[i].spAlfabeto
						.setCurrentTileIndex(0, 0);
			}
		}
	}

	public int GetCount() {

		return NomeDaIndovinare.length();
	}

	public void setParola() {
		try {
			myError = -1;
			spMelmezo.setCurrentTileIndex(0, 0);
			for (int i = 0; i < myLettera.length; i++) {
				if (myLettera[i] == null) {
					// The first call only creates the slots, storing the word's letters and ""
					// past its end; sprites are attached afterwards.
					myLettera[i] = new lettera();
					myLettera[i].lettera = i < GetCount() ? NomeDaIndovinare
							.substring(i, i + 1) : "";
					myLettera[i].Visibile = false;

				} else {
					//mi imposto il boolean x la visibilita'
					boolean lvisibile = false;

					if (i < GetCount()) {
						lvisibile = true;
					} else {
						lvisibile = false;
					}

					myLettera[i].Visibile = false;
					myLettera[i].spLettera.setVisible(false);
					myLettera[i].spMarcatorePosizione.setVisible(lvisibile);
					if (lvisibile) {
						myLettera[i].lettera = NomeDaIndovinare.substring(i,
								i + 1);

					} else
						myLettera[i].lettera = "";
				}

			}

		} catch (Exception e) {
		}
	}

	public void setSprite(Sprite mySprite, int mPos) {
		myLettera[mPos].spMarcatorePosizione = mySprite;
	}

	public Sprite getSprite(int mPos) {
		return myLettera[mPos].spMarcatorePosizione;
	}

	public boolean setCasella(String mLettera, boolean lAiuto) {
		boolean lSettata = false;
		try {

			for (int i = 0; i < NomeDaIndovinare.length(); i++) {
				// Trace for ANNA and guess "n": slots 1 and 2 are revealed at 50 points each, so
				// the score rises by 100 and the result is true; guessing "n" again still returns
				// true but adds nothing.
				if (myLettera[i].lettera.compareToIgnoreCase(mLettera) == 0
						&& !myLettera[i].Visibile) {
					myLettera[i].Visibile = true;

					if (!(lAiuto)) {
						Punteggio += 50;
					}

				}
				if (myLettera[i].lettera.compareToIgnoreCase(mLettera) == 0
						&& myLettera[i].Visibile) {
					lSettata = true;
				}

			}
			if (!lSettata) {
				myError++;
				// The first miss sets this to 0 and shows tile 1, so tiles 1 to 7 are used; after
				// the sixth miss it is 5 and GetHaiPerso reports a loss.
				if (myError >= 0 && myError <= 6)
					spMelmezo.setCurrentTileIndex(myError + 1, 0);
				if (Punteggio > 0) {
					Punteggio -= 5;
				} else {
					Punteggio = 0;
				}
			}

		} catch (Exception e) {

		}
		return lSettata;
	}

	public boolean getCasella(int Pos) {
		return myLettera[Pos].Visibile;
	}

	public String getLetteraCasella(int Pos) {
		return myLettera[Pos].lettera;
	}

	public boolean Vinto() {
		boolean lSettata = true;
		try {
			for (int i = 0; i < NomeDaIndovinare.length(); i++) {
				if (!myLettera[i].Visibile)
					lSettata = false;

			}
			if (lSettata) {
				// The count goes up on every call that finds all slots revealed, so call this once
				// per finished word.
				nParoleIndovinate++;

			}

		} catch (Exception e) {
			lSettata = false;
		}
		return lSettata;
	}

	public boolean GetHaiPerso() {

		return (myError >= 5);
	}

	// Premi Achievement openfeint
	public void SetPremio(String Premio) {
		Achievement achievement = new Achievement(Premio);
		achievement.unlock(new Achievement.UnlockCB() {
			
			@Override
			public void onSuccess(boolean newUnlock) {


			}
		});
	}

}
