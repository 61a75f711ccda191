package cn.welrezo.truth.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.view.Settings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app under Robolectric the way Android does: launcher first, then each activity that
 * the app itself starts.
 */
final class App {

	/** Robolectric keeps statics between tests; the app's singletons start anew like a new process. */
	static void newProcess() throws Exception {
		Field instance = DataManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Settings.myDataChanged = false;
	}

	/** Launches WelcomeActivity, lets its timers run, and returns the main screen once loaded. */
	static ActivityController<MainActivity> start() throws Exception {
		newProcess();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		ActivityController<MainActivity> main = next(welcome);
		load(main.get());
		return main;
	}

	/** Creates the activity that {@code from} started last, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Waits for DataLoadThread's message to reach MainHandler. */
	static void load(MainActivity main) throws InterruptedException {
		for (int i = 0; i < 1000 && main.loadingDialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String title(Activity main) {
		return ((TextView) main.findViewById(R.id.main_tv_title)).getText().toString();
	}

	/** Whether the main screen shows a prompt of that grade from the bundled database. */
	static boolean showsGrade(Activity main, String grade) {
		return titles(main, "default_data where grade = ?", grade).contains(title(main));
	}

	/** Titles read straight from the unpacked database, not through the app's repository. */
	static List<String> titles(Context context, String where, String... args) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				context.getFilesDir() + "/ZnTruth", null, SQLiteDatabase.OPEN_READONLY);
		List<String> result = new ArrayList<String>();
		Cursor c = db.rawQuery("select title from " + where, args);
		while (c.moveToNext()) {
			result.add(c.getString(0));
		}
		c.close();
		db.close();
		return result;
	}
}
