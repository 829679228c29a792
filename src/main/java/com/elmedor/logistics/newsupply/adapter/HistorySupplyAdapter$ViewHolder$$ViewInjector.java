/*
 * Binds the five TextView fields of HistorySupplyAdapter.ViewHolder to views found by id in a
 * source, and clears them again. inject fetches each view through the ButterKnife finder as a
 * required view, and reset nulls the same five fields.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class HistorySupplyAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each lookup is required, so a layout missing any of these ids fails here with a message
     * naming the field, rather than later when the adapter calls setText.
     */
    public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.newsupply.adapter.HistorySupplyAdapter.ViewHolder target, Object source)
    {
        target.tvname = (TextView) finder.findRequiredView(source, R.id.tvname, "field 'tvname'");
        target.tvtype = (TextView) finder.findRequiredView(source, R.id.tvtype, "field 'tvtype'");
        target.tvisbid = (TextView) finder.findRequiredView(source, R.id.tvisbid, "field 'tvisbid'");
        target.tvprice = (TextView) finder.findRequiredView(source, R.id.tvprice, "field 'tvprice'");
        target.tvtime = (TextView) finder.findRequiredView(source, R.id.tvtime, "field 'tvtime'");
    }

    /**
     * Clears exactly the fields inject sets, so the holder no longer references the row's views.
     */
    public static void reset(com.elmedor.logistics.newsupply.adapter.HistorySupplyAdapter.ViewHolder target)
    {
        target.tvname = null;
        target.tvtype = null;
        target.tvisbid = null;
        target.tvprice = null;
        target.tvtime = null;
    }
}
