/*
 * Checks that back during play slides in the pause board and the ad board and freezes the game,
 * that back again slides them out and lets it run on, and that the restart button starts a fresh
 * game.
 */
package com.miveza.activity;

import static android.view.MotionEvent.*;
import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.scene.GameScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	@Test
	public void backShowsTheMenuAndStopsTheGameUntilBackRestartStartsAgain() {
		GameScene game = play();
		Entity board = get(game, "boardMenu");
		Entity ads = get(game, "mADboard");
		LeverTest.pull();
		touch(ACTION_UP, 674, 103);
		idle(0.5f);
		back();
		idle(1.1f);
		// After 1.1 s the board sits at 288 and the ad board at 64; the reel strip not moving for
		// a further second shows the game is stopped.
		assertEquals(288f, board.getY(), 0);
		assertEquals(64f, ads.getY(), 0);
		float reel = ((Entity) get(game, "mSlot1")).getY();
		idle(1);
		assertEquals(reel, ((Entity) get(game, "mSlot1")).getY(), 0);

		back();
		idle(1.1f);
		assertEquals(480 + 120f, board.getY(), 0);
		assertEquals(-64f, ads.getY(), 0);
		assertTrue(((Entity) get(game, "mSlot1")).getY() > reel);

		back();
		idle(1.1f);
		// (500, 228) is the restart button; the new game keeps the balance of 299 left by the bet
		// already taken.
		tap(500, 228);
		GameScene restarted = (GameScene) scene();
		assertNotSame(game, restarted);
		assertTrue(get(game, "mDisposed"));
		assertEquals(299, (int) get(restarted, "balance"));
		assertEquals(-64f, ((Entity) get(restarted, "mADboard")).getY(), 0);
		assertFalse(get(restarted, "mIgnoreUpdate"));
	}
}
