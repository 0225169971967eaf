/* Stand-in for AndEngine's Engine: holds the managers and the scene, and turns touches into TouchEvents; no update loop. */
package org.anddev.andengine.engine;

import android.view.MotionEvent;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;
	private boolean mMethodTracing;

	public Engine(final EngineOptions pEngineOptions) {
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/**
	 * Registers nothing here, unlike AndEngine, which keeps the handler and updates it every
	 * frame.
	 */
	public void registerUpdateHandler(final FPSLogger pUpdateHandler) {
	}

	public boolean isMethodTracing() {
		return this.mMethodTracing;
	}

	/**
	 * Only sets the flag here, unlike AndEngine, which also starts Android method tracing to the
	 * named file.
	 */
	public void startMethodTracing(final String pTraceFileName) {
		this.mMethodTracing = true;
	}

	public void stopMethodTracing() {
		this.mMethodTracing = false;
	}

	/** The camera is the display's size, so the surface's coordinates are the scene's. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getAction(), pMotionEvent.getX(), pMotionEvent.getY()));
	}
}
