/*
 * Runs one round of the letter-guessing game: it sizes the camera to the screen, loads sounds,
 * textures and fonts, and builds a scene with a background, the hangman figure, a score line, one
 * slot per letter, a help button and an on-screen keyboard. onLoadEngine must run before the other
 * two load steps, because it creates LetterSelect, whose arrays onLoadResources and onLoadScene
 * fill. Keyboard and help touches go to SelezionaLettera, which asks LetterSelect whether the
 * letter fits, shows the matching letters and refreshes the score. A win starts a falling
 * animation, grants awards and picks a new word. After a loss, the next key press shows game over,
 * submits the score and returns to the launcher.
 */
package org.melmezo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.Menu;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Game state such as the word, the score and the errors lives in the casella held by LetterSelect;
 * this activity turns touches into calls on it and shows the results as sprites and text.
 */
public class game extends BaseMain {

	private final static int SHOW_RESULT          = 0;
	private final static int POST_SCORE           = 1;
	/**
	 * Dialog id that onCreateDialog maps to the progress dialog.
	 */
	private static final int DIALOG_PROGRESS      = 12;
		
	/**
	 * These defaults are replaced in onLoadEngine by the display size, and all layout in
	 * onLoadScene is measured against them.
	 */
	private int CAMERA_WIDTH = 720;
	private int CAMERA_HEIGHT = 480; 

	/**
	 * Leaderboard id set by mode in onLoadEngine and used when a lost game's score is submitted;
	 * it stays empty if the mode is not 0, 1 or 2.
	 */
	private String sScoreBoard = ""; 
	
	casella LetterSelect;
	private int _submitStatus;

	/**
	 * The only scene onLoadScene returns; every entity is added to its top layer.
	 */
	protected Scene sceneA = new Scene(1);
	private Texture mFontTexturePunteggio,mFontTextureAlfabeto;
	
	private Camera mCamera;
	private Font mFontPunteggio,mFontAlfabeto;
	private Font mFontAiuti;
    private final static int FONT_SIZE       	  = 32;
    private final static int FONT_SIZE_Alfabeto   = 44;
    private final static int FONT_SIZE_AIUTO 	  = 36;
    private Font mFontParola;
    private static final int FONT_SIZE_PAROLA 	  = 60;
    /**
     * Set on the first key press after a loss, so the game-over image and sound are added once
     * however many keys are pressed later.
     */
    private boolean lFineGioco = false;
    /**
     * Makes sure the score submission and the return to the launcher happen at most once.
     */
    private boolean lScoreSend = false;
	private Texture mFontTextureAiuti,mFontTextureParola;
	private Texture mTextureAiuto,mTextureGameOver;
	private Texture mTextureMelmezo,mTextureMelmezo1;
	protected TextureRegion mImSegnaPosto;
	private TiledTextureRegion mMelmezo,mMelmezo1;
	private TextureRegion mAiuto;
	private TextureRegion mImGameOver;
	private Sound mClick;
	private Sound mError;
	private Sound mGameOver;
	
	private Texture mTextureBarra,mTextureSegnaPosto;
	private TextureRegion mImBarra;
	private Texture mBackgroundTexture;
	private TextureRegion mImBackGround;

	/**
	 * Scale factors from a 1280x800 reference layout to the real screen; positions, sizes and font
	 * sizes in this class are multiplied by them.
	 */
	public float nZoomX=  1.0f; 
	public float nZoomY=  1.0f; 
	private int nMode = 1; 
	ChangeableText numAiuto;
	/**
	 * nAiuto counts the help that is left, and nAiutoStart keeps the starting count so
	 * SelezionaLettera can tell whether any help was used; the default of 5 remains for a mode
	 * other than 0 to 2.
	 */
	int nAiuto = 5,nAiutoStart = 5;

	/*
	 * Funzione di start
	 */
	public Engine onLoadEngine() {
		// Created here, before any resources load, because the later load steps store textures and
		// sprites in its arrays.
		LetterSelect = new casella(this.getApplicationContext());
		Display display = getWindowManager().getDefaultDisplay(); 
		
		CAMERA_WIDTH = display.getWidth();		
		CAMERA_HEIGHT = display.getHeight();
		// For example, an 800x480 display gives nZoomX 800/1280 = 0.625 and nZoomY 480/800 = 0.6.
		nZoomX = (float) CAMERA_WIDTH / 1280;
		nZoomY = (float) CAMERA_HEIGHT / 800;			
		
		try {
	  		if (Config.IsInitScoreLoop) {
	  			
	  		}
		} catch (Exception ex) {
   		
		}		
		
		// The launching intent must carry extras; Bundle.getInt returns 0 when "Mode" is absent,
		// which selects the first mode.
		nMode = getIntent().getExtras().getInt("Mode"); 
		// Each mode sets its own help budget and leaderboard, and a lower mode gets more help.
		if (nMode == 0) {
			nAiuto = 9; 
			sScoreBoard = "1014397";
		}		
		if (nMode == 1) {
			nAiuto = 6;
			sScoreBoard = "1014407";
		}
		if (nMode == 2) {
			nAiuto = 3; 
			sScoreBoard = "1014417";
		}
		
		nAiutoStart = nAiuto;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The camera spans the whole display in pixels, in landscape, with sound enabled;
		// RatioResolutionPolicy keeps the display's aspect ratio.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true));
	}

	/*
	 * Caricamento delle risorse grafiche
	 */
	public void onLoadResources() {

		// Sound files are read from mfx/; an IOException is ignored, so any sound after the
		// failing one in this block is not created.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mClick = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Confirm.ogg");
			mError = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Error.wav");
			mGameOver = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "game_over.ogg");
			
		} catch (final IOException e) {

		}
		
		this.mTextureSegnaPosto = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mImSegnaPosto = TextureRegionFactory.createFromAsset(this.mTextureSegnaPosto, this, "gfx/SegnaPosto.png", 0, 0);		

	    mTextureGameOver = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
	    this.mImGameOver = TextureRegionFactory.createFromAsset(this.mTextureGameOver, this, "gfx/GameOver.png", 0, 0);	    
		
		
		// One letteraAlfabeto is made per entry of Alfabeto, and LoadTexture gets a 1-based index;
		// a letter whose load throws is skipped and the loop goes on.
		for(int i =0; i < LetterSelect.Alfabeto.length; i++) {
			try {
			LetterSelect.letteraAlfabeto[i] = new letteraAlfabeto();
			LetterSelect.letteraAlfabeto[i].LoadTexture(i+1,this);
			mEngine.getTextureManager().loadTexture(LetterSelect.letteraAlfabeto[i].mTexture);
			} catch (Exception ex) {
				
			}
		}
		
		this.mTextureAiuto = new Texture(256, 128,TextureOptions.DEFAULT);
		Resources res = getApplicationContext().getResources();  
		// The lingua string resource picks the help image: "it", compared without case, gets
		// AiutoButton and any other value gets HelpButton.
		if (res.getString(R.string.lingua).compareToIgnoreCase("it") == 0) {			
			this.mAiuto = TextureRegionFactory.createFromAsset(this.mTextureAiuto, this, "gfx/AiutoButton.png", 0, 0);
		} else {
			this.mAiuto = TextureRegionFactory.createFromAsset(this.mTextureAiuto, this, "gfx/HelpButton.png", 0, 0);			
		}
	
	    this.mBackgroundTexture = new Texture(2048,1024, TextureOptions.DEFAULT);
	    this.mImBackGround = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/BackGame.png", 0, 188);
		
	    FontFactory.setAssetBasePath("font/");
	    this.mFontTexturePunteggio = new Texture(256, 256, TextureOptions.BILINEAR);
	    // Font sizes scale with nZoomX only, so text follows the screen width and not its height.
	    this.mFontPunteggio = FontFactory.createFromAsset(this.mFontTexturePunteggio, this, "Droid.ttf", FONT_SIZE*nZoomX , true, Color.BLACK);

	    this.mFontTextureAlfabeto = new Texture(256, 256, TextureOptions.BILINEAR);
	    this.mFontAlfabeto = FontFactory.createFromAsset(this.mFontTextureAlfabeto, this, "CAPTH___.ttf", 49*nZoomX , true, Color.BLACK);

	    this.mFontTextureAiuti = new Texture(256, 256, TextureOptions.BILINEAR);
	    this.mFontAiuti = FontFactory.createFromAsset(this.mFontTextureAiuti, this, "TREAI___.TTF", FONT_SIZE_AIUTO*nZoomX , true, Color.BLACK);
	    
	    this.mFontTextureParola = new Texture(256, 256, TextureOptions.BILINEAR);
	    this.mFontParola = FontFactory.createFromAsset(this.mFontTextureParola, this, "TREAI___.TTF", FONT_SIZE_PAROLA*nZoomX , true, Color.BLACK);

	    this.mTextureMelmezo = new Texture(2048, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);	    
		// Cappio.png is cut into 10 tiles in one row; this code uses tile 0 for the normal state,
		// tile 7 on a loss and tile 9 for the falling figure after a win.
		this.mMelmezo = TextureRegionFactory.createTiledFromAsset(this.mTextureMelmezo, this, "gfx/Cappio.png", 0, 0, 10, 1);

	    this.mTextureMelmezo1 = new Texture(2048, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);	    
		this.mMelmezo1 = TextureRegionFactory.createTiledFromAsset(this.mTextureMelmezo, this, "gfx/Cappio.png", 0, 0, 10, 1);

		this.mTextureBarra = new Texture(2048, 256, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		this.mImBarra = TextureRegionFactory.createFromAsset(this.mTextureBarra, this, "gfx/BarraTop.png", 0, 0);
		
		// Every texture and font must be loaded into the managers here, before onLoadScene creates
		// the sprites and texts that draw from them.
		mEngine.getTextureManager().loadTextures(this.mTextureMelmezo1,this.mTextureAiuto,
												 this.mTextureGameOver,this.mTextureSegnaPosto,
												 this.mTextureBarra,
												 this.mBackgroundTexture,this.mFontTexturePunteggio,
												 this.mFontTextureAlfabeto,this.mFontTextureParola,
												 this.mFontTextureAiuti,this.mTextureMelmezo);
		mEngine.getFontManager().loadFonts(this.mFontPunteggio);
		mEngine.getFontManager().loadFonts(this.mFontAlfabeto);
		mEngine.getFontManager().loadFonts(this.mFontAiuti);
		mEngine.getFontManager().loadFonts(this.mFontParola);
		
	}

	public void onLoadComplete() {

	}

	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

        // ----- Background -----------//
	    final Sprite spBackGround = new Sprite(0, 0, this.mImBackGround);
	    
	    // The background is stretched to the full screen, so its aspect ratio is not kept.
	    spBackGround.setWidth(CAMERA_WIDTH);
	    spBackGround.setHeight(CAMERA_HEIGHT);
	    this.sceneA.getTopLayer().addEntity(spBackGround);
	    
	    // The figure sits at x 1000 of the reference layout; the two lines below resize it to
	    // (size/2)*1.3, that is 65% of its tile size, times the zoom.
	    LetterSelect.spMelmezo = new AnimatedSprite(1000*nZoomX, 0, this.mMelmezo);
	    LetterSelect.spMelmezo.setCurrentTileIndex(0, 0);
	    LetterSelect.spMelmezo.setWidth((float) ((LetterSelect.spMelmezo.getWidth()/2)*1.3*nZoomX));
	    LetterSelect.spMelmezo.setHeight((float) ((LetterSelect.spMelmezo.getHeight()/2)*1.3*nZoomY));
	    
	    this.sceneA.getTopLayer().addEntity(LetterSelect.spMelmezo);
	    
	    final Sprite spBarra = new Sprite(0, 0, this.mImBarra);
	    this.sceneA.getTopLayer().addEntity(spBarra);
	    spBarra.setWidth(spBarra.getWidth()*nZoomX);
	    spBarra.setHeight(spBarra.getHeight()*nZoomY);
				
		// Horizontal spacing of the letter slots in reference pixels.
		int SegnapostoWidth = 57; 
		
		// The score is shown padded to 11 digits; the same format is used after each pick.
		LetterSelect.spPunteggio = new ChangeableText(1020*nZoomX, 20*nZoomY, mFontPunteggio, formatPunteggio(String.valueOf((int)LetterSelect.Punteggio)));
		this.sceneA.getTopLayer().addEntity(LetterSelect.spPunteggio);
		
		// Every slot of myLettera gets a hidden marker and a blank text, even beyond the current
		// word's length. For example, slot 3 sits at x (57*3+10)*nZoomX = 181*nZoomX and y
		// 200*nZoomY.
		for (int i=0; i<LetterSelect.myLettera.length; i++) {
			try { 
				
				if (LetterSelect.myLettera[i] == null) {
					LetterSelect.myLettera[i] = new lettera();
				}
				
				float X = (SegnapostoWidth*i)+10;
				X = X * nZoomX;
				float Y = 200*nZoomY;
				LetterSelect.myLettera[i].spMarcatorePosizione = new Sprite(X, Y, this.mImSegnaPosto);
				LetterSelect.myLettera[i].spMarcatorePosizione.setWidth(this.mImSegnaPosto.getWidth()*nZoomX);
				LetterSelect.myLettera[i].spMarcatorePosizione.setHeight(this.mImSegnaPosto.getHeight()*nZoomY);
				LetterSelect.myLettera[i].spMarcatorePosizione.setVisible(false);
				this.sceneA.getTopLayer().addEntity(LetterSelect.myLettera[i].spMarcatorePosizione);
				
				LetterSelect.myLettera[i].spLettera = new ChangeableText(X, Y, this.mFontParola, " ");
				this.sceneA.getTopLayer().addEntity(LetterSelect.myLettera[i].spLettera);
					
			} catch (Exception ex) {
				// A failure in one slot is logged and the loop goes on with the next slot.
				Log.e("Melmezo", "("+i+") Errore caricamento: "+ex.toString());
			}
		}
				
		// The word must be chosen before the help handler and PosizioneLettereDaIndovinare read
		// NomeDaIndovinare.
		LetterSelect.NewParola();
		final Sprite spAiuto = new Sprite(100*nZoomX, 20*nZoomY, this.mAiuto){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					// A hidden sprite still gets touches here, so a touch on a hidden button is
					// ignored.
					if (!this.isVisible()) return true;
						if (nAiuto > 0) {
							mClick.play();
						String myLetter = "-";
						// Prende la prima lettera non ancora scoperta
						for (int i=0; i< LetterSelect.NomeDaIndovinare.length();i++) {
							// The loop runs to the end, but the "-" check lets only the first
							// hidden slot be taken. For example, if slots 2 and 4 are hidden, slot
							// 2's letter is used and nAiuto goes down once.
							if (!LetterSelect.myLettera[i].Visibile && (LetterSelect.myLettera[i].lettera != null) && (myLetter.compareToIgnoreCase("-") == 0)){
								myLetter = LetterSelect.myLettera[i].lettera;
								nAiuto--;
								numAiuto.setText(String.valueOf(nAiuto));
							}								
						}

						if (myLetter.compareToIgnoreCase("-") != 0) { 
							// The letter is applied as help, with no keyboard sprite to mark.
							SelezionaLettera(myLetter,true,null);
						} 								
					} else {
						this.setVisible(false);
						numAiuto.setVisible(false);
					}
						
					// The button and its counter are hidden as soon as the last help is used.
					if (nAiuto == 0) {
						this.setVisible(false);
						numAiuto.setVisible(false);
					}							
				}
				return true;
			}
		};
		spAiuto.setWidth(this.mAiuto.getWidth()*nZoomX);
		spAiuto.setHeight(this.mAiuto.getHeight()*nZoomY);
		if (nAiuto == 0) { 
			spAiuto.setVisible(false);
			numAiuto.setVisible(false);
		}
		
		// numAiuto is created after the handler that uses it, which is fine because the handler
		// only runs on a later touch.
		numAiuto = new ChangeableText(50*nZoomX, 20*nZoomY, this.mFontAiuti, String.valueOf(nAiuto));
		this.sceneA.getTopLayer().addEntity(spAiuto);
		this.sceneA.getTopLayer().addEntity(numAiuto);
				   
		this.sceneA.registerTouchArea(spAiuto);
		
		float StartUpAlfabeto=200 * nZoomY;
		final float heightLetteraAlfabeto = 100*nZoomY;			
		final float widthLetteraAlfabeto = 100*nZoomX;	
		// posX moves the first column left. For example, column 1 lands at (100+0.5)*1-60 = 40.5
		// reference pixels, times nZoomX.
		float posX= -60*nZoomX, LetterSpaceDown=(float) (0.5*nZoomX), LetterSpaceRight=(float) (0.5*nZoomX);	
		/* Sistemiamo la Tastiera */	
		float LetColumn = 0*nZoomX, LetRow = 1*nZoomY;
		// The column wraps back to 1 after 7, so there are 7 keys per row. For example, index 7
		// falls at column 1 of row 2.
		for (int i=0;i< LetterSelect.Alfabeto.length;i++) {	
			 // LetColumn is raised before use, so the first key in each row is at column 1.
			 LetColumn = LetColumn + 1;
			 if ((LetColumn > 7) || (LetColumn > 14)) {
				 LetColumn = 1;
				 LetRow = LetRow + 1;
				 LetterSpaceDown = 1;
			 }
			 
			final int index=i;
				
			LetterSelect.letteraAlfabeto[index].spAlfabeto = new AnimatedSprite( (widthLetteraAlfabeto+LetterSpaceRight)*LetColumn+posX, StartUpAlfabeto+((heightLetteraAlfabeto+LetterSpaceDown)*LetRow), LetterSelect.letteraAlfabeto[index].mLetterTextureRegion){
				// Each key keeps its own letter through the index it was created with.
				final String myLetter = LetterSelect.Alfabeto[index];								
				@Override
					public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
								// Once the game is lost, any key press ends the game instead of
								// picking a letter.
								if (LetterSelect.GetHaiPerso()) {
									LetterSelect.spMelmezo.setCurrentTileIndex(7, 0);
									
									if (!lFineGioco) {									
										lFineGioco = true;
										Sprite GameOver = new Sprite((CAMERA_WIDTH-mImGameOver.getWidth())/2, (CAMERA_HEIGHT-mImGameOver.getHeight())/2, mImGameOver);
										sceneA.getTopLayer().addEntity(GameOver);
										mGameOver.play();
										
										if (!lScoreSend){
											lScoreSend = true;
											// Only a positive score is submitted; success, failure
											// and the zero-score path all finish this activity and
											// start the launcher with FLAG_ACTIVITY_CLEAR_TOP.
											if (LetterSelect.Punteggio > 0) {
												Score s = new Score((long) LetterSelect.Punteggio, null);
												Leaderboard l = new Leaderboard(sScoreBoard);
												s.submitTo(l, new Score.SubmitToCB() {
													@Override
													public void onSuccess(boolean newHighScore) 
													{
														finish();
														Intent intent = new Intent(getApplicationContext(), launcher.class);
														intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
														startActivity(intent);
       		       		     
													}
												
													@Override
													public void onFailure(String exceptionMessage) 
													{
													finish();
													Intent intent = new Intent(getApplicationContext(), launcher.class);
													intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													startActivity(intent);
 		     	       	      			
													}
												});

											} else {
												finish();
												Intent intent = new Intent(getApplicationContext(), launcher.class);
												intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												startActivity(intent);
												
											}
										
										}
									}
									
					    			} else {
					    				// The key passes itself so that SelezionaLettera can
					    				// switch it to tile 1 when the letter is accepted.
					    				SelezionaLettera(myLetter,false,this);
					    			}
								}
							return true;
						}
			};
			
			LetterSelect.letteraAlfabeto[index].spAlfabeto.setCurrentTileIndex(0, 0);
			LetterSelect.letteraAlfabeto[index].spAlfabeto.setWidth(widthLetteraAlfabeto);
			LetterSelect.letteraAlfabeto[index].spAlfabeto.setHeight(heightLetteraAlfabeto);

			this.sceneA.getTopLayer().addEntity( LetterSelect.letteraAlfabeto[index].spAlfabeto );
			this.sceneA.registerTouchArea(LetterSelect.letteraAlfabeto[index].spAlfabeto );
		}
		
		this.PosizioneLettereDaIndovinare();
		return sceneA;
	}

	/**
	 * Picks a new word and shows its slot markers; SelezionaLettera calls it after a win.
	 */
	public void NuovaPosizioneLettereDaIndovinare() {
		LetterSelect.NewParola();
		this.PosizioneLettereDaIndovinare();
	}

	/**
	 * Left-pads with zeros to 11 characters, and longer strings come back unchanged. For example,
	 * "250" becomes "00000000250".
	 */
	private String formatPunteggio(String myString) {
		while (myString.length() < 11) {
			myString = "0"+myString;
		}
		return myString;
	}
	
	/**
	 * Only the first NomeDaIndovinare.length() markers are made visible here; this method hides
	 * none.
	 */
	public void PosizioneLettereDaIndovinare() {			
		// Mostro le caselline
		for (int i=0; i< LetterSelect.NomeDaIndovinare.length(); i++) {
			LetterSelect.myLettera[i].spMarcatorePosizione.setVisible(true);
		}
	}
	
	private Dialog createProgressDialog(){
		ProgressDialog dialog = new ProgressDialog(this);
		// The dialog cannot be dismissed with the back key.
		dialog.setCancelable(false);
		dialog.setMessage("progress");
		return dialog;
	}
	
	/**
	 * Returns true only if at least one slot was revealed; setCasella decides whether the letter
	 * is accepted, and lAiuto tells it the pick came from help. The score text and the win check
	 * run whether or not the pick was accepted.
	 */
	private boolean SelezionaLettera(final String myLetter, final boolean lAiuto, final AnimatedSprite LetteraAlfabeto) {
		boolean cRet = false;
		if (this.LetterSelect.setCasella(myLetter,lAiuto)) {
			// Tile 1 marks the key as already used.
			if (LetteraAlfabeto != null) LetteraAlfabeto.setCurrentTileIndex(1, 0);
			
			mClick.play();
			
			for (int i=0; i< this.LetterSelect.NomeDaIndovinare.length();i++) {

				// Every revealed slot whose letter matches, ignoring case, is shown, so a letter
				// that appears twice shows in both slots.
				if (LetterSelect.getCasella(i) && (LetterSelect.getLetteraCasella(i).compareToIgnoreCase(myLetter) == 0)) {

					LetterSelect.myLettera[i].spLettera.setText(LetterSelect.getLetteraCasella(i));
					// The text is placed 14 reference pixels right of its marker and 60 above it.
					LetterSelect.myLettera[i].spLettera.setPosition(LetterSelect.myLettera[i].spMarcatorePosizione.getX()+(14*nZoomX), LetterSelect.myLettera[i].spMarcatorePosizione.getY()-(60*nZoomY));
					LetterSelect.myLettera[i].spLettera.setVisible(true);

					cRet = true; 
				}

			}

		} else {
			mError.play();
		}
		LetterSelect.spPunteggio.setText(formatPunteggio(String.valueOf((int)LetterSelect.Punteggio)));
		
		if (LetterSelect.Vinto()) {
			
			// The timer runs once, and the thread that run starts cancels it. The thread adds the
			// saved figure (tile 9) at the hangman's place, on the update thread, and lets it fall
			// with acceleration 20. It checks every 5 s until the figure's y passes the camera
			// height, then stops it.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					new Thread(new Runnable() {
						@Override
						public void run(){
							try {
								timer.cancel();					
							
								AnimatedSprite SalvoMelmezo = new AnimatedSprite(0, 0, mMelmezo1);
	    						SalvoMelmezo.setCurrentTileIndex(9, 0);
	    						LetterSelect.spMelmezo.setCurrentTileIndex(0, 0);
	    						SalvoMelmezo.setPosition(LetterSelect.spMelmezo.getX(),LetterSelect.spMelmezo.getY()); 
	    						SalvoMelmezo.setWidth(LetterSelect.spMelmezo.getWidth());
	    						SalvoMelmezo.setHeight(LetterSelect.spMelmezo.getHeight());
	    						SalvoMelmezo.setAcceleration(0, 20);
	    						runOnUpdateThread(new Runnable() {
	    							@Override
	    							public void run() {
	    								sceneA.getTopLayer().addEntity(SalvoMelmezo);
	    							}
	    						});
	    					
	    						do {
	    							Thread.sleep(5000);
	    						} while (SalvoMelmezo.getY() <= CAMERA_HEIGHT);
	    					
	    						SalvoMelmezo.setAcceleration(0, 0);

							} catch (Exception ex) {
				
							}
						}
					}).start();
							
				}
							    			
			}, 0L);

			// The first five awards need no help used, plus either zero errors or a score of
			// exactly 100, 500, 1000 or 2000.
			if ((nAiuto == nAiutoStart) && (LetterSelect.myError == 0)) {
				LetterSelect.SetPremio("1412582");
			}
			
			if ((nAiuto == nAiutoStart) && (LetterSelect.Punteggio == 100)) {
				LetterSelect.SetPremio("1412592");
			}

			if ((nAiuto == nAiutoStart) && (LetterSelect.Punteggio == 500)) {
				LetterSelect.SetPremio("1412602");
			}

			if ((nAiuto == nAiutoStart) && (LetterSelect.Punteggio == 1000)) {
				LetterSelect.SetPremio("1412612");
			}

			if ((nAiuto == nAiutoStart) && (LetterSelect.Punteggio == 2000)) {
				LetterSelect.SetPremio("1412622");
			}
			
			// This award needs a word of more than 10 letters, with or without help.
			if (LetterSelect.NomeDaIndovinare.length() > 10) { 
				LetterSelect.SetPremio("1412632");
			}			
			
			if (nAiuto == 0) LetterSelect.SetPremio("1412642");
			
			// The new word is chosen after the awards, because the length check above must read
			// the word just solved.
			NuovaPosizioneLettereDaIndovinare();
		}
				
		return cRet;
	}

	/**
	 * Android calls this for the ids passed to showDialog; any id other than DIALOG_PROGRESS gets
	 * null.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;

		switch(id) {
			case DIALOG_PROGRESS:
				dialog = createProgressDialog();
				break;
			default:
				dialog = null;
		}
		return dialog;

	}

	/**
	 * Returning false means no options menu is shown.
	 */
	public boolean onCreateOptionsMenu(final Menu pMenu) {
		return false;
	}
		
	@Override
	public void adWhirlGeneric() {
		
	}
	
}
