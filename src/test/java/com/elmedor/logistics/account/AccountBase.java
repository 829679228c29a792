/*
 * Shared steps for the account tests, all built on the test base. They find the next activity of
 * this app that was started and launch it with the same intent, tap tabs and dialog texts and then
 * let the main looper run, read the saved login prefs, and look up rows in the server's tables. A
 * method run after each test puts the install permission back.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.util.PreforenceUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the account job tests: login to the main screen, started screens, tabs, dialogs, login prefs. */
abstract class AccountBase extends AppTestBase {

    /** Robolectric keeps this across tests; the device default is off. */
    @After
    public void noInstallPermission() {
        // AppConfigTest turns this on, so it is reset after every test in the subclasses.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /** The next screen of this app that was started. */
    static Intent screen() {
        // Only explicit intents for this package match, so an implicit settings intent with a null
        // component is skipped. The result is null when nothing matched, as LoginTest asserts.
        return nextStarted(i -> i.getComponent() != null && i.getComponent().getPackageName().equals("com.elmedor.logistics"));
    }

    /**
     * If nothing was started, next is null and the class check throws before any launch. Launching
     * with the started intent keeps its extras.
     */
    static <T extends Activity> T open(Class<T> type) {
        Intent next = screen();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /**
     * The index is zero-based, so 3 is the fourth tab. idle lets the fragment switch finish before
     * the caller looks at it.
     */
    static void tapTab(MainActivity main, int barId, int index) {
        ((ViewGroup) main.findViewById(barId)).getChildAt(index).performClick();
        idle();
    }

    /**
     * This returns the first visible fragment in the manager's order, or null if none is visible.
     */
    static Fragment shownFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /**
     * All login values live in the "loginInfo" prefs file. The tests expect an empty string for a
     * key that holds no login.
     */
    static String pref(String key) {
        return PreforenceUtils.getStringData("loginInfo", key);
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * The button is found by its text in the dialog's own window, then clicked, and the looper is
     * run.
     */
    static void tapText(Dialog dialog, String text) {
        withText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /**
     * Polls, because these toasts come after a server reply.
     */
    static boolean toastShown(String text) {
        return waitUntil(() -> text.equals(latestToast()));
    }

    /**
     * Rows without the field are skipped, and null is returned when no row matches. Tests edit the
     * returned row in place to change what the server answers later.
     */
    static JsonObject record(String table, String field, String value) {
        return server.table(table).stream().filter(o -> o.has(field) && value.equals(o.get(field).getAsString())).findFirst().orElse(null);
    }
}
