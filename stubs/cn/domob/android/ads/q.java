/*
 * Stand-in for the Domob ad SDK's splash ad, which no registry serves. It never has an ad ready;
 * showing one only tells the listener that the splash started and closed.
 */
package cn.domob.android.ads;

import android.app.Activity;
import android.content.Context;

public class q {
	private r listener;

	public q(Context context, String publisherId) {
	}

	public void a(r listener) {
		this.listener = listener;
	}

	public boolean a() {
		return false;
	}

	public void a(Activity activity) {
		if (listener != null) {
			listener.a();
			listener.b();
		}
	}
}
