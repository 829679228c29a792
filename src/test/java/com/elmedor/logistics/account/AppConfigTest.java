/*
 * Checks that the configuration fetched at app start is saved, and that the update check it feeds
 * runs after the install permission is granted from the settings screen.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The configuration the app fetches at start, and the update check it feeds when the server has this version. */
public class AppConfigTest extends AccountBase {

    @Test
    public void startFetchesTheConfigAndTheCheckFindsThisVersionCurrent() {
        // The fetch is asynchronous, so the test waits for the saved interval instead of reading
        // it at once.
        assertTrue(waitUntil(() -> "60".equals(pref("interval"))));
        assertEquals("1.0.0", MyApplication.serverVersion);
        assertEquals("http://files.example:8190/file/app/logistics.apk", pref("downUrl"));
        // The download URL is kept both in the prefs and on the application object.
        assertEquals(pref("downUrl"), MyApplication.getInstance().url_lange);

        MainActivity main = login("carrier");
        // After login a dialog asks the user to allow installs from this app; its "go now" button
        // starts the unknown-sources settings screen.
        tapText(dialogWith("请前往手机设置中，设置允许应用内安装其他应用，如不设置将影响App正常使用"), "立即前往");
        Intent settings = nextStarted(i -> Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(i.getAction()));
        assertNotNull(settings);
        // The permission is granted before the settings result is delivered, as if the user had
        // switched it on there.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        // The server version matches, so the check only reports that this version is current.
        assertEquals("您当前版本已是最新", latestToast());
    }
}
