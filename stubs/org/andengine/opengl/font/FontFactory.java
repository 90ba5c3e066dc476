// Stand-in for AndEngine's FontFactory: checks that the font asset exists and makes a Font from the given values.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			// Only opened to check it exists; the glyphs are never rasterised.
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not open font asset: " + path, e);
		}
		return new Font(pTexture, pSize, pAntiAlias, pColor);
	}
}
