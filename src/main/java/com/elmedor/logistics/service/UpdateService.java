/*
 * Runs one download on a worker thread for each start command and reports it in a single progress
 * notification. When the stream ends, the notification is removed and the installer is opened on
 * the downloaded file through a FileProvider URI. On an IOException the notification is left as a
 * dismissible failure note instead. In both of these cases the service then stops itself, and it
 * is not restarted if the system kills it.
 */
package com.elmedor.logistics.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version named by the extras "app_name" and "down_url" into the app's external
 * files folder, showing the progress in a notification, then hands the file to the installer.
 */
public class UpdateService extends Service {
    /**
     * Every download uses this id, so a second download replaces the notification of the first.
     */
    private static final int NOTIFY_ID = 1;
    private static final String CHANNEL_ID = "update";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String appName = intent.getStringExtra("app_name");
        final String downUrl = intent.getStringExtra("down_url");
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8 on; the app name becomes the channel's
        // visible name, and low importance keeps the updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName)
                .setContentText("正在下载 0%")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name comes from the "app_name" extra, and FileOutputStream overwrites
                // any earlier file of that name.
                File file = new File(getExternalFilesDir(null), appName + ".apk");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(downUrl).openConnection();
                    // getContentLength returns -1 when the server sends no length; the percent
                    // then stays 0 and the notification is never refreshed.
                    long total = connection.getContentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The notification is refreshed once per whole percent, not per block.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // shown holds the last percent posted. For example, with total
                            // 2,000,000 bytes the first refresh comes once done reaches 20,000,
                            // since 20,000 * 100 / 2,000,000 = 1.
                            if (percent != shown) {
                                shown = percent;
                                manager.notify(NOTIFY_ID, builder.setProgress(100, percent, false)
                                        .setContentText("正在下载 " + percent + "%").build());
                            }
                        }
                    }
                    // The progress notification is cleared before the installer opens, so it does
                    // not stay on screen during the install.
                    manager.cancel(NOTIFY_ID);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(FileProvider.getUriForFile(UpdateService.this, "com.elmedor.logistics.provider", file),
                            "application/vnd.android.package-archive");
                    // NEW_TASK is needed to start an activity from a service context, and the read
                    // grant lets the installer open the provider URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                } catch (IOException e) {
                    // Dropping ongoing lets the user dismiss the note, and setProgress(0, 0,
                    // false) removes the progress bar.
                    manager.notify(NOTIFY_ID, builder.setOngoing(false).setProgress(0, 0, false)
                            .setContentText("下载失败").build());
                }
                stopSelf();
            }
        }).start();
        // START_NOT_STICKY keeps the system from restarting the service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }
}
