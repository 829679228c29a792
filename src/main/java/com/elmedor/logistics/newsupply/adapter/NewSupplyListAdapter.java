/*
 * Supplies a list widget with one order card per NewSupplyBean and handles the card's two buttons.
 * getView recycles rows through a ViewHolder tag. It chooses labels from the bill type, sets the
 * main button's text and the history section from the order type, and shows or hides the rob
 * section from two flags. The main button either sends a grab request through setGrabOrder or
 * opens NewSupplyDetailActivity. Which one happens depends on driverType and corpType, read from
 * the "loginInfo" preferences once at construction. A successful grab shows a dialog, and
 * confirming it can open SocialNewSupplyDetailActivity. A server code of "2" opens LoginActivity.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.appinterface.DialogClickInterface;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.NewSupplyBean;
import com.elmedor.logistics.bean.NewSupplyDetailBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.newsupply.activity.HistorySupplyActivity;
import com.elmedor.logistics.newsupply.activity.NewSupplyDetailActivity;
import com.elmedor.logistics.newsupply.activity.SocialNewSupplyDetailActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DialogUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

/**
 * 最新供应适配器
 */
public class NewSupplyListAdapter extends BaseAdapter {
    private Context context;
    private List<NewSupplyBean> list;
    /**
     * Overwritten with the current row on every getView call, so it only holds the last row bound.
     * The click handlers read from list by position instead.
     */
    NewSupplyBean bean;
    /**
     * Shared by all rows. It is set just before each putExtra, with "1" for order type "1" and "2"
     * for anything else.
     */
    private String flag;
    /**
     * Both values are read once in the constructor, so a login change is only seen by a newly
     * created adapter.
     */
    String driverType = "";
    String corpType = "";

    public NewSupplyListAdapter(Context context, List<NewSupplyBean> list) {
        this.context = context;
        this.list = list;
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 订单卡片界面
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        bean = list.get(position);
        if (view == null) {
            view = View.inflate(context, R.layout.newsupplyfragment_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            holder.tv_peisong.setTag(position);
        } else {
            holder = (ViewHolder) view.getTag();
            holder.tv_peisong.setTag(position);
        }
        // Bill type "2" shows the supplier label and weight only. Any other value, null included,
        // shows customer and weight/quantity. For example, total weight 10 and quantity 5 give
        // "10吨/5件".
        if ("2".equals(list.get(position).getBillType())) {
            holder.tvCustomerText.setText("供应商：");
            holder.tvAllWeightText.setText("发布总重量：");
            holder.tv_allweight.setText(bean.getTotalWeight() + "吨");

        } else {
            holder.tvCustomerText.setText("客户：");
            holder.tvAllWeightText.setText("总重量/总件数：");
            holder.tv_allweight.setText(bean.getTotalWeight() + "吨/" + bean.getTotalQuantity() + "件");
        }
        // 这个是抢运单
        if ("1".equals(list.get(position).getGoodsOrderType())) {
            holder.tv_peisong.setText("  抢 单  ");
            holder.ll_history.setVisibility(View.GONE);
        }
        // Types "2" and "3" both become quote cards with history visible. For any other type, the
        // text and visibility stay as last set on this view.
        if ("2".equals(list.get(position).getGoodsOrderType())
                || "3".equals(list.get(position).getGoodsOrderType())) {
            // 这个是报价单
            holder.tv_peisong.setText("  报 价  ");
            holder.ll_history.setVisibility(View.VISIBLE);
        }
        holder.tv_contract_number.setText(bean.getGoodsOrderCode());
        holder.tv_corpName.setText(bean.getCorpName());
        holder.tv_customer.setText(bean.getCustomerName());
        holder.tv_targetPlace.setText(bean.getTargetPlace());
        holder.tv_putGoodsPlace.setText(bean.getPutGoodsPlace());
        holder.tv_sendform.setText(bean.getGoodsOrderTypeName());
        holder.tv_privcetype.setText(bean.getItemPriceTypeName());
        holder.tv_transportprice.setText(bean.getItemPrice());
        holder.tv_allprice.setText(bean.getItemTotalPrice());
        holder.tv_creattime.setText(bean.getCreateTime());
        holder.tvDistance.setText(bean.getDistance());
        holder.tvGrabItemPrice.setText(bean.getGrabPrice());
        holder.tvGraballprice.setText(bean.getGrabTotalPrice());
        holder.tvBegainTime.setText(bean.getRobTime());
        // 抢单按钮显示判断
        if ("1".equals(bean.getRobBtnFlag()) && "0".equals(bean.getSocialDriverRobFlag())) {
            holder.llRob.setVisibility(View.VISIBLE);
        } else {
            holder.llRob.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind, so a recycled button always acts on
        // the position it currently shows.
        holder.tv_peisong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Driver type "0" with corp type "CP", or driver type "1", sends a grab request.
                // Every other combination, including missing preferences, opens the detail screen
                // instead.
                if (("0".equals(driverType)) && ("CP".equals(corpType))) {
                    setGrabOrder(list.get(position).getGoodsOrderCode(), position);
                } else if (("1".equals(driverType))) {
                    setGrabOrder(list.get(position).getGoodsOrderCode(), position);

                } else {
                    Intent intent = new Intent(context, NewSupplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires NewSupplyBean to be Serializable. Otherwise it throws
                    // ClassCastException at click time.
                    bundle.putSerializable("bean", (Serializable) list.get(position));
                    if ("1".equals(list.get(position).getGoodsOrderType())) {
                        flag = "1";
                    } else {
                        flag = "2";
                    }
                    intent.putExtra("flag", flag);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        holder.tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the order code, under the key "goodcode", to the history screen.
                Intent intent = new Intent(context, HistorySupplyActivity.class);
                intent.putExtra("goodcode", list.get(position).getGoodsOrderCode());
                context.startActivity(intent);
            }
        });
        // 根据list条数动态设置item上下间距
        AppUtils.listLinePadding(list.size(), holder.llAll, position);

        return view;
    }

    /**
     * 抢单点击操作
     */
    private void setGrabOrder(String goodsOrderCode, final int mposition) {
        if (CommonUtils.getNetworkRequest(context)) {
            HttpUtils.setGrabOrder(goodsOrderCode, new Consumer<BaseBean<NewSupplyDetailBean>>() {
                @Override
                public void accept(final BaseBean<NewSupplyDetailBean> entity) throws Exception {
                    // Code "0" shows the server's message in a dialog. Code "2" sends the user to
                    // LoginActivity. Any other code is ignored.
                    if ("0".equals(entity.getCode())) {

                        DialogUtils.showDialog(context, "提示",
                                entity.getResult().getShowMsgText(), false, true, new DialogClickInterface() {
                                    @Override
                                    public void onClick() {
                                        // showFlag 0 不显示 1 显示
                                        if ("1".equals(entity.getResult().getShowFlag())) {
                                            Intent intent = new Intent(context, SocialNewSupplyDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The row is read by index when the dialog is
                                            // confirmed, not when the grab was requested, so it
                                            // reflects the list's contents at that moment.
                                            bundle.putSerializable("bean", (Serializable) list.get(mposition));
                                            if ("1".equals(list.get(mposition).getGoodsOrderType())) {
                                                flag = "1";
                                            } else {
                                                flag = "2";
                                            }
                                            intent.putExtra("flag", flag);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        } else if ("0".equals(entity.getResult().getShowFlag())) {

                                        }
                                    }

                                    @Override
                                    public void nagtiveOnClick() {

                                    }
                                });

                    } else if ("2".equals(entity.getCode())) {
                        Intent intent2 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent2);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any request failure shows the net_exception string as a toast, without
                    // inspecting the throwable.
                    MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
                }
            });
        }
    }

    /**
     * The holder is filled through ButterKnife from the row view. Each annotated field must match
     * an id and widget type in newsupplyfragment_item.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_contract_number)
        TextView tv_contract_number;
        @InjectView(R.id.tv_corpName)
        TextView tv_corpName;
        @InjectView(R.id.tv_customer)
        TextView tv_customer;
        @InjectView(R.id.tv_targetPlace)
        TextView tv_targetPlace;
        @InjectView(R.id.tv_putGoodsPlace)
        TextView tv_putGoodsPlace;
        @InjectView(R.id.tv_allweight)
        TextView tv_allweight;
        @InjectView(R.id.tv_sendform)
        TextView tv_sendform;
        @InjectView(R.id.tv_privcetype)
        TextView tv_privcetype;
        @InjectView(R.id.tv_transportprice)
        TextView tv_transportprice;
        @InjectView(R.id.tv_allprice)
        TextView tv_allprice;
        @InjectView(R.id.tv_creattime)
        TextView tv_creattime;
        @InjectView(R.id.tvDistance)
        TextView tvDistance;
        @InjectView(R.id.tvGrabItemPrice)
        TextView tvGrabItemPrice;
        @InjectView(R.id.tvGraballprice)
        TextView tvGraballprice;
        @InjectView(R.id.tv_peisong)
        Button tv_peisong;
        @InjectView(R.id.tv_history)
        Button tv_history;
        @InjectView(R.id.ll_history)
        LinearLayout ll_history;
        @InjectView(R.id.llAll)
        LinearLayout llAll;
        @InjectView(R.id.tvAllWeightText)
        TextView tvAllWeightText;
        @InjectView(R.id.tvCustomerText)
        TextView tvCustomerText;
        @InjectView(R.id.tvBegainTime)
        TextView tvBegainTime;
        @InjectView(R.id.llRob)
        LinearLayout llRob;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
