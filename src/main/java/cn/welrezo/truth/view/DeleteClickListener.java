/*
 * Deletes the record from the database first and, only on success, from the adapter's list.
 * ArrayAdapter.remove then triggers the refresh and the count update.
 */
package cn.welrezo.truth.view;

import android.view.View;

import cn.welrezo.truth.model.Record;

final class DeleteClickListener implements View.OnClickListener {
	final DataAdapter adapter;
	private final Record record;

	DeleteClickListener(DataAdapter adapter, Record r) {
		this.adapter = adapter;
		this.record = r;
	}

	@Override
	public void onClick(View v) {
		if (this.adapter.manager.remove(this.record)) {
			this.adapter.items.remove(this.record);
			this.adapter.remove(this.record);
		}
	}
}
