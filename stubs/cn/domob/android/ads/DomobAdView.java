/*
 * Stand-in for the Domob ad SDK's banner view, which no registry serves. It is an empty View of the
 * banner's size ("320x50", in dp): no ad is fetched or shown.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {
	private final int width;
	private final int height;

	public DomobAdView(Context context, String publisherId, String size) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		String[] sides = size.split("x");
		this.width = (int) (Integer.parseInt(sides[0]) * density);
		this.height = (int) (Integer.parseInt(sides[1]) * density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
