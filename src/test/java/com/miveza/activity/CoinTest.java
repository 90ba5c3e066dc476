/*
 * Plays a winning spin with a fixed seed, lets the won coins fall under physics and checks where
 * they settle and that they ring, then calls the contact listener directly to pin down the speed
 * and wall-or-coin rules behind the coin sound.
 */
package com.miveza.activity;

import static android.view.MotionEvent.*;
import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.WorldContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinTest {

	/**
	 * Bodies carry a map of strings as user data; its "type" entry tells walls from coins.
	 */
	private static String type(Body body) {
		return ((HashMap<String, String>) body.getUserData()).get("type");
	}

	@Test
	public void wonCoinsFallOntoTheWallsAndStayAndRingOnHardHits() {
		GameScene game = play();
		set(game, "mRandom", new Random(20));
		tap(510, 64);
		LeverTest.pull();
		touch(ACTION_UP, 674, 103);
		idle(4.5f);
		assertEquals(50, (int) get(game, "coinwin"));
		// Ten seconds let the coins settle; they must lie inside the side walls and in a low heap
		// above the floor.
		idle(10);
		for (Entity coin : coins(game)) {
			assertTrue(coin.getX() > 32 && coin.getX() < 768 && coin.getY() > 32 && coin.getY() < 150);
		}
		assertTrue(plays("sCoinSound") > 0);

		// the contact check: only a wall and a coin that strike faster than 20 ring
		WorldContact listener = get(game, "mContactListener");
		// onCoin ends as a touching contact between two coins, onFloor as the first touching
		// contact of two different types, that is a coin against a wall.
		Contact onFloor = null, onCoin = null;
		for (Contact contact : ((World) get(game.mPhysicsWorld, "mWorld")).getContactList()) {
			String a = type(contact.getFixtureA().getBody()), b = type(contact.getFixtureB().getBody());
			if (contact.isTouching() && a.equals(b)) {
				onCoin = contact;
			} else if (contact.isTouching() && onFloor == null) {
				onFloor = contact;
			}
		}
		// Picks whichever side of the wall contact is the coin, so its speed can be set before
		// each call.
		Body coin = type(onFloor.getFixtureA().getBody()).equals("coin") ? onFloor.getFixtureA().getBody() : onFloor.getFixtureB().getBody();
		int rings = plays("sCoinSound");
		coin.setLinearVelocity(0, 0);
		listener.beginContact(onFloor);
		assertEquals(rings, plays("sCoinSound"));
		coin.setLinearVelocity(0, -30);
		listener.beginContact(onFloor);
		assertEquals(rings + 1, plays("sCoinSound"));
		onCoin.getFixtureA().getBody().setLinearVelocity(0, -30);
		listener.beginContact(onCoin);
		assertEquals(rings + 1, plays("sCoinSound"));
		// These four lines fix isTouching's answers for the given orders of types, so a change in
		// how it matches them shows here.
		assertTrue(listener.isTouching(onFloor, "coin", "wall", "wall", "coin"));
		assertTrue(listener.isTouching(onFloor, "wall", "wall", "coin", "coin"));
		assertFalse(listener.isTouching(onFloor, null, "wall", "coin", "coin"));
		assertFalse(listener.isTouching(onFloor, "coin", "wall", "coin", "coin"));
	}

	/**
	 * Coins are told apart from other children of the scene's last layer by their width of 40.
	 */
	static ArrayList<Entity> coins(GameScene game) {
		ArrayList<Entity> coins = new ArrayList<Entity>();
		Entity layer = (Entity) game.getLastChild();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (((Entity) layer.getChildByIndex(i)).getWidth() == 40) {
				coins.add((Entity) layer.getChildByIndex(i));
			}
		}
		return coins;
	}
}
