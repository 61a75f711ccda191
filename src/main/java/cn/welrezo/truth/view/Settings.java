package cn.welrezo.truth.view;

/**
 * Process-wide flag held in a static field. It defaults to false, and is set after the user adds
 * a prompt of their own, so MainActivity reloads the type 3 list.
 */
public final class Settings {
	public static boolean myDataChanged = false;
}
