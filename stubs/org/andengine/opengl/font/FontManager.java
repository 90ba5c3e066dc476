// Stand-in for AndEngine's FontManager: the engine's font manager, an empty placeholder here.
package org.andengine.opengl.font;

public class FontManager {
	public FontManager() {
	}
}
