/*
 * Exercises SFXManager's static sound and music switches: each toggle returns true when it has
 * just muted, and the saved soundswitch or musicswitch preference then holds the opposite value.
 * It also checks that a muted effect is not counted as played, that resumeMusic leaves muted music
 * stopped, and that a set music volume is read back unchanged.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.manager.SFXManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundCallsTest {

	@Test
	public void togglesFlipTheMuteAndSaveTheInvertedSwitch() {
		start();
		assertTrue(SFXManager.toggleSoundMuted());
		// The default passed is the opposite of the expected value, so the check passes only if
		// the switch was really saved.
		assertFalse(prefs("GAME").getBoolean("soundswitch", true));
		SFXManager.playsBetSound(1f, 1f);
		assertEquals(0, plays("sBetSound"));
		assertFalse(SFXManager.toggleSoundMuted());
		assertTrue(prefs("GAME").getBoolean("soundswitch", false));
		SFXManager.playsBetSound(0.8f, 0.5f);
		assertEquals(1, plays("sBetSound"));

		assertTrue(SFXManager.toggleMusicMuted());
		assertFalse(musicPlaying());
		assertFalse(prefs("GAME").getBoolean("musicswitch", true));
		SFXManager.resumeMusic();
		assertFalse(musicPlaying());
		assertFalse(SFXManager.toggleMusicMuted());
		assertTrue(musicPlaying());
		assertTrue(prefs("GAME").getBoolean("musicswitch", false));

		SFXManager.setSoundMuted(true);
		assertFalse(prefs("GAME").getBoolean("soundswitch", true));
		SFXManager.setMusicMuted(false);
		assertTrue(prefs("GAME").getBoolean("musicswitch", false));

		SFXManager.setMusicVolume(0.5f);
		assertEquals(0.5f, SFXManager.getMusicVolume(), 0);
	}
}
