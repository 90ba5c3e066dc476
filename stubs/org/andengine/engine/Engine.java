// Stand-in for AndEngine's Engine: ticks on the main looper, updating its handlers, scene and camera, and maps view touches onto the camera.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * Ticks are posted to the main looper through this Handler in this stub, whereas AndEngine
	 * updates from its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	protected long mTickMilliseconds = 1000 / 60;
	private boolean mRunning;
	private long mLastTickTime;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickTime) / 1000f);
			Engine.this.mLastTickTime = now;
			if (Engine.this.mRunning) {
				// Each tick reposts itself after mTickMilliseconds, 1000 / 60 = 16 ms by integer
				// division, so the rate comes from fixed delays here, and stop cancels the pending
				// tick.
				Engine.this.mHandler.postDelayed(this, Engine.this.mTickMilliseconds);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickTime = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, this.mTickMilliseconds);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** Engine handlers first, then the scene, then the camera, which updates its HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** The camera fills the view: view pixels are stretched onto it, y growing upward. The HUD gets the touch first. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float cameraX = pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth();
		final float cameraY = this.mCamera.getHeight() - pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight();
		final int action = pMotionEvent.getActionMasked();
		if (this.mCamera.getHUD() != null && this.mCamera.getHUD().onSceneTouchEvent(new TouchEvent(action, cameraX, cameraY))) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(action, cameraX + this.mCamera.getXMin(), cameraY + this.mCamera.getYMin()));
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
