/*
 * Callback from DataAdapter with the new row count after each data change.
 */
package cn.welrezo.truth.view;

public interface CountListener {
	public void onCountChanged(int count);
}
