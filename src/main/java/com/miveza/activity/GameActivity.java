/*
 * Hosts the game on AndEngine. AndEngine calls onCreateEngineOptions, onCreateEngine,
 * onSetContentView, onCreateResources, onCreateScene and onPopulateScene in that order: the camera
 * is built first, ResourcesManager is then prepared with it, SceneManager shows the splash scene,
 * and a 0.1 s timer later swaps in the menu scene. The render surface fills the screen and a
 * banner ad is laid over its top edge. show/hideBannerAds change the banner from any thread. The
 * lifecycle hooks pause and resume the music and the accelerometer listener around the empty
 * preference save and load hooks.
 */
package com.miveza.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.talrotor.base.GameData;
import com.talrotor.base.StatsTask;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		IAccelerationListener {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	public static final String MYPREFS = "GAME";
	public boolean DEBUG = false;
	public boolean mMotionStreaking = false;
	public int LastTwo = 0;
	public int LastOne = 0;
	private ShakeCamera camera;
	private OnCreateSceneCallback onCreateSceneCallback;
	public Vector2 gravity;
	/**
	 * Static, so the banner is shared across instances and replaced each time onSetContentView
	 * runs.
	 */
	public static AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * handleMessage runs there; every message, whatever it holds, starts a new StatsTask with
	 * GameData.sStats.
	 */
	public Handler statsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			new StatsTask().execute(GameData.sStats,
					getApplicationContext());
		}
	};
	/**
	 * Replaces BaseGameActivity's default content view so that a FrameLayout can stack the banner
	 * above the render surface.
	 */
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(
				GameActivity.this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);

		// Create the adView
		adView = new AdView(GameActivity.this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
	
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		// The banner starts fetching a default ad as soon as it is created, before the game scene
		// exists.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setBackgroundColor(0x000000);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP);

		// mEngine is already set at this point because BaseGameActivity creates the engine before
		// calling onSetContentView.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		// Keeps the size the engine's resolution policy chose for the surface, copied into
		// FrameLayout params.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		// Children of a FrameLayout draw in the order they are added, so adding the banner second
		// puts it on top of the game.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
	

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}
	
	/**
	 * View visibility must be changed on the UI thread, while game code usually runs on the
	 * engine's update thread.
	 */
	public void showBannerAds(){
		runOnUiThread(new Runnable() {
		    public void run() {
		        adView.setVisibility(View.VISIBLE);
		    }
		});
	}

	public void hideBannerAds(){
		runOnUiThread(new Runnable() {
		    public void run() {
		        adView.setVisibility(View.INVISIBLE);
		    }
		});
	}
	

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera must exist here because onCreateResources later passes it to
		// ResourcesManager.prepareManager.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);

		// The first argument asks for full screen; FillResolutionPolicy stretches the camera over
		// the whole surface with no letterboxing.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		// Keeps the display on while the engine runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {

			}
		}
		return engineOptions;
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		// The back key first saves, then passes the press to the current scene. Every key, back
		// included, returns false without calling super.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}

		return false;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// The engine waits for onCreateResourcesFinished, so the managers must be prepared before
		// it is called.
		ResourcesManager.prepareManager(mEngine, this, camera, this,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		// Kept so that reset can run onCreateScene again with the same callback.
		onCreateSceneCallback = pOnCreateSceneCallback;
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {
		// Unregisters itself inside the callback so the menu scene is created once, on the update
		// thread, after the splash scene has had time to appear.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createMenuScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isGameLoaded is true only once the creation callbacks have finished, so nothing is saved
		// and the process does not exit if startup was interrupted.
		if (isGameLoaded()) {
			savePreferences();
			System.exit(0);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		loadPreferences();
		// Music is touched only after loading has finished.
		if (isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		// Enabled here and disabled in onPauseGame, so acceleration events arrive only while the
		// game is in the foreground.
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		savePreferences();
		if (isGameLoaded()) {
			SFXManager.pauseMusic();
		}
		this.disableAccelerationSensor();
	}

	public void savePreferences() {
	}

	public void loadPreferences() {
	}

	public void reset() throws IOException {
		// Needs onCreateScene to have run once first; before that the stored callback is null.
		onCreateScene(onCreateSceneCallback);
	}

	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		gravity = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
}
