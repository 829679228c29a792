package com.elmedor.logistics;

import android.provider.Settings;

import com.elmedor.logistics.base.MyApplication;

/** The app on a device that has its ANDROID_ID before the app starts (under Robolectric it has none until a test sets it). */
public class DeviceApplication extends MyApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-01");
        super.onCreate();
    }
}
