/*
 * Runs 1000 ms after WelcomeActivity starts. If splashAd.a() returns true it calls
 * splashAd.a(activity); otherwise it opens MainActivity after another 1000 ms.
 */
package cn.welrezo.truth.ui;

import android.os.Handler;

final class SplashTimeoutRunnable implements Runnable {

	final WelcomeActivity activity;

	SplashTimeoutRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.splashAd.a()) {
			this.activity.splashAd.a(this.activity);
		} else {
			new Handler().postDelayed(new OpenMainRunnable(activity), 1000);
		}
	}
}
