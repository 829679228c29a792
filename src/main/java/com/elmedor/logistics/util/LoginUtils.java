package com.elmedor.logistics.util;

import android.app.Activity;
import android.content.Context;

import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.defaultView.LoadingDialog;

public class LoginUtils {

    /**
     * Shows and returns a loading dialog. A dialog needs an activity window, so a non-activity
     * context is replaced by the activity in front.
     */
    public static LoadingDialog setDialog_wait(Context context, String type) {
        if (!(context instanceof Activity) && MyApplication.currentActivity != null) {
            context = MyApplication.currentActivity;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }
}
