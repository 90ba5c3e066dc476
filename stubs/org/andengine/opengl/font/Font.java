// Stand-in for AndEngine's Font: keeps its texture, size, antialias flag and colour; load() loads the texture.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(final ITexture pTexture, final float pSize, final boolean pAntiAlias, final int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}

	public void load() {
		mTexture.load();
	}
}
