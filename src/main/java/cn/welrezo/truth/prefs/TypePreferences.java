/*
 * Stores the one int that chooses which records the main screen draws from, in the "type_style"
 * preferences under "type_value".
 */
package cn.welrezo.truth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类型存储实现
 */
public final class TypePreferences {

    public static void setTypeValue(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences("type_style", Context.MODE_PRIVATE);
        prefs.edit()
             .putInt("type_value", value)
             .commit();
    }

    public static int getTypeValue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("type_style", Context.MODE_PRIVATE);
        // Returns 0 until a value has been saved.
        return prefs.getInt("type_value", 0);
    }
}
