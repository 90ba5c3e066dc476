/*
 * Lazily created singleton that keeps the sound, music and level-progress settings in memory and
 * writes each change to the private SharedPreferences file "GAME". init loads the stored values
 * only once per process, because the preferences and editor are static and are assigned only while
 * still null. Every setter writes through that editor, so init must run before any setter is
 * called.
 */
package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
	private boolean mSoundEnabled;
	
	private boolean mSoundSwitch=true;
	private boolean mMusicSwitch=true;
    public static final String MYPREFS = "GAME";
    
    public static int MAXWORLDS=6;
    public static int MAXLEVELS=90;

	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	
	
    public static Stats sStats = new Stats();
    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;
	
    private static final String CURRENTLEVEL = "currentlevel";
    private static GameData INSTANCE;
    /**
     * Synchronized so that two threads cannot each create a separate instance.
     */
    public static synchronized GameData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameData();
        }

        return INSTANCE;
    }

	public int SelectedChapter;
	public int SelectedLevel;
	private int CurrentLevel;
	
    public synchronized void init(Context pContext) {
       
    	
        	 if (gamePreferences == null) {
        		 

        		 gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        		 editor = gamePreferences.edit();

        		 // A missing key gives level 1, so a first run starts at the first level.
        		 CurrentLevel = gamePreferences.getInt(CURRENTLEVEL, 1);
        		 mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
        		 mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
        		 mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
        	 }
            

        }
	public synchronized boolean isSoundMuted() {
		return mSoundEnabled;
	}
	public synchronized boolean getmSoundSwitch() {
		return mSoundSwitch;
	}
	public synchronized boolean getmMusicSwitch() {
		return mMusicSwitch;
	}
	public synchronized void setSoundMuted(boolean pEnableSound) {
		mSoundEnabled = pEnableSound;
		
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// commit writes the change to storage before it returns.
		editor.commit();

	}
	public synchronized void setmSoundSwitch(boolean sound) {

		mSoundSwitch = sound;

		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}
	public synchronized void setmMusicSwitch(boolean music) {
		mMusicSwitch = music;

		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}
	

	public synchronized int getCurrentLevel()
	{
		return CurrentLevel;
	}	

	
	public synchronized void unlockNextLevel() 
	{
        // Adds one with no upper bound: a stored 5 becomes 6 and is saved. Nothing here compares
        // the value with MAXLEVELS.
        CurrentLevel++;

        editor.putInt(CURRENTLEVEL, CurrentLevel);
		editor.commit();
    }
    public synchronized void setCurrentlevel(int levelnumber)
    {
    	CurrentLevel=levelnumber;

		editor.putInt(CURRENTLEVEL, CurrentLevel);
		editor.commit();

    }
	}
