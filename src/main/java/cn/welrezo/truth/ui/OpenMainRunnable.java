/*
 * Starts MainActivity and finishes WelcomeActivity, so pressing back from the main screen does not
 * return to the welcome screen.
 */
package cn.welrezo.truth.ui;

import android.content.Intent;

final class OpenMainRunnable implements Runnable {
    final WelcomeActivity activity;

    OpenMainRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        
    }
}
