package cn.welrezo.truth.prefs;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 版本信息
 */
public final class VersionInfo {

    /**
     * Returns the manifest's versionName, or an empty string when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
