package org.melmezo;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * One slot of the word to guess: its letter, whether it is revealed, the shown letter and the
 * slot marker.
 */
public class lettera {

	public String lettera;
	public boolean Visibile = false;
	public ChangeableText spLettera;
	public Sprite spMarcatorePosizione;

}
