/*
 * Builds the start screen in code: a vertical column with one button for each entry of MODI, in
 * that order, where a click starts game with the button's index as the int extra "Mode".
 */
package org.melmezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Start screen: one button a mode, each starting game with its "Mode" extra (0, 1 or 2).
 */
public class launcher extends Activity {

	private static final int[] MODI = { R.string.facile, R.string.normale, R.string.difficile };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < MODI.length; i++) {
			// A fixed copy for each pass, so each listener keeps its own index; the anonymous
			// class can only read a final local.
			final int nMode = i;
			Button button = new Button(this);
			button.setText(MODI[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(launcher.this, game.class).putExtra("Mode", nMode));
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

}
