/*
 * Fired by AddDataDialog after each non-blank submit, saved or not.
 */
package cn.welrezo.truth.ui;

public interface OnDataChangedListener {
    void onDataChanged();
}
