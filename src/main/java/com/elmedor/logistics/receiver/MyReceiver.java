/*
 * Dispatches JPush broadcast intents by action string. Registration and message-received actions
 * are only logged. For a received notification, the alert text is checked for either of two
 * markers. When it has the form "content_type", type 1 plays a bundled sound and type 2 shows a
 * dialog over the current activity that can open the arrival schedule screen. Opened notifications
 * go to a handler with an empty body.
 */
package com.elmedor.logistics.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    /**
     * One dialog helper per receiver object; showDialog shows it and then sets its click
     * callbacks.
     */
    private CommonDialogUtil commonDialogUtil=new CommonDialogUtil();

    @Override
    public void onReceive(Context context, Intent intent) {
            // Extras are read once for every action, but only the two notification branches use
            // them.
            Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");

            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String alert = bundle.getString("cn.jpush.android.ALERT");
            // Alerts with neither marker skip the type parsing and go straight to
            // receivingNotification.
            boolean xinhuoyuan=alert.contains("新货源单");
            boolean daoHuoJH=alert.contains("到货计划");
            if(xinhuoyuan||daoHuoJH){
                // 格式为 "内容_类型"：1 播放提示音，2 弹出对话框
                String[] message=alert.split("_");
                // For example, "x_1" splits into ["x","1"] and plays the sound. "a_b_2" gives
                // three parts and does nothing. "x_" gives ["x"], because split drops trailing
                // empty strings, so it also does nothing.
                if(message.length==2){
                    if("1".equals(message[1])){
                        toPlay(context);
                }else if("2".equals(message[1])){
                    // Only the content before the underscore becomes the dialog body.
                    showDialog(message[0]);
                    }
                }
            }
            // Runs for every received notification, whether or not a marker or type matched.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }

    /**
     * 来新单提示的问题。
     * @param context
     */
    private void toPlay(Context context){
        //在申明一个MediaPlayer类对象的时候就直接可以通过create方法来进行初始化
        final MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), R.raw.yxhyd);
        player.setVolume(100, 100);
        player.start();
        // The player releases itself when playback completes, so each call creates and frees its
        // own instance.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
            }
        });

    }

    private void player(Context context) {
    }

    private void receivingNotification(Context context, Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // Any exception thrown here is swallowed, so notification handling continues.
            player(context);
        } catch (Exception e) {

        }

    }
    private void openNotification(Context context, Bundle bundle){

    }
    private void showDialog(String message){
        // The dialog needs an activity window; with no activity recorded in MyApplication, nothing
        // is shown.
        if(MyApplication.currentActivity!=null){
            commonDialogUtil.showDialog(MyApplication.currentActivity, "是否查看", message);
            // Both buttons dismiss through MyApplication's dialogDissMiss; confirm then opens
            // NoticeOfArrivalScheduleActivity.
            commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                @Override
                public void cancleMethod(AlertDialog alertDialog) {
                    MyApplication.getInstance().dialogDissMiss();
                }

                @Override
                public void confirmMethod(AlertDialog alertDialog) {
                    MyApplication.getInstance().dialogDissMiss();
                    // currentActivity is read again at click time, so the launch uses whichever
                    // activity is current then, not the one the dialog was shown on.
                    CommonUtils.launchActivity(MyApplication.currentActivity, NoticeOfArrivalScheduleActivity.class);
                }
            });
        }

    }
}
