package com.miveza.activity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as its host and prints the scene the engine shows:
 * mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		GameDriver.start();
		print(GameDriver.scene(), "");
	}

	private static void print(IEntity entity, String indent) {
		Class<?> type = entity.getClass().isAnonymousClass() ? entity.getClass().getSuperclass() : entity.getClass();
		System.out.println(indent + type.getSimpleName() + " at " + entity.getX() + "," + entity.getY() + " size " + entity.getWidth() + "x" + entity.getHeight());
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++) {
			print(((Entity) entity).getChildByIndex(i), indent + "  ");
		}
	}
}
