package com.elmedor.logistics.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.service.UpdateService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The server offers a newer version: the update dialog at the main screen downloads it from the stand-in. */
public class UpdateTest extends AccountBase {

    @BeforeClass
    public static void newerVersion() {
        server.table("config").get(0).addProperty("version", "1.0.1");
    }

    @AfterClass
    public static void sameVersion() {
        server.table("config").get(0).addProperty("version", "1.0.0");
        MyApplication.serverVersion = null;
    }

    @Test
    public void confirmingTheUpdateDownloadsTheNewVersion() throws Exception {
        assertTrue(waitUntil(() -> "1.0.1".equals(MyApplication.serverVersion)));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        login("carrier");
        TextView confirm = dialogWith("发现新版本,建议立即更新使用。").findViewById(R.id.bt2_queding);
        confirm.performClick();
        assertEquals("下载中...", confirm.getText().toString());

        Intent update;
        do update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!update.getComponent().getClassName().equals(UpdateService.class.getName()));
        String url = update.getStringExtra("down_url");
        assertEquals("http://files.example:8190/file/app/logistics.apk", url);
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), update.getStringExtra("app_name") + ".apk");
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }
}
