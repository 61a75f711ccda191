/*
 * List adapter for the user's own prompts. reload pulls every my_data row through DataManager into
 * items, and getCount, getItem and getView read that list rather than ArrayAdapter's internal one.
 * Each row shows a 1-based number, the title and a delete icon wired to DeleteClickListener. Every
 * notifyDataSetChanged, including those ArrayAdapter fires itself, reports the count to an
 * optional CountListener.
 */
package cn.welrezo.truth.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.manager.DataManager;
import cn.welrezo.truth.model.Record;

import java.util.ArrayList;

public final class DataAdapter extends ArrayAdapter {
	private Context context;
	private LayoutInflater inflater;
	private int layoutRes;
	/**
	 * Package-private so DeleteClickListener can drop a deleted record; null until reload runs or
	 * after a failed query.
	 */
	ArrayList items;
	private CountListener countListener;
	DataManager manager;
	
	public DataAdapter(Context context) {
		super(context, R.layout.data_item);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.layoutRes = R.layout.data_item;
		this.manager = DataManager.getInstance(this.context);
	}
	
	private Record getRecord(int position) {
		return (Record) this.items.get(position);
	}
	
	public void reload() {
		this.items = this.manager.getAll();
		this.notifyDataSetChanged();
	}
	
	public void setCountListener(CountListener countListener) {
		this.countListener = countListener;
	}
	
	public int getCount() {
		// A null list from a failed query shows as an empty list.
		return null == items ? 0 : items.size();
	}
	
	public Object getItem(int position) {
		return getRecord(position);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(layoutRes, parent, false);
			holder = new ViewHolder(this);
			holder.positionView = (TextView) convertView
					.findViewById(R.id.data_item_tv_pos);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.data_item_tv_title);
			holder.deleteView = (ImageView) convertView
					.findViewById(R.id.data_item_iv_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Record record = getRecord(position);
		// Positions start at zero, so the first row shows 1.
		holder.positionView.setText(position + 1 + "");
		holder.titleView.setText(record.getTitle());
		// A new listener on each bind ties the icon to the record shown now, since recycled views
		// get rebound.
		holder.deleteView.setOnClickListener(new DeleteClickListener(this, record));
		return convertView;
	}
	
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (null != this.countListener)
			this.countListener.onCountChanged(this.getCount());
	}
}
