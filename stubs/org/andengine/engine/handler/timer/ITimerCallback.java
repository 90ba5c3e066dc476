// Stand-in for AndEngine's ITimerCallback: called by a TimerHandler once its time has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
