package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Map;

/**
 * Stores the recorded level results in the game's preferences off the UI thread. Takes the Stats
 * and a Context, in that order.
 */
public class StatsTask extends AsyncTask<Object, Void, Void> {

	@Override
	protected Void doInBackground(Object... params) {
		Stats stats = (Stats) params[0];
		Context context = (Context) params[1];
		SharedPreferences.Editor editor = context.getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE).edit();
		for (Map.Entry<Integer, long[]> level : stats.getLevels().entrySet()) {
			editor.putInt("attempts" + level.getKey(), (int) level.getValue()[0]);
			editor.putLong("time" + level.getKey(), level.getValue()[1]);
		}
		editor.commit();
		return null;
	}
}
