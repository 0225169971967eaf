/*
 * Reads a word list from an app asset, one word per non-empty line, into a public list at
 * construction; callers then get that same list through LoadArParole.
 */
package org.melmezo;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ParoleDaIndovinare {
    
	public ArrayList<String> IndovinaParole = new ArrayList<String>();
	public ParoleDaIndovinare(Context myContext) {
		loadParole(myContext, "ita.nom");
        
	}

	public ArrayList<String> LoadArParole() {
		return IndovinaParole;

	}
	
	/**
	 * The asset opened is named by the string resource fileparole; fileName only appears in the
	 * warning tag if reading fails.
	 */
	private void loadParole(Context myContext, String fileName) {
		
		try (BufferedReader in =
				new BufferedReader(new InputStreamReader(myContext.getAssets().open(myContext.getResources().getString(R.string.fileparole))))) {
			
			String line;
			
			while ((line = in.readLine()) != null) {
				// Each word is added once; an empty line would be a word with no slots, so it is skipped.
				if (line.length() > 0) {
					try {
						
						IndovinaParole.add(line);
						
					}
					catch(Exception e) {
						
						Log.e("Caricamento parole",e.getMessage());
					
					}
				}
			}
		}
		catch(IOException e){
			// A read failure is logged and not rethrown, so the list keeps whatever lines were
			// read before it.
			Log.w("readTextFile Error readind file " + fileName,e.getMessage());
		}
	}

}
