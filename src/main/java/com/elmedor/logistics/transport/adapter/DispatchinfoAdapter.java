/*
 * Fills one list row per dispatch record for a ListView and wires the row's action buttons. The
 * constructor reads the logged-in user's driverType, corpType, name and phone from the loginInfo
 * preferences once. getView reuses or inflates a row, binds text from the record at that position,
 * and then picks labels and visible action rows by driverType, then the record's billType, then
 * corpType, so later blocks overwrite earlier ones. Click listeners open other screens with the
 * record's dispatch order code. The revoke listener first asks for confirmation, then calls
 * revokediaodu, which posts the request and broadcasts a refresh when the server answers with code
 * 0.
 */
package com.elmedor.logistics.transport.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.ModifyCarAndDriverActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.activity.LocusActivity;
import com.elmedor.logistics.transport.activity.RecipientActivity;
import com.elmedor.logistics.transport.activity.TakePhotoActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Serves records from a list owned by the caller; the constructor stores the reference it is
 * given.
 */
public class DispatchinfoAdapter extends BaseAdapter {
    /**
     * Because only the reference is stored, changes the caller makes to this list show up in
     * getCount and getView once the list view refreshes.
     */
    private List<DispatchInfoBean> list;
    private Activity context;
    /**
     * Tested only after a successful revoke. Null broadcasts dispatchInforefresh and keeps the
     * screen open; any non-null value broadcasts refreshtransport and finishes the hosting
     * Activity.
     */
    private String my_bill_type;
    /**
     * Read once from preferences in the constructor, so a login change while this adapter lives is
     * not picked up. getView branches on driverType values 0, 1 and 6, and on corpType values Y, R
     * and CP.
     */
    private String driverType;
    private String corpType;
    private String userName;
    private String myPhone;
    private CommonDialogUtil commonDialogUtil;
    /**
     * Created anew for each revoke request and dismissed by both the success and error callbacks.
     * If a second revoke starts before the first answers, this field points at the newer dialog.
     */
    private LoadingDialog mLoadingDialog;
    private QueueCallBack queueCallBack;
    /**
     * Holds the record of the row bound most recently, and each getView call overwrites it. Click
     * listeners therefore read list.get(position), which stays tied to their own row.
     */
    private DispatchInfoBean bean;
    /**
     * Request parameters for revokediaodu; the same map is cleared and refilled on each call.
     */
    private HashMap<String,String> map=new HashMap<>();
    /**
     * context must be an Activity, because a successful revoke may call finish on it.
     */
    public DispatchinfoAdapter(Activity context, List<DispatchInfoBean> list, String my_bill_type) {
        this.context = context;
        this.list = list;
        this.my_bill_type = my_bill_type;
        this.driverType=PreforenceUtils.getStringData("loginInfo","driverType");
        this.corpType=PreforenceUtils.getStringData("loginInfo","corpType");
        this.userName=PreforenceUtils.getStringData("loginInfo","userName");
        this.myPhone=PreforenceUtils.getStringData("loginInfo","phone");
        // One dialog helper serves every row. The revoke listener sets the confirm handler on each
        // tap, so the handler captures the position of the row that was tapped.
        commonDialogUtil=new CommonDialogUtil();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when records are added or removed.
        return i;
    }

    @Override
    public View getView(int position, View ocnvertView, ViewGroup viewGroup) {
        View vv;
        ViewHolder viewHolder;
        bean=list.get(position);
        // Inflates and tags a holder only when there is no view to recycle. Otherwise the holder
        // comes from the tag, which assumes every recycled view was created by this branch.
        if (ocnvertView == null) {
            vv = View.inflate(context, R.layout.dispatchinfo_item, null);
            viewHolder = new ViewHolder(vv);
            vv.setTag(viewHolder);
        } else {
            vv = ocnvertView;
            viewHolder = (ViewHolder) ocnvertView.getTag();

        }
        //客户名称
        viewHolder.tvCustomerName.setText(bean.getCustomerName());
        // Receives the list size and the row position, so its effect on llAll can differ between
        // rows.
        AppUtils.listLinePadding(list.size(),viewHolder.llAll,position);
        if("1".equals(driverType)){

        }
        // With driverType 1 the name and phone shown are the logged-in user's own, read from
        // preferences. Any other driverType shows the record's userName and phone.
        if(!"1".equals(driverType)){
                //司机
                viewHolder.tvDriverNameText.setText("司机姓名: ");
                viewHolder.tvdriverphoneText.setText("联系电话: ");
            viewHolder.tvdrivername.setText(bean.getUserName());
            viewHolder.tvdriverphone.setText(bean.getPhone());
        }else {
            viewHolder.tvDriverNameText.setText("社会司机姓名: ");
            viewHolder.tvdriverphoneText.setText("社会司机电话: ");
            viewHolder.tvdrivername.setText(userName);
            viewHolder.tvdriverphone.setText(myPhone);
        }
        // Only driverType 6 shows the changed plate row. Every other value hides it explicitly,
        // because a recycled view may still show it from an earlier row.
        if ("6".equals(driverType)) {
            viewHolder.linearChangeCarNo.setVisibility(View.VISIBLE);
            viewHolder.tvChangeCarNo.setText(bean.getModifyCarNo());
        } else {
            viewHolder.linearChangeCarNo.setVisibility(View.GONE);
        }
        // For driverType 0 or 1, tvweightcount first gets totalData and is then overwritten a few
        // lines below with totalWeight plus 吨. For example, a totalWeight of 12.5 displays as
        // 12.5吨.
        if ("0".equals(driverType)||"1".equals(driverType)) {
            viewHolder.tvdispatchcode.setText(bean.getDispatchOrderCode());
            viewHolder.linear_sourceCode_visible.setVisibility(View.VISIBLE);
            viewHolder.tvbilloflading.setText(bean.getSourceCode());
            //车牌号
            viewHolder.tvcarno.setText(bean.getCarNo());
            //重量
            viewHolder.tvweightcount.setText(bean.getTotalData());
            viewHolder.tvrealweightcount.setText(bean.getActualData());
            viewHolder.tvtime.setText(bean.getCreateTime());
            viewHolder.tvWeightCount.setText("调度重量：");
            viewHolder.tvweightcount.setText(bean.getTotalWeight()+"吨");
        } else {
            viewHolder.tvdispatchtext.setText("运输单号：");
            viewHolder.linear_sourceCode_visible.setVisibility(View.GONE);

            viewHolder.tvCarNotext.setText("调度单号：");
            viewHolder.tvCarNotext.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvDriverNameText.setText("车牌号：");

            viewHolder.tvdriverphoneText.setText("承运商名称：");
            viewHolder.tvdispatchcode.setText(bean.getTransOrderCode());
            viewHolder.tvdispatchcode.setText(bean.getTransOrderCode());
            //调度单号
            viewHolder.tvcarno.setText(bean.getDispatchOrderCode());
            viewHolder.tvcarno.setTextColor(context.getResources().getColor(R.color.black));
            //车牌号
            viewHolder.tvdrivername.setText(bean.getCarNo());
            viewHolder.tvdriverphone.setText(bean.getCorpName());
            // Status 1 hides the remaining-weight row. Any other status, including null, shows it.
            if("1".equals(bean.getStatus())){
                    viewHolder.llRealWeightCounttext.setVisibility(View.GONE);
            } else {
                    viewHolder.llRealWeightCounttext.setVisibility(View.VISIBLE);
            }
            viewHolder.tvWeightCount.setText("货物总重量/总件数：");
            viewHolder.tvRealWeightCounttext.setText("剩余总重量/总件数：");
            // Joins weight and count into one string. For example, totalWeight 12.5 and
            // totalQuantity 3 display as 12.5吨/3件.
            viewHolder.tvweightcount.setText(bean.getTotalWeight()+"吨/"+bean.getTotalQuantity()+"件");
            viewHolder.tvrealweightcount.setText(bean.getLeftWeight()+"吨/"+bean.getLeftQuantity()+"件");

        }
        //状态
        viewHolder.state.setText(bean.getStatusName());
        // Sets the time again after the branches, so it is always filled whatever driverType is.
        viewHolder.tvtime.setText(bean.getCreateTime());
        // This block runs after the driverType block, so its labels win. Trace for driverType 2
        // with billType 1: tvWeightCount ends as 调度重量/件数： and tvrealweightcount shows
        // actualWeight/actualQuantity. tvweightcount is not touched here, so it keeps the 12.5吨/3件
        // text from above; with driverType 0 it would keep 12.5吨.
        if("1".equals(bean.getBillType())||"3".equals(bean.getBillType())){
            //提单
            viewHolder.linear_visible.setVisibility(View.GONE);
            viewHolder.bill_title_text.setText("提单号");
            viewHolder.tvWeightCount.setText("调度重量/件数：");
            viewHolder.tvRealWeightCounttext.setText("实提重量/件数：");
            viewHolder.tvrealweightcount.setText(bean.getActualWeight()+"吨/"+bean.getActualQuantity()+"件");
        }else {
            // Every other billType shows the goods-detail block and rewrites both weight values as
            // weight only, in tons.
            viewHolder.linear_visible.setVisibility(View.VISIBLE);
            viewHolder.bill_title_text.setText("订单号");
            viewHolder.tvWeightCount.setText("调度重量：");
            viewHolder.tvRealWeightCounttext.setText("实提重量：");
            viewHolder.tvweightcount.setText(bean.getTotalWeight()+"吨");
            viewHolder.tvrealweightcount.setText(bean.getActualWeight()+"吨");
            viewHolder.tvnameOfTheMaterial.setText(bean.getGoodsName());
            viewHolder.tvGrossWeightOfSupply.setText(bean.getSupplyWeight());
            viewHolder.tvTareWeightOfSupply.setText(bean.getSupplyTareWeight());
            viewHolder.tvNetWeightOfSupply.setText(bean.getPackWeight());
            viewHolder.tvNameOfVessel.setText(bean.getShipsName());
            viewHolder.tvPort.setText(bean.getPortName());
            viewHolder.tvCarriers.setText(bean.getCustomerName());
            viewHolder.tvMaterial.setText(bean.getGoodsMaterial());
            viewHolder.tvSpec.setText(bean.getGoodsSpec());
        }
        viewHolder.tvTotheTime.setText(bean.getOutFactoryTime());
        viewHolder.tvDistance.setText(bean.getDistance());
        viewHolder.tvTargetPlaceData.setText(bean.getPutGoodsPlace());

        // corpType Y hides the revoke, map, picture, actual and queue rows. It shows a modify
        // button only when statusName is 生效 and the matching modify status is 0.
        if ("Y".equals(corpType)) {
            viewHolder.ll_revoke.setVisibility(View.GONE);
            viewHolder.ll_map.setVisibility(View.GONE);
            viewHolder.ll_seepicture.setVisibility(View.GONE);
            viewHolder.ll_actual.setVisibility(View.GONE);
            viewHolder.ll_queue.setVisibility(View.GONE);
            if ("生效".equals(bean.getStatusName())) {
                if ("0".equals(bean.getModifyCarStatus())) {
                    viewHolder.llModifyCar.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llModifyCar.setVisibility(View.GONE);
                }
                if ("0".equals(bean.getModifyUserStatus())) {
                    viewHolder.llModifyUser.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llModifyUser.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llModifyCar.setVisibility(View.GONE);
                viewHolder.llModifyUser.setVisibility(View.GONE);
            }
        } else if("R".equals(corpType)){
            viewHolder.ll_revoke.setVisibility(View.GONE);
            viewHolder.ll_map.setVisibility(View.GONE);
            viewHolder.ll_seepicture.setVisibility(View.GONE);
            if ("3".equals(list.get(position).getStatus())) {
                viewHolder.tv_actual.setText("确认收货");
                viewHolder.ll_actual.setVisibility(View.VISIBLE);
            } else if ("4".equals(list.get(position).getStatus())) {
                viewHolder.tv_actual.setText("查看实收");
                viewHolder.ll_actual.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_actual.setVisibility(View.GONE);
            }
        }else {
            viewHolder.ll_actual.setVisibility(View.GONE);
            if ("0".equals(driverType)) {
                // With driverType 0, the queue row is hidden only for corpType CP; this branch
                // does not set it for other corpTypes.
                if ("CP".equals(corpType)) {
                    viewHolder.ll_queue.setVisibility(View.GONE);
                }
                if ("1".equals(list.get(position).getStatus())){
                    viewHolder.ll_revoke.setVisibility(View.VISIBLE);
                    viewHolder.tvrevoke.setText("撤销调度");
                } else {
                    viewHolder.ll_revoke.setVisibility(View.GONE);
                }
            } else if("1".equals(driverType)){
                if ("1".equals(list.get(position).getStatus())){
                    viewHolder.ll_revoke.setVisibility(View.VISIBLE);
                    viewHolder.tvrevoke.setText("撤销调度");
                } else {
                    viewHolder.ll_revoke.setVisibility(View.GONE);
                }
                if ("1".equals(bean.getShowButtonFlag())){
                        viewHolder.ll_queue.setVisibility(View.VISIBLE);
                }else if("0".equals(bean.getShowButtonFlag())){
                        viewHolder.ll_queue.setVisibility(View.GONE);
                }
            }else{
                viewHolder.ll_revoke.setVisibility(View.GONE);
                if ("1".equals(bean.getShowButtonFlag())){
                    viewHolder.ll_queue.setVisibility(View.VISIBLE);
                }else if("0".equals(bean.getShowButtonFlag())){
                    viewHolder.ll_queue.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are replaced on every bind and capture this call's position, so a recycled
        // view always acts on the record it now shows.
        viewHolder.tvrevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialogUtil.showDialog(context, "提示", "确认撤销吗？");
                commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                    @Override
                    public void cancleMethod(AlertDialog alertDialog) {
                        MyApplication.getInstance().dialogDissMiss();
                    }

                    @Override
                    public void confirmMethod(AlertDialog alertDialog) {
                        // The dialog is dismissed through the application object before the
                        // request is sent. Cancel dismisses it the same way and sends nothing.
                        MyApplication.getInstance().dialogDissMiss();
                        // Sends the record's version together with its code and billType.
                        revokediaodu(list.get(position).getDispatchOrderCode(), list.get(position).getVersion(), list.get(position).getBillType());
                    }
                });

            }
        });
        viewHolder.tvModifyCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The modify-car and modify-driver buttons open the same screen; only the type
                // extra differs.
                Intent intent = new Intent(context, ModifyCarAndDriverActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                intent.putExtra("type", "modifyCar");
                context.startActivity(intent);
            }
        });
        viewHolder.tvModifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ModifyCarAndDriverActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                intent.putExtra("type", "modifyDriver");
                context.startActivity(intent);
            }
        });
        viewHolder.tvmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LocusActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                context.startActivity(intent);
            }
        });
        viewHolder.tv_seepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, TakePhotoActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                // The picture screen receives the record's status as well as its code.
                intent.putExtra("status", list.get(position).getStatus());
                context.startActivity(intent);
            }
        });
        viewHolder.tv_actual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole record as a Serializable extra rather than just its code.
                context.startActivity(new Intent(context, RecipientActivity.class)
                        .putExtra("data",(Serializable) list.get(position)));
            }
        });
        viewHolder.tv_queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before any work is done, so repeated taps cannot start a second queue
                // action; the button itself is then handed to MainActivity.
                viewHolder.tv_queue.setEnabled(false);
                // Called with loginInfo before setData, and setData takes no file name; keep the
                // two calls in this order.
                PreforenceUtils.getSharedPreferences("loginInfo");
                PreforenceUtils.setData("dispatchOrderCodeWaitForLine",list.get(position).getDispatchOrderCode());
                // Casts the activity held by MyApplication.mainActivity. If that field holds
                // another type the cast throws, and if it is null the next call throws.
                MainActivity parent = (MainActivity) MyApplication.mainActivity;
                parent.activityForServiceMethod(viewHolder.tv_queue, parent);

            }
        });
        return vv;
    }

    /**
     * 撤销调度
     */
    private void revokediaodu(String dispatchOrderCode, String version, String billType) {
        // Without a network connection the method returns without a request, dialog or toast.
        if (CommonUtils.getNetworkRequest(context)) {
            map.clear();
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("version", version);
            map.put("billType", billType);
            // The loading dialog opens before the request. Both callbacks dismiss it only if
            // isShow is still true.
            mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
            HttpUtils.revokediaodu(map
                , new Consumer<BaseBean<DispatchInfoBean>>() {
                        @Override
                        public void accept(BaseBean<DispatchInfoBean> dispatchInfoBeanBaseBean) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // Code 0 means success, code 2 opens the login screen, and any other
                            // code just shows the server's message.
                            if("0".equals(dispatchInfoBeanBaseBean.getCode())){
                                MyToastView.showToast(dispatchInfoBeanBaseBean.getMsg(), context);
                                if (my_bill_type==null){
                                    Intent intent = new Intent();
                                    intent.setAction("dispatchInforefresh");
                                    context.sendBroadcast(intent, null);
                                }else {
                                    Intent intent = new Intent();
                                    intent.setAction("refreshtransport");
                                    context.sendBroadcast(intent, null);
                                    // Finishes the host Activity after the refreshtransport
                                    // broadcast has been sent.
                                    context.finish();
                                }
                            }else if ("2".equals(dispatchInfoBeanBaseBean.getCode())) {
                                // Code 2 opens login without showing any message.
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            } else {
                                MyToastView.showToast(dispatchInfoBeanBaseBean.getMsg(), context);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a network or parsing failure, shows the net_exception string and
                            // then closes the loading dialog.
                            MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }

            );
        }
    }

    interface QueueCallBack{
        public void callBack();
    }
    /**
     * One holder per inflated row, kept in the row's tag so recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @InjectView(R.id.tvMaterial)
        TextView tvMaterial;
        @InjectView(R.id.tvSpec)
        TextView tvSpec;
        @InjectView(R.id.tvdispatchcode)
        TextView tvdispatchcode;
        @InjectView(R.id.linear_sourceCode_visible)
        LinearLayout linear_sourceCode_visible;
        @InjectView(R.id.bill_title_text)
        TextView bill_title_text;
        @InjectView(R.id.tvbilloflading)
        TextView tvbilloflading;
        @InjectView(R.id.state)
        TextView state;
        @InjectView(R.id.tvcarno)
        TextView tvcarno;
        @InjectView(R.id.tvdrivername)
        TextView tvdrivername;
        @InjectView(R.id.tvdriverphone)
        TextView tvdriverphone;
        @InjectView(R.id.tvweightcount)
        TextView tvweightcount;
        @InjectView(R.id.tvrealweightcount)
        TextView tvrealweightcount;
        @InjectView(R.id.tvtime)
        TextView tvtime;
        @InjectView(R.id.tvmap)
        TextView tvmap;
        @InjectView(R.id.tv_seepicture)
        TextView tv_seepicture;
        @InjectView(R.id.tvrevoke)
        TextView tvrevoke;
        @InjectView(R.id.tvdispatchtext)
        TextView tvdispatchtext;
        @InjectView(R.id.tvCarNotext)
        TextView tvCarNotext;
        @InjectView(R.id.tvDriverNameText)
        TextView tvDriverNameText;
        @InjectView(R.id.tvdriverphoneText)
        TextView tvdriverphoneText;
        @InjectView(R.id.tvWeightCount)
        TextView tvWeightCount;
        @InjectView(R.id.tvRealWeightCounttext)
        TextView tvRealWeightCounttext;
        @InjectView(R.id.llAll)
        LinearLayout llAll;
        @InjectView(R.id.ll_revoke)
        LinearLayout ll_revoke;
        @InjectView(R.id.ll_map)
        LinearLayout ll_map;
        @InjectView(R.id.ll_seepicture)
        LinearLayout ll_seepicture;
        @InjectView(R.id.ll_actual)
        LinearLayout ll_actual;
        @InjectView(R.id.llModifyCar)
        LinearLayout llModifyCar;
        @InjectView(R.id.llModifyUser)
        LinearLayout llModifyUser;
        @InjectView(R.id.tvModifyCar)
        TextView tvModifyCar;
        @InjectView(R.id.tvModifyUser)
        TextView tvModifyUser;
        @InjectView(R.id.tv_actual)
        TextView tv_actual;

        @InjectView(R.id.linear_visible)
        LinearLayout linear_visible;
        @InjectView(R.id.tvnameOfTheMaterial)
        TextView tvnameOfTheMaterial;
        @InjectView(R.id.tvGrossWeightOfSupply)
        TextView tvGrossWeightOfSupply;
        @InjectView(R.id.tvTareWeightOfSupply)
        TextView tvTareWeightOfSupply;
        @InjectView(R.id.tvNetWeightOfSupply)
        TextView tvNetWeightOfSupply;
        @InjectView(R.id.tvNameOfVessel)
        TextView tvNameOfVessel;
        @InjectView(R.id.tvPort)
        TextView tvPort;
        @InjectView(R.id.tvCarriers)
        TextView tvCarriers;
        @InjectView(R.id.tvTotheTime)
        TextView tvTotheTime;
        @InjectView(R.id.ll_queue)
        LinearLayout ll_queue;
        @InjectView(R.id.tv_queue)
        TextView tv_queue;
        @InjectView(R.id.tvTargetPlaceData)
        TextView tvTargetPlaceData;
        @InjectView(R.id.tvDistance)
        TextView tvDistance;
        @InjectView(R.id.tvCustomerName)
        TextView tvCustomerName;
        @InjectView(R.id.tvChangeCarNo)
        TextView tvChangeCarNo;
        @InjectView(R.id.llRealWeightCounttext)
        LinearLayout llRealWeightCounttext;
        @InjectView(R.id.linearChangeCarNo)
        LinearLayout linearChangeCarNo;

        // 带一个参数的构造器
        ViewHolder(View vv) {
            // Binds every @InjectView field to its id inside vv. This runs in the constructor so
            // the holder is complete before getView stores it with setTag.
            ButterKnife.inject(this, vv);
        }
    }
}
