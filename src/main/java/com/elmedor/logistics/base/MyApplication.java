/*
 * Application subclass that holds process-wide state: static location, version and activity
 * fields, plus lists of activities and notice dialogs. onCreate publishes the instance and
 * context, reads the installed versionName and registers lifecycle callbacks. Those callbacks
 * track each activity created afterwards and the one last resumed. It then calls
 * LoginAndRegisterImpl.Initialization. exit() finishes every tracked activity, and addNoticeDialog
 * and dialogDissMiss treat the notice dialogs as a stack that is closed newest first.
 */
package com.elmedor.logistics.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static MyApplication instance;
    /**
     * The application context, so holding it statically keeps no activity alive; null until
     * onCreate runs.
     */
    public static Context context;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whatever thread
     * posts it.
     */
    public static Handler mhandler = new Handler(Looper.getMainLooper());
    /**
     * Changed on every resume and cleared only when that same activity is destroyed, so it can
     * point to a paused or stopped activity.
     */
    public static Activity currentActivity;
    public static Activity mainActivity;
    public static String serverVersion;
    public static String localVersion;
    public static String isForcedUpdate;
    public static boolean SUBMIT_SUCCESS;
    /**
     * Position and speed are held as strings, not numbers; lon and lat read "0.000000" until
     * something assigns them.
     */
    public static String lon = "0.000000";
    public static String lat = "0.000000";
    public static String lastLat = "";
    public static String lastLon = "";
    public static String speed = "0.0";
    public static String addressString = "";
    public static boolean locationSuccess;
    public static int diagnosticType;

    public boolean upDate = true;
    public String url_lange;
    public boolean version_Toast = true;
    /**
     * Because the reference is weak, it alone does not keep an activity in memory, and get() can
     * return null.
     */
    public WeakReference<Activity> mCurrentActivity;
    /**
     * Activities created since onCreate and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final List<AlertDialog> noticeDialogs = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        try {
            // The installed package's versionName; left null if the lookup throws.
            localVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            localVersion = null;
        }
        // Registered during onCreate, so only activities created after this point are tracked.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                mCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A no-op if exit() already cleared the list.
                activities.remove(activity);
                // A background activity that is destroyed leaves the foreground one in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // Runs last, after instance and context are set.
        LoginAndRegisterImpl.Initialization(this);
    }

    /**
     * Dialogs stay listed after they close; dialogDissMiss drops closed ones as it passes them.
     */
    public void addNoticeDialog(AlertDialog dialog) {
        noticeDialogs.add(dialog);
    }

    /**
     * Dismisses the most recent notice dialog that is still showing and forgets the ones
     * already closed.
     */
    public void dialogDissMiss() {
        // With [A showing, B showing, C closed], the loop removes C, then removes and dismisses B
        // and returns, leaving [A]; if none is showing, the list ends empty.
        for (int i = noticeDialogs.size() - 1; i >= 0; i--) {
            AlertDialog dialog = noticeDialogs.remove(i);
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
        }
    }

    public void exit() {
        // Loops over a copy so that changes to the live list cannot break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once; each later onActivityDestroyed then finds nothing to remove.
        activities.clear();
    }
}
