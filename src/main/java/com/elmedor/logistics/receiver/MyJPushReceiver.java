/*
 * Handles JPush custom messages and tag and alias operation results. For a custom message, the
 * extra field is parsed as JSON and a string is read under a fixed key. Tag, tag-check and alias
 * results are each passed first to the shared JPushManager singleton, and then to the base
 * receiver's own handling.
 */
package com.elmedor.logistics.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        try {
            // The extra text must be a JSON object that holds the key; malformed text or a missing
            // key throws JSONException, which is only printed, so the message is dropped.
            JSONObject extraJson = new JSONObject(customMessage.extra);
            String messageReceivedExtrasKey = extraJson.getString("message extras key");    //这里的key就是客户端设置的key

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // JPushManager sees the result before the superclass handler runs; the two checks below
        // follow the same order.
        JPushManager.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushManager.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushManager.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
