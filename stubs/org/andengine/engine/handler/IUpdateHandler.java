// Stand-in for AndEngine's IUpdateHandler: something the engine or an entity updates with the elapsed seconds.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
