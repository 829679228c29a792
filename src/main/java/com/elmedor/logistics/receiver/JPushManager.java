/*
 * Keeps one shared instance that sends alias set and delete requests to the push service, each
 * with a fresh sequence number, and logs the tag and alias results the service reports back. Each
 * result carries the sequence of its request, so a log line can be matched to the setAlias or
 * deleteAlias call that caused it.
 */
package com.elmedor.logistics.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sets and removes the push alias (the user code) so pushes reach the signed-in user, and logs
 * the results the push service hands back through MyJPushReceiver.
 */
public class JPushManager {
    private static final String TAG = "JPushManager";
    private static JPushManager instance;
    /**
     * Raised before every alias request, so the first request goes out with 1 and each later one
     * with the next number.
     */
    private int sequence;

    /**
     * Created on first use under the class lock, so concurrent first calls still share one
     * instance.
     */
    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    public void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "tags " + jPushMessage.getTags() + " sequence=" + jPushMessage.getSequence()
                + " errorCode=" + jPushMessage.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "check tags " + jPushMessage.getTags() + " sequence=" + jPushMessage.getSequence()
                + " errorCode=" + jPushMessage.getErrorCode());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // An error code of 0 means the alias change took effect; any other code is logged at error
        // level with the alias and sequence.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "alias " + jPushMessage.getAlias() + " sequence=" + jPushMessage.getSequence() + " done");
        } else {
            Log.e(TAG, "alias " + jPushMessage.getAlias() + " sequence=" + jPushMessage.getSequence()
                    + " failed, errorCode=" + jPushMessage.getErrorCode());
        }
    }
}
