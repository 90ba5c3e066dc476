// Stand-in for AndEngine's PhysicsConnector: moves and turns an entity to follow its Box2D body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsConnector implements IUpdateHandler {
	// Pixels per Box2D metre.
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	/**
	 * The ratio is fixed at 32 pixels per metre here; AndEngine also lets each connector take its
	 * own ratio.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
		// Box2D turns counter-clockwise, AndEngine clockwise.
		if (mUpdateRotation)
			mEntity.setRotation(-MathUtils.radiansToDegrees * mBody.getAngle());
	}

	@Override
	public void reset() {
	}
}
