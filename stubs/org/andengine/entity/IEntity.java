// Stand-in for AndEngine's IEntity: the node of the scene graph that the game and the modifiers work on.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Far narrower than AndEngine's IEntity: only geometry, z-order, coordinate conversion and parent
 * and child links.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public float getWidth();

	public float getHeight();

	public float getScaleX();

	public float getScaleY();

	public float getRotation();

	public int getZIndex();

	public void setPosition(final float pX, final float pY);

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();
}
