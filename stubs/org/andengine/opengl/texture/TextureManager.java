// Stand-in for AndEngine's TextureManager: the engine's texture manager, an empty placeholder here.
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
