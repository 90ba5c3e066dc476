/*
 * Checks that winning a round stores the level's attempts and time, moves the current level on to
 * 2 and saves it, and that a second win on the same level does not move it again.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RoundWonTest {

	@Test
	public void roundWonRecordsStoresAndUnlocksOnce() {
		// Runs the stats task on the calling thread so its preferences are written before the
		// checks read them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		GameScene game = play();
		long time = get(game, "mTime");
		game.roundWon();
		idle(0.1f);
		assertEquals(0, prefs("GAME").getInt("attempts1", -1));
		assertEquals(time, prefs("GAME").getLong("time1", -1));
		assertEquals(2, GameData.getInstance().getCurrentLevel());
		assertEquals(2, prefs("GAME").getInt("currentlevel", 0));

		game.roundWon();
		idle(0.1f);
		assertEquals(2, GameData.getInstance().getCurrentLevel());
	}
}
