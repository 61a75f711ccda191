/*
 * A start screen that creates a q for itself, registers a SplashListener on it, and schedules
 * SplashTimeoutRunnable after 1000 ms. MainActivity opens later through OpenMainRunnable from one
 * of those two paths.
 */
package cn.welrezo.truth.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.domob.android.ads.q;
import cn.welrezo.truth.dm.R;

/**
 * <pre>
 * Module:  WelcomeActivity
 *  
 * Description:引导页
 *  
 * Notes:
 *
 *</pre>
 */
public class WelcomeActivity extends Activity {

    /**
     * Package-private so that SplashTimeoutRunnable can call it.
     */
    q splashAd;

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wel_main);

        splashAd = new q(this, "YOUR_DOMOB_PUBLISHER_ID");
        splashAd.a(new SplashListener(this));
        
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 1000);
    }

}
