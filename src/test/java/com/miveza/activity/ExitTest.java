/*
 * Plays a spin, leaves through the pause menu's exit button and checks that balance, bet and
 * stopped symbols land in the "slotmachine" preferences and that a new game started from the menu
 * reads them back.
 */
package com.miveza.activity;

import static android.view.MotionEvent.*;
import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import java.util.Random;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void exitSavesTheGameAndTheNextGameStartsFromIt() {
		GameScene game = play();
		set(game, "mRandom", new Random(20));
		// Two raises take the bet from 1 to 3.
		tap(585, 64);
		tap(585, 64);
		LeverTest.pull();
		touch(ACTION_UP, 674, 103);
		idle(4.5f);
		int balance = get(game, "balance");
		// Seed 20 pays 5 per coin bet: 300 less the bet of 3 plus 3 * 5 gives 312.
		assertEquals(300 - 3 + 3 * 5, balance);
		int[] symbols = { get(game, "slot1a"), get(game, "slot2a"), get(game, "slot3a") };

		back();
		idle(1.1f);
		// The pause menu slides in for about a second before its exit button at (300, 228) can be
		// tapped.
		tap(300, 228);
		SharedPreferences saved = prefs("slotmachine");
		assertEquals(balance, saved.getInt("balance", 0));
		assertEquals(3, saved.getInt("bet", 0));
		assertArrayEquals(symbols, new int[] { saved.getInt("slot1", 0), saved.getInt("slot2", 0), saved.getInt("slot3", 0) });
		// Leaving parks the game's HUD off screen at x -1000.
		assertEquals(-1000f, ((Entity) get(game, "hud")).getX(), 0);
		assertTrue(scene() instanceof MainMenuScene);

		tap(400, 120);
		GameScene next = (GameScene) scene();
		assertNotSame(game, next);
		assertEquals(balance, (int) get(next, "balance"));
		assertEquals(3, (int) get(next, "bet"));
		for (int i = 0; i < 3; i++) {
			// Each reel of the new game shows the texture for its saved symbol, keyed "slot" plus
			// the number.
			assertSame(ResourcesManager.getInstance().sTextures.get("slot" + symbols[i]), get(get(next, "mSlot" + (i + 1)), "mTextureRegion"));
		}
	}
}
