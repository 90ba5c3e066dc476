// Stand-in for AndEngine's MusicManager: the engine's music manager, an empty placeholder here.
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
