/*
 * Reloads SettingActivity's list after an entry is submitted and sets Settings.myDataChanged,
 * which MainActivity.onStart checks to reload type 3.
 */
package cn.welrezo.truth.ui;

import cn.welrezo.truth.view.Settings;

final class AddDataSubmitListener implements OnDataChangedListener {
	
	final SettingActivity activity;

	AddDataSubmitListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataChanged() {
		this.activity.adapter.reload();
		Settings.myDataChanged = true;
	}
}
