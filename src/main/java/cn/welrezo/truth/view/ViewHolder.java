/*
 * Caches a row's views and is stored as the row view's tag, so getView skips repeated lookups.
 */
package cn.welrezo.truth.view;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView positionView;
	TextView titleView;
	ImageView deleteView;
	final DataAdapter adapter;
	
	ViewHolder(DataAdapter adapter) {
		this.adapter = adapter;
	}
}
