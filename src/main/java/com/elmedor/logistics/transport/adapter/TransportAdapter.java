/*
 * Supplies one row per TranSportBean in the shared list, binding order numbers, weights, prices,
 * times and parties into a recycled ViewHolder. Labels and sections are switched by bill type,
 * isRob and corp type. The logged-in user's driverType, corpType, name and phone are read from
 * preferences once in the constructor and steer every row the same way. Row buttons lead out of
 * the list: details opens DispatchInfoActivity, dispatch goes through a deadline check into
 * toDiaoDu, and void asks for confirmation before modifyDataDestroy sends the request. Server
 * results come back through callbacks that show toasts, and on success broadcast
 * "refreshtransport".
 */
package com.elmedor.logistics.transport.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.bean.TranSportBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.activity.DispatchActivity;
import com.elmedor.logistics.transport.activity.DispatchInfoActivity;
import com.elmedor.logistics.transport.activity.SocialDispatchActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep the list, the dialog helper and one request map for their whole life. bean and
 * map are overwritten by each bind or request, so they hold only the latest row or call.
 */
public class TransportAdapter extends BaseAdapter {
    private Activity context;
    private List<TranSportBean> list;
    /**
     * Set at the start of each getView to the row being bound, and read for the rest of that call.
     * Click listeners read list.get(position) instead, so they see the row at click time.
     */
    private TranSportBean bean;
    /**
     * Login values from the "loginInfo" preferences. They start empty and are replaced in the
     * constructor, so a later login change is not seen by this adapter.
     */
    String driverType = "";
    String corpType = "";
    String userName = "";
    String myPhone = "";
    private LoadingDialog mLoadingDialog;
    /**
     * Request parameters shared by the network methods. selectDailyLimitData and revokediaodu
     * clear it before putting their keys.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * One dialog helper for all rows. Each showDialog is followed by a setCommonDialogUtil call
     * carrying that dialog's cancel and confirm handlers.
     */
    private CommonDialogUtil commonDialogUtil;

    /**
     * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged
     * for rows to redraw. getCount and getItem would fail if it were null.
     */
    public TransportAdapter(Activity context, List<TranSportBean> list) {
        this.context = context;
        this.list = list;
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
        userName = PreforenceUtils.getStringData("loginInfo", "userName");
        myPhone = PreforenceUtils.getStringData("loginInfo", "phone");
        commonDialogUtil = new CommonDialogUtil();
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
        // The position doubles as the row id, so ids follow list order and change when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        bean = list.get(position);
        final ViewHolder holder;
        // A null convertView means there is no recycled row: the layout is inflated, its views are
        // bound once through the holder, and the holder is kept in the tag. Otherwise the tag
        // already carries the holder. Every visibility below must then be set for each row,
        // because the recycled view keeps whatever the last bound row left.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.teansport_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppUtils.listLinePadding(list.size(), holder.llAll, position);
        holder.tvWarehouseName.setText(bean.getWarehouseName());
        holder.tvtransportcode.setText(bean.getTransOrderCode());
        holder.tvsupplycode.setText(bean.getGoodsOrderCode());
        // Deadline row for corp type CP: it is shown for bill type "3", and for bill type "2" only
        // when isRob is "1"; every other corp type hides it. The bill type "2" branch below sets
        // it again. For example, corp type P with bill type "2" and isRob "1" hides it here, then
        // shows it at the isRob check.
        if ("CP".equals(corpType)) {
            if ("3".equals(list.get(position).getBillType())) {
                holder.linearValidTime.setVisibility(View.VISIBLE);
            } else {
                holder.linearValidTime.setVisibility(View.GONE);
            }
            if ("2".equals(list.get(position).getBillType())) {
                if ("1".equals(list.get(position).getIsRob())) {
                    holder.linearValidTime.setVisibility(View.VISIBLE);
                } else {
                    holder.linearValidTime.setVisibility(View.GONE);
                }
            }
        } else {
            holder.linearValidTime.setVisibility(View.GONE);
        }
        // driverType is fixed for the adapter's life, so all rows take the same path. With any
        // value but "1", the void container keeps the visibility the layout gave it.
        if ("1".equals(driverType)) {
            holder.linearToVoid.setVisibility(View.VISIBLE);
        }
        // Bill type "2" swaps the labels for purchase wording and shows the arrival plan section.
        // isRob "1" then hides the purchase order, adjustable weight and cumulative rows and shows
        // the deadline and daily limit rows; other isRob values do the reverse.
        if ("2".equals(list.get(position).getBillType())) {
            holder.tvBillTypeText.setText("订单号：");
            holder.tvCustomerText.setText("供应商：");
            holder.tvAllweightText.setText("抢单总重量：");
            holder.tvWarehouseText.setText("到货仓库：");
            holder.tvResidueText.setText("剩余调度重量：");
            if ("1".equals(list.get(position).getIsRob())) {
                holder.linear_purchaseOrderNo.setVisibility(View.GONE);
                holder.linear_adjustable_weight.setVisibility(View.GONE);
                holder.llCumulativeSchedu.setVisibility(View.GONE);
                holder.llAccumulatedSurplus.setVisibility(View.GONE);
                holder.linearValidTime.setVisibility(View.VISIBLE);
                holder.llDailyDispatchLimit.setVisibility(View.VISIBLE);
            } else {
                holder.linear_purchaseOrderNo.setVisibility(View.VISIBLE);
                holder.linear_adjustable_weight.setVisibility(View.VISIBLE);
                holder.llCumulativeSchedu.setVisibility(View.VISIBLE);
                holder.llAccumulatedSurplus.setVisibility(View.VISIBLE);
                holder.linearValidTime.setVisibility(View.GONE);
                holder.llDailyDispatchLimit.setVisibility(View.GONE);
            }
            // Texts are filled whether or not their container is visible for this isRob value, so
            // switching visibility never leaves text from another row behind.
            holder.tvDailyDispatchLimit.setText(bean.getDailyDispatchLimit());
            holder.tvPurchaseOrderNo.setText(bean.getSourceCode());
            holder.tvAdjustableWeight.setText(bean.getArriveLeftWeight());
            holder.linear_visible.setVisibility(View.VISIBLE);
            holder.tvArrivalplanNo.setText(bean.getArrivePlanCode());
            holder.tvNameOfReceivingCompany.setText(bean.getCollectCompany());
            holder.tvSupplierName.setText(bean.getSupplyCompany());
            holder.tvNameOfTheMaterial.setText(bean.getGoodsName());
            holder.linear_visible_custom.setVisibility(View.GONE);
            holder.linear_type_visible.setVisibility(View.GONE);
            holder.linear_procurement_weight.setVisibility(View.VISIBLE);
            holder.tvCumulativeDispatchingWeight.setText(bean.getUsedWeight());//累计已调度重量
            holder.tvCumulativeSchedulingSurplus.setText(bean.getDispatchSurplusWeight());//累计调度剩余
            holder.tvCumulativeDeliveredWeight.setText(bean.getArriveActualWeight());//累计已送货重量
            holder.tvAccumulatedSurplusQuantity.setText(bean.getActualSurplusWeight());//累计剩余送货重量
            // Weight alone with a ton suffix: for example, total "30" and left "12" show as "30吨"
            // and "12吨". Piece counts are not shown for this bill type.
            holder.tv_allweight.setText(bean.getTotalWeight() + "吨");
            holder.tv_residueweight.setText(bean.getLeftWeight() + "吨");
        } else {
            // Every bill type other than "2", including null, uses the bill of lading wording and
            // the customer and place section.
            holder.tvBillTypeText.setText("提单号：");
            holder.tvCustomerText.setText("客户：");
            holder.tvAllweightText.setText("总重量/总件数：");
            holder.tvWarehouseText.setText("仓库：");
            holder.tvResidueText.setText("剩余总重量/总件数：");
            holder.linear_purchaseOrderNo.setVisibility(View.GONE);
            holder.linear_adjustable_weight.setVisibility(View.GONE);
            holder.linear_visible.setVisibility(View.GONE);
            holder.linear_visible_custom.setVisibility(View.VISIBLE);
            holder.tv_customer.setText(bean.getCustomerName());
            holder.tv_targetPlace.setText(bean.getTargetPlace());
            holder.tv_putGoodsPlace.setText(bean.getPutGoodsPlace());
            holder.linear_type_visible.setVisibility(View.VISIBLE);
            holder.linear_procurement_weight.setVisibility(View.GONE);
            // Weight and pieces together: for example, total weight "20" and quantity "8" give
            // "20吨/8件".
            holder.tv_allweight.setText(bean.getTotalWeight() + "吨/" + bean.getTotalQuantity() + "件");
            holder.tv_residueweight.setText(bean.getLeftWeight() + "吨/" + bean.getLeftQuantity() + "件");
        }
        holder.tvBillNo.setText(bean.getSourceCode());
        // Uses the row's own corp type, not the logged-in corpType field. For "P", the driver name
        // and phone come from the stored login name and phone rather than from the order. Other
        // values show the order's corp name and hide the phone row.
        if ("P".equals(bean.getCorpType())) {
            holder.tvTextName.setText("社会司机姓名：");
            holder.tvGrabName.setText("社会司机");
            holder.llDriverPhone.setVisibility(View.VISIBLE);
            holder.tvDriverName.setText(userName);
            holder.tvDriverPhone.setText(myPhone);
        } else {
            holder.llDriverPhone.setVisibility(View.GONE);
            holder.tvTextName.setText("承运商：");
            holder.tvGrabName.setText("承运商");
            holder.tvDriverName.setText(bean.getCorpName());
        }
        holder.state.setText(bean.getStatusName());
        holder.tv_sendform.setText(bean.getGoodsOrderType());
        holder.tv_privcetype.setText(bean.getItemPriceType());
        holder.tv_transportprice.setText(bean.getGrabPrice());
        holder.tv_allprice.setText(bean.getGrabSumPrice());
        holder.tv_creattime.setText(bean.getCreateTime());
        holder.tvValidTime.setText(bean.getValidTime());
        holder.tvDistance.setText(bean.getDistance());//到货距离
        holder.tvCarrierName.setText(bean.getCarrierName());//承运商名称
        // The dispatch button shows only for status "1": visible when socialDispatchFlag is "0",
        // hidden for any other flag value.
        if (!"1".equals(bean.getStatus())) {
            holder.lldiaodu.setVisibility(View.GONE);
        } else {
            if ("0".equals(bean.getSocialDispatchFlag())) {
                holder.lldiaodu.setVisibility(View.VISIBLE);
            } else {
                holder.lldiaodu.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on every bind, and each captures this call's position, so a
        // recycled button acts on the row it now shows.
        holder.tv_ddinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DispatchInfoActivity.class);
                intent.putExtra("ordercode", list.get(position).getTransOrderCode());
                intent.putExtra("bill_type", list.get(position).getBillType());
                context.startActivity(intent);
            }
        });
        // Voiding sends the code, bill type and version of the row at click time. The request
        // starts only from the confirm handler.
        holder.tv_to_void.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialogUtil.showDialog(context, "提示", "确认作废吗？");
                commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                    @Override
                    public void cancleMethod(AlertDialog dialog) {
                        // Cancel calls MyApplication's dialogDissMiss and sends nothing.
                        MyApplication.getInstance().dialogDissMiss();
                    }

                    @Override
                    public void confirmMethod(AlertDialog dialog) {
                        // The dialog is dismissed first. Then the void request goes out with the
                        // row's values read at this moment.
                        MyApplication.getInstance().dialogDissMiss();
                        modifyDataDestroy(list.get(position).getTransOrderCode(), list.get(position).getBillType(), list.get(position).getVersion());
                    }
                });
            }
        });
        // Bill type "2" with isRob "1", and bill type "3", must pass the deadline: when now is at
        // or past the parsed valid time a toast shows, otherwise toDiaoDu runs. An empty valid
        // time means the click does nothing for these orders. All other orders dispatch without a
        // check.
        holder.tv_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(list.get(position).getBillType()) && "1".equals(list.get(position).getIsRob())) {//判断是否超出调度截止时间
                    if (!TextUtils.isEmpty(list.get(position).getValidTime())) {
                        // Both sides of the comparison go through TimeUtils.dataOne, so they share
                        // whatever unit it returns. A deadline equal to the current second already
                        // counts as expired.
                        long dataOne = TimeUtils.dataOne(list.get(position).getValidTime());
                        if (getNowTime() >= dataOne) {
                            MyToastView.showToast("已超出调度截止时间");
                        } else {
                            toDiaoDu(position);
                        }
                    }
                } else if ("3".equals(list.get(position).getBillType())) {
                    if (!TextUtils.isEmpty(list.get(position).getValidTime())) {
                        long dataOne = TimeUtils.dataOne(list.get(position).getValidTime());
                        if (getNowTime() >= dataOne) {
                            MyToastView.showToast("已超出调度截止时间");
                        } else {
                            toDiaoDu(position);
                        }
                    }
                } else {
                    toDiaoDu(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Formats now as "yyyy-MM-dd HH:mm:ss" and parses it back through TimeUtils.dataOne. The
     * result therefore comes from the same conversion as a parsed deadline and carries no
     * milliseconds.
     */
    private long getNowTime() {
        long time = 0;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dates = simpleDateFormat.format(date);
        time = TimeUtils.dataOne(dates);
        return time;
    }

    /**
     * Chooses the dispatch screen. driverType "1" always gets SocialDispatchActivity. Otherwise
     * bill type "3", or bill type "2" with isRob "1", also gets it, and every other order gets
     * DispatchActivity. These checks call equals on the bill type, so it must not be null here.
     */
    public void toDiaoDu(int position) {
        Intent intent = null;
        if ("1".equals(driverType)) {
            intent = new Intent(context, SocialDispatchActivity.class);
        } else {
            if (list.get(position).getBillType().equals("3")) {
                intent = new Intent(context, SocialDispatchActivity.class);
            } else {
                if (list.get(position).getBillType().equals("2") && "1".equals(list.get(position).getIsRob())) {
                    intent = new Intent(context, SocialDispatchActivity.class);
                } else {
                    intent = new Intent(context, DispatchActivity.class);
                }
            }
        }
        // The extras are the same for both screens. "data" carries the whole row object alongside
        // the separate string fields.
        intent.putExtra("transOrderCode", list.get(position).getTransOrderCode());
        intent.putExtra("isRob", list.get(position).getIsRob());
        intent.putExtra("sourceCode", list.get(position).getSourceCode());
        intent.putExtra("bill_type", list.get(position).getBillType());
        intent.putExtra("issplit", list.get(position).getItemSplit());
        intent.putExtra("arriveCode", list.get(position).getArrivePlanCode());
        intent.putExtra("data", list.get(position));
        context.startActivity(intent);
    }

    /**
     * Each field's annotated id matches the one the injector looks up for it. The holder is
     * created once per inflated row, then reused through the view's tag.
     */
    static class ViewHolder {
        @InjectView(R.id.tvTextName)
        TextView tvTextName;
        @InjectView(R.id.tvBillNo)
        TextView tvBillNo;
        @InjectView(R.id.tvGrabName)
        TextView tvGrabName;
        @InjectView(R.id.tvDriverName)
        TextView tvDriverName;
        @InjectView(R.id.tvDriverPhone)
        TextView tvDriverPhone;
        @InjectView(R.id.tvtransportcode)
        TextView tvtransportcode;
        @InjectView(R.id.tvsupplycode)
        TextView tvsupplycode;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.tv_customer)
        TextView tv_customer;
        @InjectView(R.id.tv_targetPlace)
        TextView tv_targetPlace;
        @InjectView(R.id.tv_putGoodsPlace)
        TextView tv_putGoodsPlace;
        @InjectView(R.id.tv_allweight)
        TextView tv_allweight;
        @InjectView(R.id.tv_residueweight)
        TextView tv_residueweight;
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
        @InjectView(R.id.tvValidTime)
        TextView tvValidTime;//截止时间
        @InjectView(R.id.linearValidTime)
        LinearLayout linearValidTime;
        @InjectView(R.id.tvWarehouseName)
        TextView tvWarehouseName;
        @InjectView(R.id.tv_ddinfo)
        Button tv_ddinfo;
        @InjectView(R.id.tv_to_void)
        Button tv_to_void;
        @InjectView(R.id.tv_diaodu)
        Button tv_diaodu;
        @InjectView(R.id.lldiaodu)
        LinearLayout lldiaodu;
        @InjectView(R.id.llAll)
        LinearLayout llAll;
        @InjectView(R.id.linear_purchaseOrderNo)
        LinearLayout linear_purchaseOrderNo;
        @InjectView(R.id.tvPurchaseOrderNo)
        TextView tvPurchaseOrderNo;
        @InjectView(R.id.llDriverPhone)
        LinearLayout llDriverPhone;
        @InjectView(R.id.linear_adjustable_weight)
        LinearLayout linear_adjustable_weight;//可调度重量的父布局
        @InjectView(R.id.linearToVoid)
        LinearLayout linearToVoid;
        @InjectView(R.id.llCumulativeSchedu)
        LinearLayout llCumulativeSchedu;
        @InjectView(R.id.llAccumulatedSurplus)
        LinearLayout llAccumulatedSurplus;
        @InjectView(R.id.tvAdjustableWeight)
        TextView tvAdjustableWeight;
        @InjectView(R.id.linear_visible)
        LinearLayout linear_visible;
        @InjectView(R.id.linear_visible_custom)
        LinearLayout linear_visible_custom;
        @InjectView(R.id.tvArrivalplanNo)
        TextView tvArrivalplanNo;
        @InjectView(R.id.tvNameOfReceivingCompany)
        TextView tvNameOfReceivingCompany;
        @InjectView(R.id.tvSupplierName)
        TextView tvSupplierName;
        @InjectView(R.id.tvDistance)
        TextView tvDistance;
        @InjectView(R.id.tvNameOfTheMaterial)
        TextView tvNameOfTheMaterial;
        @InjectView(R.id.linear_type_visible)
        LinearLayout linear_type_visible;
        @InjectView(R.id.linear_procurement_weight)
        LinearLayout linear_procurement_weight;//采购单的重量布局
        @InjectView(R.id.tvCumulativeDispatchingWeight)
        TextView tvCumulativeDispatchingWeight;//累计已调度重量
        @InjectView(R.id.tvCumulativeSchedulingSurplus)
        TextView tvCumulativeSchedulingSurplus;//累计调度剩余
        @InjectView(R.id.tvCumulativeDeliveredWeight)
        TextView tvCumulativeDeliveredWeight;//累计已送货重量
        @InjectView(R.id.tvAccumulatedSurplusQuantity)
        TextView tvAccumulatedSurplusQuantity;//累计剩余送货重量
        @InjectView(R.id.tvResidueText)
        TextView tvResidueText;
        @InjectView(R.id.tvWarehouseText)
        TextView tvWarehouseText;
        @InjectView(R.id.tvAllweightText)
        TextView tvAllweightText;
        @InjectView(R.id.tvBillTypeText)
        TextView tvBillTypeText;
        @InjectView(R.id.tvCustomerText)
        TextView tvCustomerText;
        @InjectView(R.id.tvCarrierName)
        TextView tvCarrierName;//承运商名称
        @InjectView(R.id.llDailyDispatchLimit)
        LinearLayout llDailyDispatchLimit;
        @InjectView(R.id.tvDailyDispatchLimit)
        TextView tvDailyDispatchLimit;

        ViewHolder(View view) {
            // Fills every annotated field from view at once. Any missing id stops construction
            // with an error, so the layout and the annotations must agree.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Voids a transport order, sending its version with its code. It runs only when
     * CommonUtils.getNetworkRequest returns true. Code "0" shows two toasts and broadcasts
     * "refreshtransport". The list here is not changed, so the row stays until a receiver reloads
     * it. A failed request shows the network error message.
     */
    private void modifyDataDestroy(String transOrderCode, String billType, String version) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("transOrderCode", transOrderCode);
            map.put("version", version);
            map.put("billType", billType);
            HttpUtils.modifyDataDestroy(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean bean) throws Exception {
                    if ("0".equals(bean.getCode())) {
                        MyToastView.showToast("已作废", context);
                        MyToastView.showToast(bean.getMsg(), context);
                        Intent intent = new Intent();
                        intent.setAction("refreshtransport");
                        // sendBroadcast with a null permission lets any receiver registered for
                        // "refreshtransport" get it.
                        context.sendBroadcast(intent, null);
                    } else {
                        MyToastView.showToast(bean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
                }
            });
        }
    }

    /**
     * Asks the server about the daily limit for one arrival notice before dispatching the row at
     * mpostion. Code "0" shows the server's message in a confirm dialog whose confirm opens the
     * dispatch screen; any other code opens it at once.
     */
    private void selectDailyLimitData(String arriveCode, final int mpostion) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.clear();
            map.put("arriveCode", arriveCode);//到货通知单编号
            HttpUtils.selectDailyLimitData(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean bean) throws Exception {
                    if ("0".equals(bean.getCode())) {
                        commonDialogUtil.showDialog(context, "提示", bean.getMsg());
                        commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                            @Override
                            public void cancleMethod(AlertDialog dialog) {
                                MyApplication.getInstance().dialogDissMiss();
                            }

                            @Override
                            public void confirmMethod(AlertDialog dialog) {
                                // toDiaoDu reads the row from the list when confirm is pressed, so
                                // mpostion must still index the same order then.
                                toDiaoDu(mpostion);
                                MyApplication.getInstance().dialogDissMiss();
                            }
                        });
                    } else {
                        toDiaoDu(mpostion);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    /**
     * Revokes a dispatch order by code, version and bill type behind a loading dialog. Code "0"
     * shows a toast, broadcasts "refreshtransport" and finishes the hosting activity. Code "2"
     * opens LoginActivity, and other codes only show a toast.
     */
    private void revokediaodu(String dispatchOrderCode, String version, String billType) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.clear();
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("version", version);
            map.put("billType", billType);
            // Kept in the field so both callbacks can dismiss it. Each checks isShow first, so a
            // dialog that is already closed is left alone.
            mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
            HttpUtils.revokediaodu(map, new Consumer<BaseBean<DispatchInfoBean>>() {
                @Override
                public void accept(BaseBean<DispatchInfoBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        MyToastView.showToast(bean.getMsg(), context);
                        Intent intent = new Intent();
                        intent.setAction("refreshtransport");
                        context.sendBroadcast(intent, null);
                        // finish closes the activity that owns this adapter, not just a dialog.
                        context.finish();
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed request shows the network error text as a toast, then closes the
                    // loading dialog.
                    MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
}
