// Stand-in for AndEngine's GenericPool: hands out recycled items first, else allocates a new one.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		if (mAvailableItems.isEmpty()) {
			return onAllocatePoolItem();
		}
		return mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.add(pItem);
	}
}
