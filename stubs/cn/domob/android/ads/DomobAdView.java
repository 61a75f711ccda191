/*
 * Stand-in for the Domob ad SDK's banner view, which no registry serves. It is an empty View: no
 * ad is fetched or shown.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {

	public DomobAdView(Context context, String publisherId, String size) {
		super(context);
	}
}
