/*
 * Builds the main menu: a background, a sound toggle in the top-right corner and a pulsing play
 * button, each a sprite attached to this scene. createScene first loads saved settings through
 * GameData so the toggle can start in the saved state, then wires the toggle and the play button
 * straight to SFXManager or SceneManager. Leaving the scene goes through disposeScene, which
 * clears children, modifiers, handlers and touch areas before disposing the scene itself.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
	public Sprite playbutton;
	public AnimatedSprite soundMenu;

	@Override
    public void createScene() {
		// Must run before the sound toggle is set up, because its starting tile is read from the
		// saved music switch further down.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();
		soundMenu = new AnimatedSprite(0,0, 
				ResourcesManager.getInstance().soundMenuRegion, vbom){
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
	                final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	        {
				// Tile 0 shows sound on and tile 1 shows muted; each release flips the tile and
				// switches both sound and music to match, pausing music before muting and unmuting
				// before playing again.
				if (pSceneTouchEvent.isActionUp()) {
					if (getCurrentTileIndex()==0) {
						setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
						
					}else{
						setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}
				}
	            // Returning true for every event, not just the release, keeps the touch from
	            // reaching areas beneath the toggle.
	            return true;
	        };
		};

		
		// Sprites are centre-anchored, so subtracting half the size pins a corner: a 64x64 region
		// lands at (CAMERA_WIDTH - 32, CAMERA_HEIGHT - 32), flush with the top and right edges.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH - soundMenu.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT - soundMenu.getHeight()*0.5f);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		// A saved switch of false starts the menu on the muted tile with music paused; true starts
		// on the sound-on tile.
		if (!GameData.getInstance().getmMusicSwitch()) {
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		}else{
			soundMenu.setCurrentTileIndex(0);
		}
		

		playbutton = new Sprite(400.0f, 120.0f, ResourcesManager.getInstance().mPlayButtonRegion, vbom)
		{
        @Override
        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                final float pTouchAreaLocalX, final float pTouchAreaLocalY)
        {
            if(pSceneTouchEvent.isActionUp())
            {
            	// Banner ads are shown before the scene change is requested.
            	ResourcesManager.getInstance().activity.showBannerAds();
                SceneManager.getInstance().loadToothScene(MainMenuScene.this.engine);
            }
            return true;
        };
		};
		// Endless gentle pulse of the play button
		IEntityModifier lem = new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(new ScaleModifier(1, 1, 1.02f), new ScaleModifier(1, 1.02f, 1f)));
		// The sequence takes one second to grow to 1.02 and one to shrink back, so each pulse
		// lasts two seconds, and a count of -1 repeats it without end.
		playbutton.registerEntityModifier(lem);
		playbutton.setZIndex(9);
		
		registerTouchArea(playbutton);
		attachChild(playbutton);
    }
	
	
    @Override
    public void onBackKeyPressed() {
    	// Ends the whole process from the menu rather than returning to any earlier scene.
    	System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // removing all game scene objects.
    	this.detachChildren();
 		this.clearEntityModifiers();
 		this.clearUpdateHandlers();
 		this.clearTouchAreas();
        // Disposal comes after the clearing steps above; System.gc only asks the runtime to
        // collect and does not force it.
        this.dispose();
        System.gc();
    }
    
    private void createBackground() {
        attachChild(new Sprite(400.0f,
                240.0f, resourcesManager.menu_background_region, vbom));
    }

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene-level touches unhandled, so only the registered touch areas
		// react.
		return false;
	}
	
}
