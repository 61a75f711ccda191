/*
 * Receives DataLoadThread's result on the main thread. On what 0 it dismisses the loading dialog,
 * fills in MainActivity's helpers and views, wires their listeners, and loads the saved type. On
 * what 1 it dismisses the dialog and only shows an error toast, leaving those fields null.
 */
package cn.welrezo.truth.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.prefs.TypePreferences;
import cn.welrezo.truth.view.ShakeSensor;

import java.util.Random;

final class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			// random, vibrator and dataStore are set before loadItemsForType runs and before any
			// click or shake can use them.
			activity.random = new Random();
			activity.vibrator = (Vibrator) activity
					.getSystemService(Context.VIBRATOR_SERVICE);
			activity.dataStore = DataManager.getInstance(activity);
			activity.titleView = (TextView) activity
					.findViewById(R.id.main_tv_title);
			activity.prevButton = (ImageView) activity
					.findViewById(R.id.main_iv_pre);
			activity.settingButton = (ImageView) activity
					.findViewById(R.id.main_iv_setting);
			activity.titleView
					.setMovementMethod(ScrollingMovementMethod.getInstance());
			activity.titleView.setOnClickListener(activity);
			activity.prevButton.setOnClickListener(activity);
			activity.settingButton.setOnClickListener(activity);
			// Once shakeSensor is non-null, onResume and onPause register and unregister it.
			activity.shakeSensor = new ShakeSensor(activity);
			activity.shakeSensor.setListener(new DataUpdateListener(activity));
			// The saved type is read last so that titleView and the helpers are ready and
			// loadItemsForType does not return early.
			activity.currentType = TypePreferences.getTypeValue(activity);
			activity.loadItemsForType(activity.currentType);
			break;
		case 1:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			Toast.makeText(activity, "数据库出错", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
