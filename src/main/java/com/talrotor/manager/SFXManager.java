/*
 * Loads one looping music track and sixteen sound effects from the "sfx/" asset folder when the
 * shared instance is built, then offers static methods to play them and to mute or unmute music
 * and effects. The mute flags live on the instance while the audio objects are static fields, so
 * the static methods reach the flags through getInstance(). Each mute change acts on the audio at
 * once and stores the opposite "switch" value in GameData, and the constructor reads those
 * switches back. The instance is created when the class initializes, so ResourcesManager must
 * already hold its engine, activity and context by then.
 */
package com.talrotor.manager;

import com.talrotor.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	 
    // ===========================================================
    // Fields
    // ===========================================================
 
    // Instance of itself
    private static final SFXManager INSTANCE = new SFXManager();

    //true = sound of/muted
    public boolean mSoundsMuted = true;
 
    public boolean mMusicMuted = true;
 
    /**
     * If loading music.mp3 throws, the error is only logged and this field is not assigned.
     */
    private static Music mMusic;

    /**
     * All sixteen effects are loaded in one try block, so an IOException on one file leaves that
     * effect and every later one in the list unassigned.
     */
    private static Sound mClick;

    private static Sound sBang;

    private static Sound sBetSound;

    private static Sound sSpinSound;

    private static Sound sStop1Sound;

    private static Sound sStop2Sound;

    private static Sound sStop3Sound;

    private static Sound sSpinning1Sound;

    private static Sound sSpinning2Sound;

    private static Sound sSpinning3Sound;

    private static Sound sCoin1Sound;

    private static Sound sCoin2Sound;

    private static Sound sCoin5Sound;

    private static Sound sCoin50Sound;

    private static Sound sPullSound;

    private static Sound sCoinSound;

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    
    public static SFXManager getInstance() {
        return INSTANCE;
    }
 
    // ===========================================================
    // Constructors
    // ===========================================================
 
    // Creates Music object and loads it 
    public SFXManager() 
    {
    	// The base path must be set before createMusicFromAsset, because the file name is
    	// relative: "music.mp3" resolves to "sfx/music.mp3".
    	MusicFactory.setAssetBasePath("sfx/");
    	try 
    	{
        	mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
        	// Looping makes the track start over when it ends, instead of stopping after one pass.
        	mMusic.setLooping(true);
    	} 
    	catch (final IOException e) 
    	{    		
    		Debug.e(e);
    	}
    	
    	// Music uses the engine's music manager, but the effects register with this locally
    	// created SoundManager.
    	SoundManager soundManager = new SoundManager();
    	SoundFactory.setAssetBasePath("sfx/");
    	try 
    	{
    		mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
        	
    		sBang = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bang.ogg");

    		sBetSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bet.ogg");

    		sSpinSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "spin.ogg");

    		sStop1Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "stop1.ogg");

    		sStop2Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "stop2.ogg");

    		sStop3Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "stop3.ogg");

    		sSpinning1Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "spinning1.ogg");

    		sSpinning2Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "spinning2.ogg");

    		sSpinning3Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "spinning3.ogg");

    		sCoin1Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "coin1.ogg");

    		sCoin2Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "coin2.ogg");

    		sCoin5Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "coin5.ogg");

    		sCoin50Sound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "coin50.ogg");

    		sPullSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "pull.ogg");

    		sCoinSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "coin.ogg");
 
    	} 
    	catch (final IOException e) 
    	{
    		Debug.e(e);
    	}
 
        // GameData is initialized with the context before its switches are read. A switch of true
        // means enabled, so each muted flag is its inverse. The constructor only sets the flags;
        // it neither applies volumes nor starts the music.
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        if( GameData.getInstance().getmMusicSwitch() ){
        	mMusicMuted = false;
        }else
        {
            mMusicMuted = true;
        }
 
        if( GameData.getInstance().getmSoundSwitch() ){
        	mSoundsMuted = false;
        }else
        {
            mSoundsMuted = true;
        }
    }
 
    // ===========================================================
    // Methods
    // ===========================================================
    
    private static void setVolumeForAllSounds(final float pVolume)
    {
    	// Gives all sixteen effects one volume; the mute methods pass 0f when muted and 1f when
    	// not.
    	mClick.setVolume(pVolume);

    	sBang.setVolume(pVolume);

    	sBetSound.setVolume(pVolume);

    	sSpinSound.setVolume(pVolume);

    	sStop1Sound.setVolume(pVolume);

    	sStop2Sound.setVolume(pVolume);

    	sStop3Sound.setVolume(pVolume);

    	sSpinning1Sound.setVolume(pVolume);

    	sSpinning2Sound.setVolume(pVolume);

    	sSpinning3Sound.setVolume(pVolume);

    	sCoin1Sound.setVolume(pVolume);

    	sCoin2Sound.setVolume(pVolume);

    	sCoin5Sound.setVolume(pVolume);

    	sCoin50Sound.setVolume(pVolume);

    	sPullSound.setVolume(pVolume);

    	sCoinSound.setVolume(pVolume);

    }
    
    public static boolean isSoundMuted()
	{
		// Reads the flag from the shared instance, since the static method has no instance of its
		// own.
		return SFXManager.getInstance().mSoundsMuted;
	}
	
	public static void setSoundMuted(boolean pMuted)
	{
		// Example: setSoundMuted(true) stores true, sets every effect to volume 0f and saves a
		// sound switch of false.
		SFXManager.getInstance().mSoundsMuted = pMuted;
		SFXManager.setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0f : 1f);
		GameData.getInstance().setmSoundSwitch(pMuted ? false : true);
	}
	
	public static boolean toggleSoundMuted()
	{
		// Flips the flag first, so the volume, the saved switch and the return value all follow
		// the new state; starting from false, it returns true.
		SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;

		SFXManager.setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0f : 1f);
		
		GameData.getInstance().setmSoundSwitch(SFXManager.getInstance().mSoundsMuted ? false : true);

		
		return SFXManager.getInstance().mSoundsMuted;
	}
	
	public static boolean isMusicMuted()
	{
		return SFXManager.getInstance().mMusicMuted;
	}
	
	public static void setMusicMuted(boolean pMuted)
	{
		// Muting pauses the track and unmuting calls play; the saved music switch is the inverse
		// of pMuted.
		SFXManager.getInstance().mMusicMuted = pMuted;
		if (SFXManager.getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();

		GameData.getInstance().setmMusicSwitch(pMuted ? false : true);
	}
	
	public static boolean toggleMusicMuted()
	{
		// Same steps as setMusicMuted, but the new state comes from flipping the current flag, and
		// it is also returned.
		SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;
		if (SFXManager.getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();

		GameData.getInstance().setmMusicSwitch(SFXManager.getInstance().mMusicMuted ? false : true);
		return SFXManager.getInstance().mMusicMuted;
	}
	
	public static void playMusic()
	{
		// Does not check the mute flag, unlike resumeMusic.
		mMusic.play();
	}
	
	public static void pauseMusic()
	{
		mMusic.pause();
	}
	
	public static void resumeMusic()
	{
		// Resumes only when music is not muted, so a track paused while muted stays silent.
		if (!SFXManager.isMusicMuted())
			mMusic.resume();
	}
	
	public static float getMusicVolume()
	{
		// The music volume is separate from the mute flag; muting pauses rather than changing
		// volume.
		return mMusic.getVolume();
	}
	
	public static void setMusicVolume(float pVolume)
	{
		// Changing the volume does not unmute or start the track.
		mMusic.setVolume(pVolume);
	}
	
	public static void playClick(final float pRate, final float pVolume) 
    {
    	// Each play method hands its own effect to playSound. pRate goes to setRate, and 1f plays
    	// at normal speed.
    	SFXManager.playSound(mClick, pRate, pVolume);
    }

	public static void playsBang(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sBang, pRate, pVolume);
    }

	public static void playsBetSound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sBetSound, pRate, pVolume);
    }

	public static void playsSpinSound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sSpinSound, pRate, pVolume);
    }

	public static void playsStop1Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sStop1Sound, pRate, pVolume);
    }

	public static void playsStop2Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sStop2Sound, pRate, pVolume);
    }

	public static void playsStop3Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sStop3Sound, pRate, pVolume);
    }

	public static void playsSpinning1Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sSpinning1Sound, pRate, pVolume);
    }

	public static void playsSpinning2Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sSpinning2Sound, pRate, pVolume);
    }

	public static void playsSpinning3Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sSpinning3Sound, pRate, pVolume);
    }

	public static void playssCoin1Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sCoin1Sound, pRate, pVolume);
    }

	public static void playssCoin2Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sCoin2Sound, pRate, pVolume);
    }

	public static void playssCoin5Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sCoin5Sound, pRate, pVolume);
    }

	public static void playssCoin50Sound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sCoin50Sound, pRate, pVolume);
    }

	public static void playsPullSound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sPullSound, pRate, pVolume);
    }

	public static void playsCoinSound(final float pRate, final float pVolume) 
    {
    	SFXManager.playSound(sCoinSound, pRate, pVolume);
    }

    private static void playSound(Sound pSound, final float pRate, final float pVolume)
    {
    	// When sounds are muted, the call does nothing. Otherwise rate and volume are set on the
    	// shared Sound object before play, so they stay on it and replace any volume that
    	// setVolumeForAllSounds gave it.
    	if (!SFXManager.isSoundMuted())
    	{
    		pSound.setRate(pRate);
    		pSound.setVolume(pVolume);
    		pSound.play();
    	}
    }
    
    
    
}//end class
