/* Stand-in for AndEngine's Scene: one layer, and touch areas that get the touches falling on them. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer mTopLayer = new Layer();
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();

	public Scene(final int pLayerCount) {
	}

	public Layer getTopLayer() {
		return this.mTopLayer;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public List<Entity> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** The last-registered touch area under the point gets the touch, in its own coordinates. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Entity area = this.mTouchAreas.get(i);
			if (area.contains(x, y)) {
				return area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY());
			}
		}
		return false;
	}
}
