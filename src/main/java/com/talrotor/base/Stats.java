package com.talrotor.base;

import java.util.HashMap;

/**
 * The player's level results: for each level, the attempts and the time of its last win. The
 * game thread records them and a StatsTask reads them off the UI thread, so both sides lock.
 */
public class Stats {

	private final HashMap<Integer, long[]> mLevels = new HashMap<Integer, long[]>();

	public synchronized void saveLevel(int level, int attempts, long time) {
		mLevels.put(level, new long[] { attempts, time });
	}

	public synchronized HashMap<Integer, long[]> getLevels() {
		return new HashMap<Integer, long[]>(mLevels);
	}
}
