/*
 * Sets the server config to version 1.0.1 for the whole class and restores 1.0.0 afterwards, so
 * every app start here reads a newer version and shows the update dialog after login. Each test
 * waits for that config to reach MyApplication's statics before logging in. It then confirms the
 * dialog and pulls the started UpdateService intent from the application's queue. The first test
 * runs the service and compares the installed apk with the served bytes; the second checks that a
 * forced dialog cannot be dismissed.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.service.UpdateService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The server offers a newer version: the update dialog at the main screen downloads it from the stand-in. */
public class UpdateTest extends AccountBase {

    /**
     * Runs before any app start in the class, so the first config read already sees 1.0.1.
     */
    @BeforeClass
    public static void newerVersion() {
        server.table("config").get(0).addProperty("version", "1.0.1");
    }

    @AfterClass
    public static void sameVersion() {
        server.table("config").get(0).addProperty("version", "1.0.0");
    }

    /** The config answer of one test's app start stays in statics; the next test waits for its own. */
    @After
    public void forgetConfig() {
        MyApplication.serverVersion = null;
        MyApplication.isForcedUpdate = null;
    }

    @Test
    public void confirmingTheUpdateDownloadsTheNewVersion() throws Exception {
        // Without this wait the dialog could be checked before the version answer arrives.
        assertTrue(waitUntil(() -> "1.0.1".equals(MyApplication.serverVersion)));
        // Installs are allowed so the download ends in an install intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        login("carrier");
        // bt2_queding is the confirm button of the two-button row.
        TextView confirm = dialogWith("发现新版本,建议立即更新使用。").findViewById(R.id.bt2_queding);
        confirm.performClick();
        assertEquals("下载中...", confirm.getText().toString());

        // Started services come off the queue in order, and the loop skips everything but
        // UpdateService. If the queue runs dry, getNextStartedService returns null and the loop
        // ends in a NullPointerException.
        Intent update;
        do update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!update.getComponent().getClassName().equals(UpdateService.class.getName()));
        String url = update.getStringExtra("down_url");
        assertEquals("http://files.example:8190/file/app/logistics.apk", url);
        // Runs the service synchronously with the captured intent.
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        Intent install = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The service saves the apk as the app_name extra plus ".apk" under the external files
        // dir; its bytes must equal those served at the URL.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), update.getStringExtra("app_name") + ".apk");
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    /** The app starts (lazily) after the stand-in's config turns forced, so its start-up initConfig reads it. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aForcedUpdateCannotBePutOff() {
        // The key is used as spelled. This must come before the getApplication call below, since
        // that call is what first starts the lazy app.
        server.table("config").get(0).addProperty("forceUpate", "true");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(waitUntil(() -> "true".equals(MyApplication.isForcedUpdate)));
        login("carrier");
        Dialog dialog = dialogWith("发现新版本,建议立即更新使用。");
        // A forced update hides the two-button row and cannot be cancelled; back leaves the dialog
        // up.
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_doublebtn).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable() || shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        TextView confirm = dialog.findViewById(R.id.bt_queding);
        confirm.performClick();
        assertEquals("下载中...", confirm.getText().toString());
        // After the tap the single confirm button is disabled and the dialog stays up during the
        // download.
        assertFalse(confirm.isClickable());
        assertTrue(dialog.isShowing());
        Intent update;
        do update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!update.getComponent().getClassName().equals(UpdateService.class.getName()));
        // The download URL comes straight from the config's downloadUrl.
        assertEquals(server.table("config").get(0).get("downloadUrl").getAsString(), update.getStringExtra("down_url"));
    }
}
