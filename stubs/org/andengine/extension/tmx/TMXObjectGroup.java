// Stand-in for AndEngine's TMXObjectGroup: a map's object group with its properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXObjectGroupProperty> mTMXObjectGroupProperties = new ArrayList<TMXObjectGroupProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup() {
	}

	public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
		return mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mTMXObjects;
	}
}
