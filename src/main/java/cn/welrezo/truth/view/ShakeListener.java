/*
 * Callback ShakeSensor invokes when a sampled movement exceeds its shake threshold.
 */
package cn.welrezo.truth.view;

public interface ShakeListener {
	public void onShake();
}
