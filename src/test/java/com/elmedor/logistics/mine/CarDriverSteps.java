package com.elmedor.logistics.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Steps the car and driver tests share: tabs, home grid, list rows, dialogs; records a test adds are taken away after it. */
abstract class CarDriverSteps extends AppTestBase {
    private final List<Runnable> undo = new ArrayList<>();

    @After
    public void undo() {
        synchronized (server) {
            undo.forEach(Runnable::run);
        }
    }

    /** Adds a record for this test only. */
    JsonObject fixture(String table, JsonObject record) {
        synchronized (server) {
            server.table(table).add(0, record);
        }
        undo.add(() -> server.table(table).remove(record));
        return record;
    }

    /** Puts the record back as it is now after the test. */
    void keep(JsonObject record) {
        JsonObject copy = record.deepCopy();
        undo.add(() -> {
            new ArrayList<>(record.keySet()).forEach(record::remove);
            copy.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        });
    }

    /** Takes a record the test makes through the app away after the test. */
    void cleanUp(String table, String field, String value) {
        undo.add(() -> server.table(table).removeIf(o -> o.has(field) && value.equals(o.get(field).getAsString())));
    }

    static JsonObject record(String table, String field, String value) {
        return records(table, o -> o.has(field) && value.equals(o.get(field).getAsString())).stream().findFirst().orElse(null);
    }

    static List<JsonObject> records(String table, Predicate<JsonObject> filter) {
        synchronized (server) {
            return server.table(table).stream().filter(filter).collect(Collectors.toList());
        }
    }

    static boolean hasParty(JsonObject o, String party) {
        return ("," + f(o, "parties") + ",").contains("," + party + ",");
    }

    static String f(JsonObject o, String field) {
        return o == null || !o.has(field) ? "" : o.get(field).getAsString();
    }

    /** Logs the carrier in and closes the arrival-plan notice the login brings up. */
    static MainActivity carrier() {
        MainActivity main = login("carrier");
        if (dialog() != null && dialog().isShowing() && dialog().getWindow().findViewById(R.id.bt1_quxiao) != null) {
            dialog().getWindow().findViewById(R.id.bt1_quxiao).performClick();
            idle();
        }
        return main;
    }

    /** Taps the last tab (我的) of the tab bar. */
    static MainActivity mine(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.tab_widget);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        idle();
        return main;
    }

    /** The rows a list shows, headers and footers left out. */
    static List<View> rows(ListView list) {
        ListAdapter a = list.getAdapter();
        List<View> rows = new ArrayList<>();
        if (a == null) return rows;
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) rows.add(a.getView(i, null, list));
        return rows;
    }

    static List<View> rows(Activity activity, int listId) {
        return rows((ListView) activity.findViewById(listId));
    }

    /** The row whose texts hold this text. */
    static View row(Activity activity, int listId, String text) {
        return rows(activity, listId).stream().filter(r -> texts(r).contains(text)).findFirst().orElse(null);
    }

    /** Every text a view shows, joined with "|". */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (!(v instanceof ViewGroup)) return "";
        List<String> all = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.add(texts(((ViewGroup) v).getChildAt(i)));
        return all.stream().filter(s -> !s.isEmpty()).collect(Collectors.joining("|"));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fails unless the view shows each value. */
    static void shows(View view, String... values) {
        List<String> shown = Arrays.asList(texts(view).split("\\|"));
        for (String v : values) if (!shown.contains(v)) throw new AssertionError(v + " not in " + shown);
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** Taps 查看更多 under a list. */
    static void more(ListView list) {
        ListAdapter a = list.getAdapter();
        ((ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0).performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the entry with this label in the latest list dialog (an AlertDialog with items). */
    static void pick(String label) {
        waitUntil(() -> dialog() instanceof androidx.appcompat.app.AlertDialog && dialog().isShowing());
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (Arrays.asList(texts(item).split("\\|")).contains(label)) {
                list.performItemClick(item, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The message of the latest two-button dialog. */
    static String dialogText() {
        View text = dialog() == null ? null : dialog().getWindow().findViewById(R.id.text1);
        return text == null ? "" : texts(text);
    }

    /** Taps 确定 in the latest two-button dialog. */
    static void confirm() {
        dialog().getWindow().findViewById(R.id.bt2_queding).performClick();
        idle();
    }
}
