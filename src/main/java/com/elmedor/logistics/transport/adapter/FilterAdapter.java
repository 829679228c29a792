/*
 * Drop-down adapter whose filter keeps every item whose string form contains the typed text
 * anywhere. The full list is never changed: each filter pass searches it again and swaps only the
 * list that the rows show, then redraws. Each row shows the item's String.valueOf in a standard
 * one-line drop-down layout.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion list for an AutoCompleteTextView: shows the items whose text contains what was
 * typed anywhere, not only at its start, as the server's carrier-name search matches.
 */
public class FilterAdapter<T> extends BaseAdapter implements Filterable {
    private Context context;
    private List<T> all;
    private List<T> shown;

    public FilterAdapter(Context context, List<T> list) {
        this.context = context;
        this.all = list;
        // Both fields start as the same list object, so everything is shown until the first filter
        // pass.
        this.shown = list;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_dropdown_item_1line, null);
        }
        ((TextView) convertView).setText(String.valueOf(shown.get(position)));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call; it keeps no state of its own.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> matches = new ArrayList<>();
                for (T item : all) {
                    // A null constraint keeps every item. The match is case-sensitive: typing "AB"
                    // keeps "ABC Shipping" and "XABC" but not "abc".
                    if (constraint == null || String.valueOf(item).contains(constraint)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after the background filtering; only shown is replaced, so later passes
                // still search all items.
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
