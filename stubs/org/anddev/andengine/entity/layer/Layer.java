/* Stand-in for AndEngine's layer: the entities it shows, in the order they were added. */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class Layer {
	private final List<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(final Entity pEntity) {
		this.mEntities.add(pEntity);
	}

	public List<Entity> getEntities() {
		return this.mEntities;
	}
}
