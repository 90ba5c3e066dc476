/*
 * Taps the main menu's sound icon twice: the first tap mutes both sound and music, stops the
 * music, shows tile 1 and saves both switches as false, and the second tap undoes all of it and
 * shows tile 0.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;

import com.talrotor.manager.SFXManager;
import com.talrotor.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundIconTest {

	@Test
	public void tapsMuteAndUnmuteAndSaveTheSwitches() {
		start();
		MainMenuScene menu = (MainMenuScene) scene();
		tap(768, 448);
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertFalse(musicPlaying());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(prefs("GAME").getBoolean("soundswitch", true));
		assertFalse(prefs("GAME").getBoolean("musicswitch", true));

		tap(768, 448);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertTrue(musicPlaying());
		// Both flags must be clear here, so either one left muted fails the check.
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(prefs("GAME").getBoolean("soundswitch", false));
		assertTrue(prefs("GAME").getBoolean("musicswitch", false));
	}
}
