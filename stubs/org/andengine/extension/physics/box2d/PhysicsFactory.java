// Stand-in for AndEngine's PhysicsFactory: makes fixture definitions and box or circle bodies matching an entity.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;

public class PhysicsFactory {
	private static final float RATIO = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

	// The filter keeps Box2D's defaults: category 1, collides with everything, no group.
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	// Half extents are the entity's scaled width and height halved, in metres.
	public static Body createBoxBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pEntity, pBodyType);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(pEntity.getWidth() * pEntity.getScaleX() * 0.5f / RATIO, pEntity.getHeight() * pEntity.getScaleY() * 0.5f / RATIO);
		createFixture(body, shape, pFixtureDef);
		return body;
	}

	// The radius is half the entity's scaled width, in metres.
	public static Body createCircleBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = createBody(pPhysicsWorld, pEntity, pBodyType);
		final CircleShape shape = new CircleShape();
		shape.setRadius(pEntity.getWidth() * pEntity.getScaleX() * 0.5f / RATIO);
		createFixture(body, shape, pFixtureDef);
		return body;
	}

	// The body sits at the entity's centre in scene coordinates, turned by its (clockwise) rotation.
	private static Body createBody(final FixedStepPhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType) {
		final float[] center = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(center[0] / RATIO, center[1] / RATIO);
		bodyDef.angle = -MathUtils.degreesToRadians * pEntity.getRotation();
		return pPhysicsWorld.createBody(bodyDef);
	}

	// The shape is freed once the fixture is made from it.
	private static void createFixture(final Body pBody, final Shape pShape, final FixtureDef pFixtureDef) {
		pFixtureDef.shape = pShape;
		pBody.createFixture(pFixtureDef);
		pShape.dispose();
	}
}
