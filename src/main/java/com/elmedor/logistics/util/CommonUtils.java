/*
 * Shared helpers for network checks, blank-string tests, starting screens, timestamps and
 * uploading one track point. submitLocation checks connectivity first and records the point in
 * MyApplication's last-position fields before the request goes out. It reports the outcome only
 * through the static SUBMIT_SUCCESS flag, which is set later, when the reply or the error arrives.
 */
package com.elmedor.logistics.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.HistoryPointEntity;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class CommonUtils {

    /**
     * Toasts and returns false when there is no network, so callers skip their request.
     */
    public static boolean getNetworkRequest(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        MyToastView.showToast(context.getString(R.string.toast_network_unavailable), context);
        return false;
    }

    public static boolean getNetworkStatus(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for null, blank and the text "null".
     */
    public static boolean isNull(String s) {
        // Because of trim, "  " counts as null; "null" must match exactly, so "NULL" or " null "
        // do not.
        return s == null || TextUtils.isEmpty(s.trim()) || "null".equals(s);
    }

    public static void launchActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a service or the application needs FLAG_ACTIVITY_NEW_TASK;
        // from an activity the new screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getNowTime() {
        // Uses the device's default time zone and a 24-hour clock, the same pattern TimeUtils
        // parses.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Sends one track point to /orderTrace/saveData. The submitted position becomes the last
     * position that the service's parked check compares with, and the reply sets SUBMIT_SUCCESS.
     */
    public static void submitLocation(Context context, HistoryPointEntity entity, String type) {
        // Offline: the flag is cleared, nothing is sent and the last position stays as it was.
        if (!getNetworkStatus(context)) {
            MyApplication.SUBMIT_SUCCESS = false;
            return;
        }
        // The last position moves before the reply, so it changes even when the upload later
        // fails.
        MyApplication.lastLat = entity.getLat();
        MyApplication.lastLon = entity.getLon();
        HashMap<String, String> map = new HashMap<>();
        // The server field takes a JSON array, so the single point is wrapped in a one-element
        // list.
        map.put("points", new Gson().toJson(Collections.singletonList(entity)));
        HttpUtils.submitTrace(map, new Consumer<NormalResultBean>() {
            @Override
            public void accept(NormalResultBean bean) throws Exception {
                // Only code "0" counts as success; any other code, or an error below, clears the
                // flag.
                MyApplication.SUBMIT_SUCCESS = "0".equals(bean.getCode());
                LogUtils.e("submitLocation", bean.getCode() + " " + bean.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyApplication.SUBMIT_SUCCESS = false;
                LogUtils.e("submitLocation", throwable.getMessage());
            }
        });
    }
}
