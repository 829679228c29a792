/*
 * Binds the view fields of NewSupplyListAdapter.ViewHolder to views found by id in a source, and
 * clears them again. inject looks up 22 views in total: 17 TextViews, the two Buttons tv_peisong
 * and tv_history, and the three LinearLayouts ll_history, llAll and llRob. Each lookup goes
 * through the ButterKnife finder as a required view. reset nulls the same 22 fields, so the two
 * methods must be kept in step whenever a field is added to or removed from the holder.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class NewSupplyListAdapter$ViewHolder$$ViewInjector
{
    /**
     * Every lookup is required, so newsupplyfragment_item must contain all 22 ids. If one is
     * missing, binding stops here with a message naming that field. The cast on each line must
     * match the widget type in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.newsupply.adapter.NewSupplyListAdapter.ViewHolder target, Object source)
    {
        target.tv_contract_number = (TextView) finder.findRequiredView(source, R.id.tv_contract_number, "field 'tv_contract_number'");
        target.tv_corpName = (TextView) finder.findRequiredView(source, R.id.tv_corpName, "field 'tv_corpName'");
        target.tv_customer = (TextView) finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        target.tv_targetPlace = (TextView) finder.findRequiredView(source, R.id.tv_targetPlace, "field 'tv_targetPlace'");
        target.tv_putGoodsPlace = (TextView) finder.findRequiredView(source, R.id.tv_putGoodsPlace, "field 'tv_putGoodsPlace'");
        target.tv_allweight = (TextView) finder.findRequiredView(source, R.id.tv_allweight, "field 'tv_allweight'");
        target.tv_sendform = (TextView) finder.findRequiredView(source, R.id.tv_sendform, "field 'tv_sendform'");
        target.tv_privcetype = (TextView) finder.findRequiredView(source, R.id.tv_privcetype, "field 'tv_privcetype'");
        target.tv_transportprice = (TextView) finder.findRequiredView(source, R.id.tv_transportprice, "field 'tv_transportprice'");
        target.tv_allprice = (TextView) finder.findRequiredView(source, R.id.tv_allprice, "field 'tv_allprice'");
        target.tv_creattime = (TextView) finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
        target.tvDistance = (TextView) finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
        target.tvGrabItemPrice = (TextView) finder.findRequiredView(source, R.id.tvGrabItemPrice, "field 'tvGrabItemPrice'");
        target.tvGraballprice = (TextView) finder.findRequiredView(source, R.id.tvGraballprice, "field 'tvGraballprice'");
        // These two lookups are cast to Button, so the tv_peisong and tv_history ids must be
        // Buttons or Button subclasses in the layout, even though their names suggest text views.
        target.tv_peisong = (Button) finder.findRequiredView(source, R.id.tv_peisong, "field 'tv_peisong'");
        target.tv_history = (Button) finder.findRequiredView(source, R.id.tv_history, "field 'tv_history'");
        // ll_history and llRob are the containers whose visibility the adapter toggles. llAll is
        // the row container whose spacing is adjusted by position.
        target.ll_history = (LinearLayout) finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
        target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
        target.tvAllWeightText = (TextView) finder.findRequiredView(source, R.id.tvAllWeightText, "field 'tvAllWeightText'");
        target.tvCustomerText = (TextView) finder.findRequiredView(source, R.id.tvCustomerText, "field 'tvCustomerText'");
        target.tvBegainTime = (TextView) finder.findRequiredView(source, R.id.tvBegainTime, "field 'tvBegainTime'");
        target.llRob = (LinearLayout) finder.findRequiredView(source, R.id.llRob, "field 'llRob'");
    }

    /**
     * Covers exactly the fields inject assigns, so after this call the holder keeps no reference
     * to the row's views.
     */
    public static void reset(com.elmedor.logistics.newsupply.adapter.NewSupplyListAdapter.ViewHolder target)
    {
        target.tv_contract_number = null;
        target.tv_corpName = null;
        target.tv_customer = null;
        target.tv_targetPlace = null;
        target.tv_putGoodsPlace = null;
        target.tv_allweight = null;
        target.tv_sendform = null;
        target.tv_privcetype = null;
        target.tv_transportprice = null;
        target.tv_allprice = null;
        target.tv_creattime = null;
        target.tvDistance = null;
        target.tvGrabItemPrice = null;
        target.tvGraballprice = null;
        target.tv_peisong = null;
        target.tv_history = null;
        target.ll_history = null;
        target.llAll = null;
        target.tvAllWeightText = null;
        target.tvCustomerText = null;
        target.tvBegainTime = null;
        target.llRob = null;
    }
}
