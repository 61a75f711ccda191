/*
 * Passes shake events from ShakeSensor to MainActivity.shuffleTitle, so each shake picks a random
 * title in the same way as tapping the title.
 */
package cn.welrezo.truth.ui;

import cn.welrezo.truth.view.ShakeListener;

final class DataUpdateListener implements ShakeListener {

    final MainActivity activity;

    DataUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.welrezo.truth.view.ShakeListener#onShake()
     */
    @Override
    public final void onShake() {
        activity.shuffleTitle();
    }
}
