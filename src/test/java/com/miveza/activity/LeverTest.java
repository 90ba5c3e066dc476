/*
 * Drags the lever through its bands and follows one spin: each band plays the pull sound and shows
 * the next lever frame, the last band takes the bet, the reels stop one after another with their
 * own sounds, and payout, win sprite and falling coins match the stopped symbols. It ends with a
 * bet above the balance, which must not spin.
 */
package com.miveza.activity;

import static android.view.MotionEvent.*;
import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeverTest {

	/** Drags the lever from its top band down to band 3, y centres of the bands 217.8, 179.4, 141, 102.6. */
	static void pull() {
		touch(ACTION_DOWN, 674, 218);
		touch(ACTION_MOVE, 674, 179);
		touch(ACTION_MOVE, 674, 141);
		touch(ACTION_MOVE, 674, 103);
	}

	/** The symbol of the reel strip's sprite that stands in the window, centred at y 240. */
	static int symbolInWindow(GameScene game, String reel) {
		Entity strip = get(game, reel);
		for (int i = 0; i < strip.getChildCount(); i++) {
			Sprite symbol = (Sprite) strip.getChildByIndex(i);
			// A symbol sprite is 128 square, so its local (64, 64) is its centre; the one whose
			// centre lies within a point of the window's y 240 is the one shown.
			if (Math.abs(symbol.convertLocalCoordinatesToSceneCoordinates(64, 64)[1] - 240) < 1) {
				// Symbols are matched by identity against the shared textures "slot1" to "slot9".
				for (int k = 1; k <= 9; k++) {
					if (ResourcesManager.getInstance().sTextures.get("slot" + k) == get(symbol, "mTextureRegion")) {
						return k;
					}
				}
			}
		}
		throw new AssertionError("no symbol in the window of " + reel);
	}

	@Test
	public void pullingTheLeverSpinsAndPaysOnTheStoppedSymbols() {
		GameScene game = play();
		set(game, "mRandom", new Random(20));
		AnimatedSprite lever = get(game, "mSpinAnimatedSprite");
		touch(ACTION_DOWN, 674, 218);
		touch(ACTION_MOVE, 674, 179);
		assertEquals(1, lever.getCurrentTileIndex());
		assertEquals(1, plays("sPullSound"));
		touch(ACTION_MOVE, 674, 141);
		touch(ACTION_MOVE, 674, 103);
		assertEquals(3, lever.getCurrentTileIndex());
		assertEquals(3, plays("sPullSound"));
		// The bet of 1 is taken when the lever reaches band 3, before release.
		assertEquals(299, (int) get(game, "balance"));
		assertEquals("299", text(game, "mBalanceText"));
		touch(ACTION_UP, 674, 103);
		assertEquals(0, lever.getCurrentTileIndex());

		// A second drag and release while the first spin runs takes no money and leaves the spin
		// sound at one play.
		pull();
		touch(ACTION_UP, 674, 103);
		assertEquals(299, (int) get(game, "balance"));
		assertEquals(1, plays("sSpinSound"));

		// Reel 1 stops by 2.1 s, reel 2 about a second later and reel 3 within 1.5 s more.
		idle(2.1f);
		assertEquals(1, plays("sSpinning1Sound") * plays("sSpinning2Sound") * plays("sSpinning3Sound"));
		assertEquals(1, plays("sStop1Sound"));
		assertEquals(0, plays("sStop2Sound"));
		idle(1);
		assertEquals(1, plays("sStop2Sound"));
		assertEquals(0, plays("sStop3Sound"));
		idle(1.5f);
		assertEquals(1, plays("sStop3Sound"));
		// The first strip stops 39 symbols of 128 past the window centre of 240.
		assertEquals(240 + 128 * 39, ((Entity) get(game, "mSlot1")).getY(), 0);

		int[] shown = { symbolInWindow(game, "mSlot1"), symbolInWindow(game, "mSlot2"), symbolInWindow(game, "mSlot3") };
		assertArrayEquals(new int[] { get(game, "slot1a"), get(game, "slot2a"), get(game, "slot3a") }, shown);
		// Seed 20 stops on 5, 3, 3, which pays 5 per coin bet, so 299 becomes 304.
		assertArrayEquals(new int[] { 5, 3, 3 }, shown);
		assertEquals(299 + 5, (int) get(game, "balance"));
		assertEquals("304", text(game, "mBalanceText"));
		assertTrue(get(get(game, "mWinSprite"), "mVisible"));
		assertEquals(1, plays("sCoin5Sound"));
		// The win turns five of the static coin bodies dynamic so they fall, one per coin won.
		int falling = 0;
		for (Body coin : (ArrayList<Body>) get(game, "mCoinsBody")) {
			falling += coin.getType() == BodyDef.BodyType.DynamicBody ? 1 : 0;
		}
		assertEquals(5, falling);

		set(game, "balance", 9);
		tap(510, 64);
		pull();
		touch(ACTION_UP, 674, 103);
		assertEquals(9, (int) get(game, "balance"));
		assertFalse(get(game, "spining"));
		assertEquals(1, plays("sSpinSound"));
	}
}
