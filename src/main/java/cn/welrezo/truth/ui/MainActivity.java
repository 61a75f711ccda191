/*
 * The main screen shows one randomly chosen record title for the current type and swaps it on a
 * tap or shake. onCreate shows a blocking progress dialog and starts DataLoadThread. Views and
 * helpers stay null until MainHandler gets the success message and sets them up. The type comes
 * from TypePreferences and is checked again in each onStart. A bright-screen wake lock is held
 * between onResume and onPause.
 */
package cn.welrezo.truth.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.s;
import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.model.Record;
import cn.welrezo.truth.prefs.TypePreferences;
import cn.welrezo.truth.view.Settings;
import cn.welrezo.truth.view.ShakeSensor;

import java.util.ArrayList;
import java.util.Random;

/**
 * <pre>
 * Module:  MainActivity
 *  
 * Description:主页面
 *  
 * Notes:
 *
 *</pre>
 */
public class MainActivity extends Activity implements OnClickListener {

	/**
	 * Time of the last back press that showed the exit toast; because it starts at 0, the first
	 * press always shows the toast.
	 */
	private long lastBackPressTime = 0;
	ProgressDialog loadingDialog;
	ImageView prevButton;
	ImageView settingButton;
	TextView titleView;
	/**
	 * The title shown before the latest shuffle, or the one swapped out by the previous button;
	 * null until the first shuffle.
	 */
	private String lastText;
	DataManager dataStore;
	private ArrayList items;
	private int itemCount = 0;
	/**
	 * Vibrator pattern: wait 300 ms, buzz 50 ms, pause 200 ms, buzz 30 ms. shuffleTitle plays it
	 * once, using repeat index -1.
	 */
	private long[] vibratePattern = { 300, 50, 200, 30 };
	Vibrator vibrator;
	ShakeSensor shakeSensor;
	/**
	 * Created during construction on the main thread, so MainHandler delivers DataLoadThread's
	 * messages on that thread, where views can be touched.
	 */
	Handler handler = new MainHandler(this);
	Random random;
	int currentType;
	private WakeLock wakeLock;

	/**
	 * Picks a uniformly random record, which may be the one already shown. It saves the current
	 * title for the previous button, then vibrates.
	 */
	final void shuffleTitle() {
		if (items != null && itemCount > 0) {
			if (titleView != null) {
				lastText = titleView.getText().toString();
				Record item = (Record) items.get(random.nextInt(itemCount));
				titleView.setText(item.getTitle());
				vibrator.vibrate(vibratePattern, -1);
				SystemClock.sleep(200);
			}
		}

		// The previous button appears once there is a title to go back to, and it stays visible
		// after that.
		if (lastText != null && prevButton.getVisibility() != View.VISIBLE) {
			prevButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 装载数据
	 * 
	 * @param type
	 *            类型.
	 */
	final void loadItemsForType(int type) {
		// Before MainHandler has run, titleView is null and this returns without loading, so an
		// early onStart call does nothing. MainHandler later loads the saved type itself.
		if (titleView == null)
			return;
		// Types below 3 load records of that grade; for example, type 1 calls getByGrade(1). Type
		// 3 and above load every record.
		if (type < 3) {
			items = dataStore.getByGrade(type);
			itemCount = items.size();
		} else {
			items = dataStore.getAll();
			itemCount = items.size();
		}
		if (items != null && itemCount > 0) {
			Record item = (Record) items.get(random.nextInt(itemCount));
			titleView.setText(item.getTitle());
		} else {
			// With no records the title is cleared, rather than keeping an entry from the previous
			// type.
			titleView.setText("");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_tv_title:
			shuffleTitle();
			return;
		case R.id.main_iv_pre:
			// Swapping lets repeated presses toggle between two titles: after a shuffle from "A"
			// to "B", a press shows "A", and the next press shows "B" again.
			if (lastText != null) {
				String curr = titleView.getText().toString();
				titleView.setText(lastText);
				lastText = curr;
			}
			return;
		case R.id.main_iv_setting:
			Intent openSetting = new Intent(MainActivity.this,
					SettingActivity.class);
			startActivity(openSetting);
			overridePendingTransition(R.anim.bottom_in_anim,
					R.anim.fade_out_anim);
			return;
		default:
			return;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock keeps the screen on and bright while held, and ON_AFTER_RELEASE keeps it lit
		// briefly after release.
		wakeLock = pm
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WakeLock");

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载数据中，请稍等！");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		// 加载数据
		new DataLoadThread(this).start();

		// 显示帮助页面
		SharedPreferences settings = getSharedPreferences("first", MODE_PRIVATE);
		// Defaults to true, so help opens on the first launch, and on every launch until
		// HelpCloseListener stores false.
		boolean firstStart = settings.getBoolean("status", true);
		if (firstStart) {
			showHelp();
		}
		RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adcontainer);
		DomobAdView adView = new DomobAdView(this
				, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		adContainer.addView(adView);
		s.a(this, "YOUR_DOMOB_PUBLISHER_ID");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 0, Menu.NONE, "帮助");
		menu.add(Menu.NONE, 1, Menu.NONE, "关于");
		return true;
	}

	private void showHelp() {
		Intent intent = new Intent(MainActivity.this, HelpActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// A second press within 2000 ms exits. A press at 10000 ms shows the toast, a press at
			// 11500 ms finishes, and a press at 12500 ms would show the toast again.
			if ((currentTime - lastBackPressTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			showHelp();
			break;
		case 1:
			Intent openAbout = new Intent(MainActivity.this, AboutActivity.class);
			startActivity(openAbout);
			overridePendingTransition(R.anim.bottom_in_anim, android.R.anim.fade_out);
			break;
		default:
			break;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (this.wakeLock != null) {
			this.wakeLock.release();
		}
		// Null until MainHandler has set up the screen.
		if (this.shakeSensor != null) {
			this.shakeSensor.unregister();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.wakeLock.acquire();
		if (this.shakeSensor != null) {
			this.shakeSensor.register();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		int savedType = TypePreferences.getTypeValue(this);
		// Settings.myDataChanged is set after custom data is added; clearing it first means the
		// type 3 list reloads once, unless another type was chosen meanwhile.
		if (currentType == 3 && savedType == 3 && Settings.myDataChanged) {
			Settings.myDataChanged = false;
			loadItemsForType(currentType);
		} else if (currentType != savedType) {
			currentType = savedType;
			loadItemsForType(currentType);
		}
	}
}
