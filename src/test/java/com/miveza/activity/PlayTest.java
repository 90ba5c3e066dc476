/*
 * Opens the game from the menu and checks what it builds: the banner ad is shown again, the
 * physics world holds three wall bodies and fifty coins, the invisible walls sit where the map
 * puts them, the parallax background lines up with the camera, and the HUD holds the hidden ad
 * board and the starting balance and bet texts.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void playOpensTheSlotMachineWithWallsHudReelsAndCoins() {
		start();
		// Hiding the banner first shows that entering the game makes it visible again.
		activity.hideBannerAds();
		tap(400, 120);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		GameScene game = (GameScene) scene();

		Array<Body> bodies = new Array<Body>();
		((World) get(game.mPhysicsWorld, "mWorld")).getBodies(bodies);
		int walls = 0, coins = 0;
		for (Body body : bodies) {
			String type = ((HashMap<String, String>) body.getUserData()).get("type");
			// Every body starts static, coins included, until a win makes some fall.
			assertEquals(BodyDef.BodyType.StaticBody, body.getType());
			walls += type.equals("wall") ? 1 : 0;
			coins += type.equals("coin") ? 1 : 0;
		}
		assertEquals(3, walls);
		assertEquals(50, coins);
		// map rectangles (y down, top-left) become centred, y-up scene rectangles
		Entity floor = (Entity) ((Entity) game.getFirstChild()).getFirstChild();
		// The floor's centre is x 400, the middle of the 800 wide screen, and y 16 near the bottom
		// edge.
		assertEquals(400f, floor.getX(), 0);
		assertEquals(16f, floor.getY(), 0);
		assertFalse(get(floor, "mVisible"));
		Entity right = (Entity) ((Entity) game.getFirstChild()).getChildByIndex(2);
		assertEquals(784f, right.getX(), 0);
		assertEquals(240f, right.getY(), 0);

		Object back = ((java.util.ArrayList<?>) get(game.getBackground(), "mParallaxEntities")).get(0);
		// The background places its entities only on an update; with the camera still centred at
		// (400, 240) the offset is zero, so the entity stays where it was created.
		idle(0.1f);
		assertSame(ResourcesManager.getInstance().mGameBackgroundRegion, get(get(back, "mEntity"), "mTextureRegion"));
		assertEquals(400f, ((Entity) get(back, "mEntity")).getX(), 0);
		assertEquals(240f, ((Entity) get(back, "mEntity")).getY(), 0);

		Entity hud = ResourcesManager.getInstance().camera.getHUD();
		assertSame(get(game, "hud"), hud);
		assertEquals(-64f, ((Entity) get(game, "mADboard")).getY(), 0);
		// The ad board is the HUD's last child and starts hidden below the screen at y -64.
		assertSame(ResourcesManager.getInstance().mADboardRegion, get(hud.getLastChild(), "mTextureRegion"));

		for (String reel : new String[] { "mSlot1", "mSlot2", "mSlot3" }) {
			// The reels share the first layer with the walls.
			assertSame(game.getFirstChild(), ((Entity) get(game, reel)).getParent());
		}
		assertEquals("300", text(game, "mBalanceText"));
		assertEquals("1", text(game, "mBetText"));
	}
}
