package com.elmedor.logistics.util;

import android.os.Environment;

import com.elmedor.logistics.base.MyApplication;

public class ReadConfigTXTUtil {

    /**
     * The root of the external storage when it is mounted, else the app's own files folder.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return MyApplication.getContext().getFilesDir().getPath();
    }
}
