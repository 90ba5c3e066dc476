// Stand-in for AndEngine's Sound: a silent effect that keeps its rate and volume and counts its plays.
package org.andengine.audio.sound;

public class Sound {
	private float mRate = 1.0f;
	private float mVolume = 1.0f;
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public void setRate(final float pRate) {
		mRate = pRate;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
