// Stand-in for AndEngine's TMXObject: a map object's box (top-left, y down, pixels) and its properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObject {
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<TMXObjectProperty> mTMXObjectProperties = new ArrayList<TMXObjectProperty>();

	TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public ArrayList<TMXObjectProperty> getTMXObjectProperties() {
		return mTMXObjectProperties;
	}
}
