/*
 * Shows messages through one shared Toast, so a new message replaces the text of the popup already
 * on screen instead of queueing another. Both overloads follow the same steps and differ only in
 * which context creates the Toast.
 */
package com.elmedor.logistics.defaultView;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.elmedor.logistics.base.MyApplication;

/**
 * 自定义toastview
 */

public class MyToastView {
    /**
     * Created on the first successful call and reused after that; it stays null if creation fails.
     */
    private static Toast mToast;

    public static final int AIRPLAY_MESSAGE_HIDE_TOAST = 1;

    public static void showToast(String msg, Context context) {
        if (mToast == null) {
            try {
                // Built from the application context, so the cached Toast does not keep the
                // caller's activity alive.
                mToast = Toast.makeText(context.getApplicationContext(),
                        msg, Toast.LENGTH_LONG);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            } catch (Exception e) {
                // On failure nothing is shown, and the next call tries to create the Toast again.
                mToast = null;
                return;
            }
        } else {
            try {
                mToast.setText(msg);
            } catch (Exception e) {
            }
            // 0 equals Toast.LENGTH_SHORT, so only the first message uses the long duration and
            // later ones use the short one.
            mToast.setDuration(0);
        }
        mToast.show();
    }

    public static void showToast(String msg) {
        if (mToast == null) {
            try {
                // Same as above, but takes the context from MyApplication for callers that have
                // none at hand.
                mToast = Toast.makeText(MyApplication.getContext(),
                        msg, Toast.LENGTH_LONG);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            } catch (Exception e) {
                mToast = null;
                return;
            }
        } else {
            try {
                mToast.setText(msg);
            } catch (Exception e) {
            }
            mToast.setDuration(0);
        }
        mToast.show();
    }

}
