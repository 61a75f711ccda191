/*
 * Robolectric tests of the main screen, reached through App.start or through restart, which waits
 * for loading to end. They cover own prompts and the saved level across a restart, the error when
 * the database file cannot be written, tap shuffling with the previous toggle, shake timing with
 * the listener following pause and resume, and exiting with two back presses.
 */
package cn.welrezo.truth.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.model.Record;
import cn.welrezo.truth.prefs.TypePreferences;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Builds only MainActivity, skipping WelcomeActivity and App.newProcess, so it acts like
	 * reopening the screen in the same process; App.load then waits until the loading dialog
	 * closes.
	 */
	private static MainActivity restart() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		App.load(main);
		return main;
	}

	@Test
	public void secondStartKeepsOwnPromptsAndShowsTheSavedLevel() throws Exception {
		MainActivity main = App.start().get();
		Record own = new Record();
		own.setTitle("我的题目");
		own.setType(0);
		own.setGrade(0);
		assertTrue(DataManager.getInstance(main).add(own));
		// Level value 2 saved here must come back after the restart as grade "2" prompts, while
		// the own prompt stays in my_data.
		TypePreferences.setTypeValue(main, 2);

		main = restart();
		assertEquals("[我的题目]", App.titles(main, "my_data").toString());
		assertTrue(App.showsGrade(main, "2"));
	}

	@Test
	public void databaseThatCannotBeUnpackedShowsError() throws Exception {
		App.newProcess();
		// A directory at the path where the database file is unpacked stops the file from being
		// written there; mkdirs returns true only if it created that directory.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ZnTruth").mkdirs());
		MainActivity main = restart();
		// Loading must still end, closing the dialog and toasting the error.
		assertFalse(main.loadingDialog.isShowing());
		assertEquals("数据库出错", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapShufflesAndPreviousSwapsBack() throws Exception {
		MainActivity main = App.start().get();
		View prev = main.findViewById(R.id.main_iv_pre);
		// Previous stays hidden until a shuffle gives it an earlier prompt.
		assertFalse(prev.getVisibility() == View.VISIBLE);
		String first = App.title(main);

		main.findViewById(R.id.main_tv_title).performClick();
		String second = App.title(main);
		assertTrue(App.showsGrade(main, "0"));
		assertEquals(View.VISIBLE, prev.getVisibility());
		// Vibrator pattern: wait 300 ms, vibrate 50, pause 200, vibrate 30.
		assertArrayEquals(new long[] { 300, 50, 200, 30 }, shadowOf(
				(Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

		prev.performClick();
		assertEquals(first, App.title(main));
		// A second previous returns to the shuffled prompt, so previous swaps the last two titles
		// rather than walking further back.
		prev.performClick();
		assertEquals(second, App.title(main));
	}

	/** ShakeSensor reads System.currentTimeMillis, which here follows Robolectric's clock. */
	@Test
	@Config(instrumentedPackages = "cn.welrezo.truth.view")
	public void onlyAFastShakeShuffles() throws Exception {
		// The accelerometer is added before App.start, so it is in place when the main screen
		// registers its shake listener.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<MainActivity> screen = App.start();
		MainActivity main = screen.get();
		sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		View prev = main.findViewById(R.id.main_iv_pre);
		Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);

		// Readings at 0, 100 and 110 ms, the last jumping to 60 on z, must not shuffle; the
		// reading 90 ms later, at 200 ms, must.
		shake(sensors, accelerometer, 0);
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		shake(sensors, accelerometer, 1);
		ShadowSystemClock.advanceBy(Duration.ofMillis(10));
		shake(sensors, accelerometer, 60);
		assertNull(shadowOf(vibrator).getPattern());
		assertFalse(prev.getVisibility() == View.VISIBLE);

		ShadowSystemClock.advanceBy(Duration.ofMillis(90));
		shake(sensors, accelerometer, 60);
		assertEquals(View.VISIBLE, prev.getVisibility());
		assertTrue(shadowOf(vibrator).isVibrating());

		// The shake listener is removed on pause and added back on resume.
		screen.pause();
		assertFalse(shadowOf(sensors).hasListener(main.shakeSensor));
		screen.resume();
		assertTrue(shadowOf(sensors).hasListener(main.shakeSensor));
	}

	/**
	 * Sends one accelerometer reading to every registered listener, with x and y at 0 and z as
	 * given.
	 */
	private static void shake(SensorManager sensors, Sensor sensor, float z) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { 0, 0, z }).build());
	}

	@Test
	public void secondBackWithinTwoSecondsExits() throws Exception {
		MainActivity main = App.start().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The clock does not move between the presses, so the second falls within the two-second
		// window and finishes the activity.
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
