/*
 * Turns level objects read from a map into scene entities; only the "wall" type produces anything,
 * an invisible rectangle backed by a static physics body. That body is tagged with a user data map
 * whose "type" entry is what contact handling compares. addEntity and addWall hand the body over
 * through a static field, so calls must not overlap.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.miveza.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities {

	public final static Object LEVEL_TYPE_WALL = "wall";
	private static Body body;
	private static HashMap<String, String> userData;

	public Entities() {
	}

	public static void addEntity(final GameActivity pParent, final GameScene pScene,
			final int pX, final int pY, final int pWidth, final int pHeight,
			final String pType, Float mapWidth, Float mapHeight, final HashMap<String, String> pProperties) 
	{
		// An empty type is skipped without creating anything.
		if (!pType.equals("")) 
		{
			// Reset on every call so a non-wall type leaves body null and cannot tag a body left
			// from an earlier call.
			body = null;
			userData = new HashMap<String, String>();

			// Comparing a String to the Object constant still compares text, since String.equals
			// accepts any object.
			if (pType.equals(LEVEL_TYPE_WALL)) 
				addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
			if (body != null) {
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
	}

	// Converts a top-left, y-down map position into a centered, y-up scene position
	private static void TransferPosition(Entity entity) {
		// For x 100, y 50, width 40 and height 20 the centre becomes (120, CAMERA_HEIGHT - 60).
		entity.setPosition(
				entity.getX() + entity.getWidth() * 0.5f,
				ResourcesManager.CAMERA_HEIGHT - entity.getY()
						- entity.getHeight() * 0.5f);
	}

	private static void addWall(final GameScene pScene, final int pX,
			final int pY, final int pWidth, final int pHeight,
			final HashMap<String, String> properties) 
	{	
		Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(wall);
		wall.setVisible(false);
		// The box is created after the position conversion, so the body matches the wall's scene
		// position.
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		// Requires the scene to already have a first child to hold the wall.
		pScene.getFirstChild().attachChild(wall);
	}
}
