/*
 * Switches SettingActivity between its data list and its no-data text whenever the adapter reports
 * a new item count.
 */
package cn.welrezo.truth.ui;

import android.view.View;

import cn.welrezo.truth.view.CountListener;

final class ItemCountListener implements CountListener {

	final SettingActivity activity;

	ItemCountListener(SettingActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cn.welrezo.truth.view.CountListener#onCountChanged(int)
	 */
	@Override
	public final void onCountChanged(int count) {
		// A count of zero or below shows the no-data text and hides the list.
		if (count > 0) {
			this.activity.dataList.setVisibility(View.VISIBLE);
			this.activity.noDataView.setVisibility(View.GONE);
		} else {
			this.activity.dataList.setVisibility(View.GONE);
			this.activity.noDataView.setVisibility(View.VISIBLE);
		}
	}
}
