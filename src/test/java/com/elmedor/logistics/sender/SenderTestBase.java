package com.elmedor.logistics.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.sender.fragment.SentFragment;
import com.elmedor.logistics.sender.fragment.UnsendFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sender's way in (login, tabs 1 and 2) and the gestures the sender screens need: rows, dialogs, results, fixtures. */
abstract class SenderTestBase extends AppTestBase {
    private static int fixtures;
    MainActivity main;
    /** The view of the tab last shown. */
    View page;

    @Before
    public void loginAsSender() {
        main = login("sender");
    }

    /** Taps tab 1 (待发货) or 2 (已发货) and waits until its list shows rows. */
    protected ListView tab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabSender)).getChildAt(index).performClick();
        idle();
        return shown(index == 1 ? UnsendFragment.class : SentFragment.class);
    }

    protected ListView shown(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) {
                page = f.getView();
                ListView list = page.findViewById(R.id.xl_list);
                assertTrue(waitUntil(() -> list.getAdapter() != null && rows(list).size() > 0));
                return list;
            }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The data rows of a list, built by its adapter (header and footer left out). */
    protected static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++)
            rows.add(a.getView(i, null, list));
        return rows;
    }

    protected static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.add(textOf(row, id));
        return texts;
    }

    /** The row whose field id shows value, waiting until the list shows it. */
    protected static View row(ListView list, int id, String value) {
        assertTrue(value + " not listed", waitUntil(() -> column(list, id).contains(value)));
        return rows(list).get(column(list, id).indexOf(value));
    }

    protected static void tapRow(ListView list, int id, String value) {
        row(list, id, value);
        int position = list.getHeaderViewsCount() + column(list, id).indexOf(value);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    protected static void tap(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Checks the message of the open two-button dialog and taps 确定. */
    protected static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
        dialog.findViewById(R.id.bt2_queding).performClick();
        idle();
    }

    /** Hands the result that the finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    protected static JsonObject record(String table, String field, String value) {
        return server.table(table).stream().filter(o -> value.equals(s(o, field))).findFirst()
                .orElseThrow(() -> new AssertionError(table + " has no " + field + " " + value));
    }

    protected static String s(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
    }

    /** A new code for a fixture made from the record coded from. */
    protected static String fresh(String from) {
        return from + "-T" + (++fixtures);
    }

    /** A copy of the record whose field is from, newest of its table, with field set to to and the fields given. */
    protected static void fixture(String table, String field, String from, String to, String... kv) {
        String[] all = Arrays.copyOf(kv, kv.length + 4);
        all[kv.length] = field;
        all[kv.length + 1] = to;
        all[kv.length + 2] = "createTime";
        all[kv.length + 3] = "2099-01-01 00:00:00";
        seedCopy(table, field, from, all);
    }
}
