/*
 * Stand-in for the Domob ad SDK's start-up call, which no registry serves. It does nothing.
 */
package cn.domob.android.ads;

import android.content.Context;

public class s {
	public static void a(Context context, String publisherId) {
	}
}
