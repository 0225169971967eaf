package org.melmezo;

import android.content.Context;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One key of the on-screen keyboard. Tile 0 is the free key, tile 1 the used key.
 */
public class letteraAlfabeto {

	public Texture mTexture;
	public TiledTextureRegion mLetterTextureRegion;
	public AnimatedSprite spAlfabeto;

	/**
	 * n is 1-based: 1 loads gfx/Lettera1.png (A), 26 loads gfx/Lettera26.png (Z).
	 */
	public void LoadTexture(int n, Context myContext) {
		mTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mLetterTextureRegion = TextureRegionFactory.createTiledFromAsset(mTexture, myContext, "gfx/Lettera" + n + ".png", 0, 0, 2, 1);
	}

}
