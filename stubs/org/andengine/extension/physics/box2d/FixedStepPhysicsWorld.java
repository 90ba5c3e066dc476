// Stand-in for AndEngine's FixedStepPhysicsWorld: a libgdx Box2D World stepped at a fixed rate as an update handler.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class FixedStepPhysicsWorld implements IUpdateHandler {
	static {
		// The natives are loaded once, before the first World is made.
		GdxNativesLoader.load();
		Box2D.init();
	}

	private final World mWorld;
	private final float mTimeStep;
	private final int mVelocityIterations;
	private final int mPositionIterations;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mTimeStep = 1.0f / pStepsPerSecond;
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	// Steps the world once for each whole time step elapsed, then moves the connected entities to their bodies.
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
		for (int i = 0; i < mPhysicsConnectors.size(); i++)
			mPhysicsConnectors.get(i).onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		mSecondsElapsedAccumulator = 0;
	}

	Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void setContactListener(final ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		mPhysicsConnectors.clear();
	}

	public void dispose() {
		mWorld.dispose();
	}
}
