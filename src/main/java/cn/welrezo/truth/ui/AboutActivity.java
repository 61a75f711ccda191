/*
 * Shows the version string from VersionInfo and a 320x50 ad view, and on leaving starts
 * MainActivity with a fade-in and bottom-out transition.
 */
package cn.welrezo.truth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;
import cn.welrezo.truth.dm.R;
import cn.welrezo.truth.prefs.VersionInfo;

/**
 *<pre>
 * Module:  AboutActivity
 *  
 * Description: 关于
 *  
 * Notes:
 *
 *</pre>
 */
public class AboutActivity extends Activity {

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_main);
        TextView tv = (TextView)findViewById(R.id.about_tv_version);
        // The label reads "version:" followed directly by the VersionInfo result, with no space
        // between them.
        tv.setText("version:" + VersionInfo.getVersion(this));
        RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.adcontainer);
        DomobAdView adView = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
        adContainer.addView(adView);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() on every finish call, so closing this screen by any path asks
        // for MainActivity, and the transition set next applies to that switch.
        Intent openMain = new Intent(AboutActivity.this, MainActivity.class);
        startActivity(openMain);
        overridePendingTransition(android.R.anim.fade_in, R.anim.bottom_out_anim);
    }
}
