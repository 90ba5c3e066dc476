// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions sized from the PNG header of an asset.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readPngSize(pContext, pAssetPath);
		return new TextureRegion(size[0], size[1]);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readPngSize(pContext, pAssetPath);
		// Ignores the atlas and pTextureX/pTextureY, while AndEngine draws the image into the
		// atlas at that spot.
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readPngSize(pContext, pAssetPath);
		return new TiledTextureRegion((float) size[0] / pTileColumns, (float) size[1] / pTileRows, pTileColumns * pTileRows);
	}

	/** Width and height from the IHDR chunk: big-endian ints at bytes 16-19 and 20-23. */
	private static int[] readPngSize(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		// Only the first 24 bytes are read, so only PNGs get a size, while AndEngine decodes the
		// image with BitmapFactory.
		final byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(header);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read asset: " + path, e);
		}
		return new int[] { readInt(header, 16), readInt(header, 20) };
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return ((pBytes[pOffset] & 0xFF) << 24) | ((pBytes[pOffset + 1] & 0xFF) << 16) | ((pBytes[pOffset + 2] & 0xFF) << 8) | (pBytes[pOffset + 3] & 0xFF);
	}
}
