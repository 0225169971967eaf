/* Stand-in for AndEngine's AnimatedSprite: starts at one tile's size and shows the tile it is set to; nothing moves. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Entity {
	private final int mTileColumns;
	private int mCurrentTileIndex;
	private float mAccelerationY;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		this.mTileColumns = pTiledTextureRegion.getTileColumns();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mCurrentTileIndex = pTileRow * this.mTileColumns + pTileColumn;
	}

	public float getAccelerationY() {
		return this.mAccelerationY;
	}

	/**
	 * The X value is dropped and nothing moves, unlike AndEngine, which applies both accelerations
	 * on each update.
	 */
	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationY = pAccelerationY;
	}
}
