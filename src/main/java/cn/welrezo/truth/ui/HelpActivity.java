/*
 * Shows the help screen from the help layout and gives its close control a listener bound to this
 * activity, which finishes the activity when tapped.
 */
package cn.welrezo.truth.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.welrezo.truth.dm.R;

/**
 *<pre>
 * Module:  HelpActivity
 *  
 * Description: 帮助
 *  
 * Notes:
 *
 *</pre>
 */
public class HelpActivity extends Activity {

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        findViewById(R.id.help_tv_close).setOnClickListener(new HelpCloseListener(this));
    }
}
