/*
 * Checks that pausing the activity stops both the music and the accelerometer feed into
 * activity.gravity, and that resuming restarts both. Robolectric's shadow sensor manager stands in
 * for the device: an accelerometer is registered before start so the activity can find one, and
 * each tilt is pushed straight to whatever listeners are registered at that moment.
 */
package com.miveza.activity;

import static com.miveza.activity.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ActivityPauseTest {

	/**
	 * Each reading carries x and y as given and 9.8 on z; the test reads back only x and y.
	 */
	private static void tilt(ShadowSensorManager sensors, float x, float y) {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { x, y, 9.8f }).build());
	}

	@Test
	public void pauseStopsMusicAndSensorAndResumeStartsThem() {
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start();
		assertTrue(musicPlaying());
		tilt(sensors, 1, 2);
		assertEquals(1f, activity.gravity.x, 0);
		assertEquals(2f, activity.gravity.y, 0);

		controller.pause();
		assertFalse(musicPlaying());
		// Delivered while paused, so gravity must keep the earlier 1 rather than take 5.
		tilt(sensors, 5, 6);
		assertEquals(1f, activity.gravity.x, 0);

		controller.resume();
		assertTrue(musicPlaying());
		tilt(sensors, 3, 4);
		assertEquals(3f, activity.gravity.x, 0);
		assertEquals(4f, activity.gravity.y, 0);
	}
}
