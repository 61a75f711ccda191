/*
 * Robolectric tests of the settings, own-prompt, help and about screens, each reached from a main
 * screen that App.start brought up. settings() and back() replay the lifecycle Android runs when
 * settings covers the main screen and is then closed, so the main screen's restart and resume pick
 * up what settings changed. Own prompts are checked straight in the database with App.titles.
 */
package cn.welrezo.truth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;
import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.prefs.TypePreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The list's row on screen once Android has laid it out. */
	private static View row(ListView list, int count) {
		// Idles the main looper so the ListView lays out its rows before they are counted; count
		// is the number of rows expected on screen.
		ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(count, list.getChildCount());
		return list.getChildAt(0);
	}

	/** Types into the add dialog that is showing and submits it. */
	private static EditText submit(String text) {
		// Needs an add dialog already showing; it stays open after a submit, so later submits
		// reuse it without tapping add again.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		EditText input = (EditText) dialog.findViewById(R.id.add_et_data);
		input.setText(text);
		dialog.findViewById(R.id.add_tv_submit).performClick();
		return input;
	}

	private static boolean hasAd(Activity activity) {
		return ((ViewGroup) activity.findViewById(R.id.adcontainer)).getChildAt(0) instanceof DomobAdView;
	}

	/** Opens the settings from the main screen; back from them restarts the main screen. */
	private static Activity settings(ActivityController<MainActivity> main) throws Exception {
		click(main.get(), R.id.main_iv_setting);
		// Pausing and stopping the main screen mirrors settings covering it; App.next then builds
		// the activity the tap started.
		main.pause().stop();
		return App.next(main.get()).get();
	}

	private static void back(Activity settings, ActivityController<MainActivity> main) {
		click(settings, R.id.setting_iv_back);
		assertTrue(settings.isFinishing());
		// Restart then resume runs the main screen's return path, where it shows a prompt for
		// whatever level settings left.
		main.restart().resume();
	}

	@Test
	public void chosenLevelIsSelectedSavedAndShown() throws Exception {
		ActivityController<MainActivity> main = App.start();
		Activity settings = settings(main);
		assertTrue(hasAd(settings));
		// On a fresh start the first level is selected.
		assertTrue(settings.findViewById(R.id.setting_tv_type1).isSelected());

		click(settings, R.id.setting_tv_type2);
		for (int id : new int[] { R.id.setting_tv_type1, R.id.setting_tv_type3, R.id.setting_tv_mytype }) {
			assertFalse(settings.findViewById(id).isSelected());
		}
		assertTrue(settings.findViewById(R.id.setting_tv_type2).isSelected());
		// Choosing the second level stores value 1, and the main screen then shows grade "1"
		// prompts.
		assertEquals(1, TypePreferences.getTypeValue(settings));
		back(settings, main);
		assertTrue(App.showsGrade(main.get(), "1"));
	}

	@Test
	public void ownPromptsAreAddedListedDeletedAndShownAtLevelThree() throws Exception {
		ActivityController<MainActivity> main = App.start();
		Activity settings = settings(main);
		click(settings, R.id.setting_tv_mytype);
		back(settings, main);
		// With the own-prompt level chosen and no own prompts yet, the title is empty.
		assertEquals("", App.title(main.get()));

		settings = settings(main);
		View noData = settings.findViewById(R.id.setting_tv_nodata);
		ListView list = (ListView) settings.findViewById(R.id.setting_lv_data);
		assertEquals(View.VISIBLE, noData.getVisibility());
		click(settings, R.id.setting_tv_add);
		// Blank input is rejected with a toast and nothing is stored.
		submit("  ");
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(App.titles(settings, "my_data").isEmpty());

		for (String title : new String[] { "唱首歌", "跳支舞" }) {
			EditText input = submit(title);
			assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
			// Each successful add clears the input for the next one.
			assertEquals("", input.getText().toString());
		}
		assertEquals(Arrays.asList("唱首歌", "跳支舞"), App.titles(settings, "my_data order by _id"));
		assertEquals(View.GONE, noData.getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		// With two prompts, the first row shows number 1 and the prompt added later, 跳支舞.
		View row = row(list, 2);
		assertEquals("1", ((TextView) row.findViewById(R.id.data_item_tv_pos)).getText().toString());
		assertEquals("跳支舞", ((TextView) row.findViewById(R.id.data_item_tv_title)).getText().toString());

		// Deleting from the row removes the prompt from the database and leaves one row; the empty
		// notice returns only when the last prompt goes.
		row.findViewById(R.id.data_item_iv_del).performClick();
		assertEquals(Arrays.asList("唱首歌"), App.titles(settings, "my_data"));
		row = row(list, 1);
		assertEquals(View.GONE, noData.getVisibility());
		row.findViewById(R.id.data_item_iv_del).performClick();
		assertTrue(App.titles(settings, "my_data").isEmpty());
		assertEquals(View.VISIBLE, noData.getVisibility());
		assertEquals(View.GONE, list.getVisibility());

		// Reuses the dialog opened earlier in this visit.
		submit("讲个笑话");
		back(settings, main);
		// Back on the main screen, the own-prompt level shows the only own prompt.
		assertEquals("讲个笑话", App.title(main.get()));

		// A prompt added in the same visit as a change of level does not keep level 3 shown.
		settings = settings(main);
		click(settings, R.id.setting_tv_add);
		submit("做个鬼脸");
		click(settings, R.id.setting_tv_type2);
		back(settings, main);
		assertTrue(App.showsGrade(main.get(), "1"));
	}

	@Test
	public void helpOpensOnFirstStartOnlyAndFromTheMenu() throws Exception {
		MainActivity main = App.start().get();
		assertTrue(hasAd(main));
		Activity help = App.next(main).get();
		assertTrue(help instanceof HelpActivity);
		click(help, R.id.help_tv_close);
		assertTrue(help.isFinishing());

		// A second MainActivity built without App.newProcess starts nothing, so help opens by
		// itself only on the first start.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(main).getNextStartedActivity());
		// Menu item 0 opens help; item 1 opens about.
		shadowOf(main).clickMenuItem(0);
		assertTrue(App.next(main).get() instanceof HelpActivity);
	}

	@Test
	public void aboutShowsVersionAndLeavesToMain() throws Exception {
		MainActivity main = App.start().get();
		shadowOf(main).clickMenuItem(1);
		Activity about = App.next(main).get();
		assertTrue(hasAd(about));
		assertEquals("version:1.0",
				((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
		// Robolectric's back does not reach the overridden finish() that Android's back calls.
		about.finish();
		assertTrue(about.isFinishing());
		// Finishing about starts MainActivity.
		assertTrue(App.next(about).get() instanceof MainActivity);
	}
}
