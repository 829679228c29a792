package com.elmedor.logistics.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmedor.logistics.base.MyApplication;

/**
 * getSharedPreferences selects the file that the following setData calls write to; the getters
 * name their file themselves.
 */
public class PreforenceUtils {
    private static SharedPreferences sp;

    public static SharedPreferences getSharedPreferences(String file) {
        sp = open(file);
        return sp;
    }

    public static void setData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void setData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getStringData(String file, String key) {
        return open(file).getString(key, "");
    }

    public static boolean getBooleanData(String file, String key) {
        return open(file).getBoolean(key, false);
    }

    /**
     * Stores the "remember login" box, which LoginActivity reads back from the userCode file.
     */
    public static void setchecklogin(boolean check) {
        open("userCode").edit().putBoolean("checkboxBoolean", check).apply();
    }

    private static SharedPreferences open(String file) {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
