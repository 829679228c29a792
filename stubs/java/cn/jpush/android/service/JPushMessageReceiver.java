// Stand-in for the JPush client's JPushMessageReceiver: the app's subclass, registered in the manifest for the
// cn.jpush.android.intent.RECEIVE_MESSAGE action, gets custom messages and the results of alias operations.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

/**
 * Routes each broadcast by its extra: an alias result goes to onAliasOperatorResult, otherwise a
 * custom message goes to onMessage, and an intent with neither is ignored. deliverAliasResult is
 * the sending half that JPushInterface calls.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ALIAS_RESULT = "alias_result";

    public static void deliverAliasResult(Context context, JPushMessage result) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_ALIAS_RESULT, result));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_ALIAS_RESULT)) {
            onAliasOperatorResult(context, (JPushMessage) intent.getSerializableExtra(EXTRA_ALIAS_RESULT));
        } else if (intent.hasExtra(EXTRA_MESSAGE)) {
            onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
