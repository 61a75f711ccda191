/*
 * Runs DatabaseHelper.copyFromAssets off the main thread, then posts the outcome to MainActivity's
 * handler: what 0 on success, or what 1 when any exception is thrown.
 */
package cn.welrezo.truth.ui;

import android.os.Message;

import cn.welrezo.truth.storage.DatabaseHelper;

final class DataLoadThread extends Thread {

	final MainActivity activity;

	DataLoadThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(activity);
			dbHelper.copyFromAssets();
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}
}
