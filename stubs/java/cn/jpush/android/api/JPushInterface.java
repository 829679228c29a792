// Stand-in for the JPush client's JPushInterface. No push service is reached: the device registers locally on first
// use (a random registration id kept in the app's preferences, announced with the REGISTRATION broadcast), the alias
// is kept there too, and each alias operation's result goes back to the app's JPushMessageReceiver as a broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static String getRegistrationID(Context context) {
        String id = store(context).getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            store(context).edit().putString("registration_id", id).apply();
            context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                    .setPackage(context.getPackageName())
                    .putExtra("cn.jpush.android.REGISTRATION_ID", id));
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        getRegistrationID(context);
        store(context).edit().putString("alias", alias).apply();
        JPushMessageReceiver.deliverAliasResult(context, new JPushMessage(sequence, alias, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        store(context).edit().remove("alias").apply();
        JPushMessageReceiver.deliverAliasResult(context, new JPushMessage(sequence, null, 0));
    }
}
