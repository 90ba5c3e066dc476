package com.miveza.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the host's part: starts GameActivity under Robolectric once per JVM, runs the engine by
 * looper time and touches its render view at 800x480 camera points.
 */
public class GameDriver {
	public static ActivityController<GameActivity> controller;
	public static GameActivity activity;

	/** Creates and resumes the game; the splash shows. */
	public static GameActivity launch() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		return activity = controller.get();
	}

	/** Launches the game and runs it until the main menu shows. */
	public static GameActivity start() {
		launch();
		idle(1);
		return activity;
	}

	/** Starts the game and taps the play button of the main menu. */
	public static GameScene play() {
		start();
		tap(400, 120);
		idle(0.1f);
		return (GameScene) scene();
	}

	public static void idle(float seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public static Scene scene() {
		return get(ResourcesManager.getInstance().engine, "mScene");
	}

	public static void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static void touch(int action, float x, float y) {
		View view = get(activity, "mRenderSurfaceView");
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f, (480 - y) * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static String text(Object owner, String name) {
		return get(get(owner, name), "mText").toString();
	}

	public static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** How often one of SFXManager's sounds has played. */
	public static int plays(String sound) {
		return get(get(SFXManager.class, sound), "mPlayCount");
	}

	public static boolean musicPlaying() {
		return get(get(SFXManager.class, "mMusic"), "mPlaying");
	}

	/** Reads a field, static when owner is a Class. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		try {
			return (T) field(owner, name).get(owner instanceof Class ? null : owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			field(owner, name).set(owner instanceof Class ? null : owner, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls a private method that takes no arguments or ints. */
	public static Object call(Object owner, String name, Object... args) {
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, int.class);
		try {
			Method method = owner.getClass().getDeclaredMethod(name, types);
			method.setAccessible(true);
			return method.invoke(owner, args);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object owner, String name) {
		for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name + " in " + owner);
	}
}
