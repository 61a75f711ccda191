/*
 * Closes HelpActivity after storing "status" as false in the "first" preferences. MainActivity
 * reads that key with a default of true, so help stops opening by itself on later launches.
 */
package cn.welrezo.truth.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

final class HelpCloseListener implements OnClickListener {

	final HelpActivity helpActivity;

	HelpCloseListener(HelpActivity activity) {
		this.helpActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		Context ctx = v.getContext();
		SharedPreferences settings = ctx.getSharedPreferences("first", Context.MODE_PRIVATE);
		settings.edit().putBoolean("status", false).commit();
		this.helpActivity.finish();
	}
}
