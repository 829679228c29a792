package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.util.PreforenceUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/** Helpers of the account job tests: login to the main screen, started screens, tabs, dialogs, login prefs. */
abstract class AccountBase extends AppTestBase {

    /** Robolectric keeps this across tests; the device default is off. */
    @After
    public void noInstallPermission() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /** The next started activity that matches, skipping others (permission requests), waiting for a reply that starts it. */
    static Intent started(Predicate<Intent> wanted) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && wanted.test(i)) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** The next screen of this app that was started. */
    static Intent screen() {
        return started(i -> i.getComponent() != null && i.getComponent().getPackageName().equals("com.elmedor.logistics"));
    }

    static <T extends Activity> T open(Class<T> type) {
        Intent next = screen();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    static void tapTab(MainActivity main, int barId, int index) {
        ((ViewGroup) main.findViewById(barId)).getChildAt(index).performClick();
        idle();
    }

    static Fragment shownFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    static String pref(String key) {
        return PreforenceUtils.getStringData("loginInfo", key);
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The showing dialog that shows this text, waiting for it. */
    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    static void tapText(Dialog dialog, String text) {
        withText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static boolean toastShown(String text) {
        return waitUntil(() -> text.equals(latestToast()));
    }

    static JsonObject record(String table, String field, String value) {
        return server.table(table).stream().filter(o -> o.has(field) && value.equals(o.get(field).getAsString())).findFirst().orElse(null);
    }

    /** Puts a record back as it was before a test changed it. */
    static void restore(JsonObject record, JsonObject before) {
        record.keySet().clear();
        before.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
    }
}
