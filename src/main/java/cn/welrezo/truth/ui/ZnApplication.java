/*
 * An Application subclass whose onCreate only runs the platform default, adding no shared state.
 */
package cn.welrezo.truth.ui;

import android.app.Application;

public class ZnApplication extends Application  {
    
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
