/*
 * Binds every view field of a SentFragment to the view with the matching id inside a root view,
 * and later clears those same fields. inject must run before the fragment reads any field, and
 * reset runs once the view tree is torn down. Each lookup goes through ButterKnife's Finder, and
 * the quoted field name is only the description used if the id is absent.
 */
package com.elmedor.logistics.sender.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SentFragment$$ViewInjector {
	/**
	 * source is the inflated layout root that SentFragment.onCreateView passes through
	 * ButterKnife.inject; every id below must exist in it, and each cast must match the view's
	 * real class or the cast throws.
	 */
	public static void inject(ButterKnife.Finder finder, SentFragment target, Object source) {
		target.actionbarText = (TextView) finder.findRequiredView(source,
				R.id.actionbarText, "field 'actionbarText'");
		target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(
				source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
		target.onclickLayoutRight = (Button) finder.findRequiredView(source,
				R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
		target.xl_list = (XListView) finder.findRequiredView(source,
				R.id.xl_list, "field 'xl_list'");
		target.tvStartTime = (TextView) finder.findRequiredView(source,
				R.id.tvStartTime, "field 'tvStartTime'");
		target.tvEndTime = (TextView) finder.findRequiredView(source,
				R.id.tvEndTime, "field 'tvEndTime'");
		target.tvStatus = (TextView) finder.findRequiredView(source,
				R.id.tvStatus, "field 'tvStatus'");
		target.goodsOrderType = (TextView) finder.findRequiredView(source,
				R.id.goodsOrderType, "field 'goodsOrderType'");
		target.itemPriceType = (TextView) finder.findRequiredView(source,
				R.id.itemPriceType, "field 'itemPriceType'");
		target.etGoodsBillCode = (EditText) finder.findRequiredView(source,
				R.id.etGoodsBillCode, "field 'etGoodsBillCode'");
		target.putGoodsPlace = (EditText) finder.findRequiredView(source,
				R.id.putGoodsPlace, "field 'putGoodsPlace'");
		target.targetPlace = (EditText) finder.findRequiredView(source,
				R.id.targetPlace, "field 'targetPlace'");
		target.etCustomerName = (EditText) finder.findRequiredView(source,
				R.id.etCustomerName, "field 'etCustomerName'");
		target.etSourceCode = (EditText) finder.findRequiredView(source,
				R.id.etSourceCode, "field 'etSourceCode'");
		target.resetButton = (TextView) finder.findRequiredView(source,
				R.id.resetButton, "field 'resetButton'");
		target.confirmButton = (TextView) finder.findRequiredView(source,
				R.id.confirmButton, "field 'confirmButton'");
		target.menu_right = (LinearLayout) finder.findRequiredView(source,
				R.id.menu_right, "field 'menu_right'");
		// drawerLayout and menu_right come from the same layout, which lets the fragment open and
		// close menu_right as a drawer of drawerLayout.
		target.drawerLayout = (DrawerLayout) finder.findRequiredView(source,
				R.id.drawerLayout, "field 'drawerLayout'");
	}

	/**
	 * Runs from SentFragment.onDestroyView through ButterKnife.reset, dropping references to the
	 * destroyed views; the fields stay null until the next inject, so nothing may touch them in
	 * between.
	 */
	public static void reset(SentFragment target) {
		target.actionbarText = null;
		target.onclickLayoutLeft = null;
		target.onclickLayoutRight = null;
		target.xl_list = null;
		target.tvStartTime = null;
		target.tvEndTime = null;
		target.tvStatus = null;
		target.goodsOrderType = null;
		target.itemPriceType = null;
		target.etGoodsBillCode = null;
		target.putGoodsPlace = null;
		target.targetPlace = null;
		target.etCustomerName = null;
		target.etSourceCode = null;
		target.resetButton = null;
		target.confirmButton = null;
		target.menu_right = null;
		target.drawerLayout = null;
	}
}
