package com.elmedor.logistics.transport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Steps the transport tests share: the bottom tabs, list rows, dialogs and the stand-in's records. */
abstract class TransportTestBase extends AppTestBase {

    /** AppTestBase.login, passing over the main screen's own permission request too. */
    protected static MainActivity signIn(String loginName) {
        MainActivity activity = login(loginName);
        while (shadowOf(activity).peekNextStartedActivity() != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(shadowOf(activity).peekNextStartedActivity().getAction()))
            shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Taps the tab with this label on the tab bar the role shows. */
    protected static void tab(MainActivity main, String label) {
        for (int bar : new int[]{R.id.tab_widget, R.id.tabThreeWidget, R.id.tabSender}) {
            ViewGroup tabs = main.findViewById(bar);
            if (tabs.getVisibility() != View.VISIBLE) continue;
            for (int i = 0; i < tabs.getChildCount(); i++)
                if (label.equals(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString())) {
                    tabs.getChildAt(i).performClick();
                    idle();
                    return;
                }
        }
        throw new AssertionError("no tab " + label);
    }

    /** The list of the transport tab (the only XListView on the main screen). */
    protected static ListView transportList(MainActivity main) {
        return main.findViewById(R.id.xl_list);
    }

    /** The rows' adapter, without the XListView's header and footer. */
    protected static Adapter rows(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    protected static int count(AdapterView<?> list) {
        return rows(list) == null ? 0 : rows(list).getCount();
    }

    /** Waits for the row that shows this text and gives its view; null when none shows it. */
    protected static View rowWith(AdapterView<?> list, String text) {
        waitUntil(() -> indexOf(list, text) >= 0);
        int i = indexOf(list, text);
        return i < 0 ? null : rows(list).getView(i, null, list);
    }

    protected static int indexOf(AdapterView<?> list, String text) {
        for (int i = 0; i < count(list); i++)
            if (find(rows(list).getView(i, null, list), text) != null) return i;
        return -1;
    }

    /** Taps the row that shows this text, as the list reports a tap (its header counts as a position). */
    protected static void tapRow(AdapterView<?> list, String text) {
        assertNotNull("no row " + text, rowWith(list, text));
        int i = indexOf(list, text), header = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        list.performItemClick(rows(list).getView(i, null, list), i + header, i);
        idle();
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    protected static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}})
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        idle();
    }

    /** The view under root that shows exactly this text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The root of the latest two-button notice dialog, once it shows. */
    protected static View noticeDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogView().findViewById(R.id.bt2_queding) != null);
        return dialogView();
    }

    protected static String dialogText() {
        return ((TextView) noticeDialog().findViewById(R.id.text1)).getText().toString();
    }

    /** Taps 确定 on the latest notice dialog. */
    protected static void confirmDialog() {
        noticeDialog().findViewById(R.id.bt2_queding).performClick();
        idle();
    }

    /** Picks the entry with this text in the latest bottom dialog's list, or taps the item that shows it. */
    protected static void choose(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && (find(dialogView(), text) != null || shownList(text) != null));
        ListView list = shownList(text);
        if (list != null) tapRow(list, text);
        else {
            View item = find(dialogView(), text);
            assertNotNull("no item " + text, item);
            item.performClick();
            idle();
        }
    }

    private static ListView shownList(String text) {
        ListView list = dialogView().findViewById(R.id.lv_list);
        return list != null && list.getVisibility() == View.VISIBLE && indexOf(list, text) >= 0 ? list : null;
    }

    /** The stand-in's record of this table whose field has this value. */
    protected static JsonObject record(String table, String field, String value) {
        return server.table(table).stream().filter(o -> o.has(field) && value.equals(o.get(field).getAsString())).findFirst().orElse(null);
    }

    protected static String field(String table, String field, String value, String name) {
        JsonObject o = record(table, field, value);
        return o == null || !o.has(name) ? null : o.get(name).getAsString();
    }

    protected static double weight(String transOrderCode) {
        return Double.parseDouble(field("transOrders", "transOrderCode", transOrderCode, "leftWeight"));
    }
}
