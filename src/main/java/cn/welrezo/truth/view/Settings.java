package cn.welrezo.truth.view;

/**
 * Process-wide flag held in a static field. It defaults to false.
 */
public final class Settings {
	public static boolean enabled = false;
}
