// Stand-in for AndEngine's TMXLayer: an undrawn entity as large as the tile layer, in pixels.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	// The layer's bottom-left corner sits at its parent's origin.
	TMXLayer(final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}
}
