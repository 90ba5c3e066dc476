/*
 * Drives the coin button at (585, 64) and the max-bet button at (510, 64) and checks the bet
 * value, its text and the bet sound.
 */
package com.miveza.activity;

import static android.view.MotionEvent.*;
import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetTest {

	@Test
	public void betRaisesAndWrapsMaxSetsTenAndBothWaitForTheReels() {
		GameScene game = play();
		// The button shows its pressed frame 1 while held; the bet rises only on release, from 1
		// to 2.
		touch(ACTION_DOWN, 585, 64);
		assertEquals(1, ((AnimatedSprite) get(game, "mCoinButton")).getCurrentTileIndex());
		touch(ACTION_UP, 585, 64);
		assertEquals(0, ((AnimatedSprite) get(game, "mCoinButton")).getCurrentTileIndex());
		assertEquals(2, (int) get(game, "bet"));
		assertEquals("2", text(game, "mBetText"));
		assertEquals(1, plays("sBetSound"));
		// Eight more presses take 2 to 10, the top; the next wraps to 1.
		for (int i = 0; i < 8; i++) {
			tap(585, 64);
		}
		assertEquals(10, (int) get(game, "bet"));
		tap(585, 64);
		assertEquals(1, (int) get(game, "bet"));
		assertEquals("1", text(game, "mBetText"));

		tap(510, 64);
		assertEquals(10, (int) get(game, "bet"));
		assertEquals("10", text(game, "mBetText"));
		tap(585, 64);

		// The lever is dragged to its last band but not released; from here neither button changes
		// the bet.
		LeverTest.pull();
		tap(585, 64);
		tap(510, 64);
		assertEquals(1, (int) get(game, "bet"));
		assertEquals("1", text(game, "mBetText"));
	}
}
