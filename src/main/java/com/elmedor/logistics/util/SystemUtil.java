/*
 * Reads device and app identity values: ANDROID_ID from secure settings, the installed version
 * name from PackageManager, and brand, model and OS release from Build. Each lookup that needs a
 * context uses MyApplication's context, so no activity is required.
 */
package com.elmedor.logistics.util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.elmedor.logistics.base.MyApplication;

public class SystemUtil {

    public static String getDeviceId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion() {
        try {
            return MyApplication.getContext().getPackageManager()
                    .getPackageInfo(MyApplication.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns empty text when the package lookup fails, instead of throwing.
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
