/*
 * The r callback handed to the q in WelcomeActivity. Each method logs, and b() also opens
 * MainActivity after 1000 ms.
 */
package cn.welrezo.truth.ui;

import android.os.Handler;
import android.util.Log;

import cn.domob.android.ads.r;

final class SplashListener implements r {

    final WelcomeActivity activity;
    
    SplashListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        Log.i("DomobSDKDemo", "onSplashStart");
    }

    @Override
    public final void b() {
        Log.i("DomobSDKDemo", "onSplashClosed");
        new Handler().postDelayed(new OpenMainRunnable(activity), 1000);
    }

    @Override
    public final void c() {
        // Nothing opens MainActivity from this callback.
        Log.i("DomobSDKDemo", "onSplashLoadFailed");
    }
}
