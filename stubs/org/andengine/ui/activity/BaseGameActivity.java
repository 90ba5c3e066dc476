// Stand-in for AndEngine's BaseGameActivity: makes the engine, runs the game's start steps on the first resume, and starts and stops the engine with the activity.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;
	private boolean mGameLoaded;
	private SensorEventListener mSensorEventListener;

	private final OnPopulateSceneCallback mOnPopulateSceneCallback = new OnPopulateSceneCallback() {
		@Override
		public void onPopulateSceneFinished() {
			// Sets only the loaded flag, while AndEngine goes on to call onGameCreated.
			BaseGameActivity.this.mGameLoaded = true;
		}
	};

	/** Also runs when the game hands it a new scene later on. */
	private final OnCreateSceneCallback mOnCreateSceneCallback = new OnCreateSceneCallback() {
		@Override
		public void onCreateSceneFinished(final Scene pScene) {
			BaseGameActivity.this.mEngine.setScene(pScene);
			try {
				BaseGameActivity.this.onPopulateScene(pScene, BaseGameActivity.this.mOnPopulateSceneCallback);
			} catch (final IOException e) {
				throw new IllegalStateException(e);
			}
		}
	};

	private final OnCreateResourcesCallback mOnCreateResourcesCallback = new OnCreateResourcesCallback() {
		@Override
		public void onCreateResourcesFinished() {
			try {
				BaseGameActivity.this.onCreateScene(BaseGameActivity.this.mOnCreateSceneCallback);
			} catch (final IOException e) {
				throw new IllegalStateException(e);
			}
		}
	};

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	protected abstract void onSetContentView();

	protected static ViewGroup.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the resource, scene and populate chain directly on the first onResume, while
		// AndEngine starts it once the render surface has been created.
		if (!this.mGameCreated) {
			this.mGameCreated = true;
			try {
				this.onCreateResources(this.mOnCreateResourcesCallback);
			} catch (final IOException e) {
				throw new IllegalStateException(e);
			}
		}
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	public boolean isGameLoaded() {
		return this.mGameLoaded;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public void enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		this.mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pSensorEvent) {
				// Passes the raw sensor values, while AndEngine's AccelerationData also adjusts
				// them to the display rotation.
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pSensorEvent.values[0], pSensorEvent.values[1], pSensorEvent.values[2]));
			}

			// Accuracy changes are dropped, so onAccelerationAccuracyChanged is never called here,
			// unlike AndEngine.
			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		sensorManager.registerListener(this.mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerationSensor() {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener(this.mSensorEventListener);
	}
}
