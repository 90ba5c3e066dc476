// Stand-in for AndEngine's SoundManager: a sound manager, an empty placeholder here.
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
