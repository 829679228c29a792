package com.elmedor.logistics.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.elmedor.logistics.defaultView.MyToastView;

public class PermissionsUtils {
    private static PermissionsUtils instance;

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    /**
     * Tells the user when a requested permission was refused; the app asks again on its next start.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                MyToastView.showToast("部分权限未开启，定位等功能可能无法使用，请在设置中开启", activity);
                return;
            }
        }
    }
}
