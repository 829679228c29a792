/*
 * Gives supply-order tests shared steps on top of AppTestBase. tab switches a MainActivity tab,
 * and socialScreen chains tab, row lookup, dialog confirmation and screen opening into a driver's
 * path to an order's detail screen. The list helpers build every row through the adapter itself,
 * with getView or with a created and bound view holder, instead of reading on-screen children, so
 * rows scrolled out of view are found too. column and row then read text fields by view id.
 * records, record, f and n read the server tables, and add inserts a modified copy at the head of
 * a table under a lock on server.
 */
package com.elmedor.logistics.newsupply;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.newsupply.activity.SocialNewSupplyDetailActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Helpers for the supply and steel-plant order screens: tabs, list rows as their adapters draw them, dialogs, records. */
public abstract class SupplyTestBase extends AppTestBase {

    /**
     * Clicks the child at index of the tab widget, then calls idle() so the switch is processed
     * before the caller reads any view.
     */
    protected static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(index).performClick();
        idle();
    }

    /** Tab 1 (货源单) and its loaded list of new supply orders. */
    protected static ListView supplyList(MainActivity main) {
        tab(main, 1);
        ListView list = main.findViewById(R.id.xl_list);
        // The wait needs both an adapter and a non-empty rows() result, so an empty list fails the
        // assertion instead of being returned.
        assertTrue(waitUntil(() -> list.getAdapter() != null && rows(list).size() > 0));
        return list;
    }

    protected static List<View> rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // A list with headers or footers wraps its adapter in HeaderViewListAdapter; unwrapping it
        // makes the rows only the data items, indexed from 0, with no header views.
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<View> rows = new ArrayList<>();
        // Passing null as convertView makes the adapter build a fresh view for each position, so
        // no row view is recycled into another.
        for (int i = 0; i < a.getCount(); i++) rows.add(a.getView(i, null, list));
        return rows;
    }

    @SuppressWarnings("unchecked")
    protected static List<View> rows(RecyclerView list) {
        // The unchecked cast lets createViewHolder and bindViewHolder take a plain ViewHolder; a
        // null adapter yields an empty list because the loop condition checks it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            // Each position gets a holder created for its own view type and then bound to that
            // position, so itemView shows that position's data.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    protected static List<String> column(List<View> rows, int id) {
        // Gives one string per row, in row order; every row must contain a TextView with this id.
        return rows.stream().map(r -> text(r, id)).collect(Collectors.toList());
    }

    protected static View row(List<View> rows, int id, String value) {
        // value is the receiver of equals, so it must not be null; when several rows show the same
        // text, the first one wins.
        View row = rows.stream().filter(r -> value.equals(text(r, id))).findFirst().orElse(null);
        assertNotNull("no row " + value, row);
        return row;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the action and waits for the dialog it (or the reply it asks for) opens. */
    protected static Dialog dialogAfter(Runnable action) {
        // The latest dialog is noted before the action so the wait can tell a new dialog from one
        // already showing, which would otherwise satisfy the wait at once.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // The new dialog must be both a different object and showing, not merely created.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    protected static void confirm(Dialog dialog) {
        // idle() after the click lets the confirmation's effects run before the next step looks at
        // the screen.
        dialog.findViewById(R.id.bt2_queding).performClick();
        idle();
    }

    /** A social driver's way to an order: 货源单, the row's button, the server's check, 确定. */
    protected static SocialNewSupplyDetailActivity socialScreen(String goodsOrderCode) {
        MainActivity main = login("driver1");
        // The driver's row is the one whose contract number equals goodsOrderCode, and its
        // tv_peisong button is the one clicked.
        View button = row(rows(supplyList(main)), R.id.tv_contract_number, goodsOrderCode).findViewById(R.id.tv_peisong);
        confirm(dialogAfter(button::performClick));
        SocialNewSupplyDetailActivity screen = open(main, SocialNewSupplyDetailActivity.class);
        ListView lines = screen.findViewById(R.id.lv_list);
        // The detail screen counts as ready only once lv_list has a header-wrapped adapter and at
        // least one data row.
        assertTrue(waitUntil(() -> lines.getAdapter() instanceof HeaderViewListAdapter && rows(lines).size() > 0));
        return screen;
    }

    protected static List<JsonObject> records(String table, String field, String value) {
        // Filters a whole table by exact string equality on one field; a record without the field
        // compares as the empty string through f().
        return server.table(table).stream().filter(o -> value.equals(f(o, field))).collect(Collectors.toList());
    }

    protected static JsonObject record(String table, String field, String value) {
        // get(0) throws IndexOutOfBoundsException when nothing matches, so callers must pass a
        // value that exists.
        return records(table, field, value).get(0);
    }

    protected static String f(JsonObject o, String field) {
        // A missing field reads as the empty string, so n() on a missing field throws
        // NumberFormatException.
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    protected static double n(JsonObject o, String field) {
        return Double.parseDouble(f(o, field));
    }

    /** Adds a record to the stand-in: a copy of the first whose field has this value, with the given fields set. */
    protected static void add(String table, String field, String value, String... kv) {
        // Holding the lock on server keeps the lookup, copy and insert together, so no other
        // thread holding the same lock can change the table between them.
        synchronized (server) {
            // deepCopy leaves the source record unchanged when the new fields are set.
            JsonObject o = record(table, field, value).deepCopy();
            // kv alternates names and values; for example, "status", "2", "notes", "x" sets two
            // fields, and an odd length throws on the last name.
            for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
            // Inserting at index 0 puts the copy ahead of its source, so a later record() for the
            // same field value returns the copy.
            server.table(table).add(0, o);
        }
    }
}
