/*
 * Shows dispatch orders as list rows and sends each row's actions to the server. getView fills a
 * reused ViewHolder from the DispatchBean at the row's position and attaches click handlers. Those
 * handlers either start TakePhotoActivity or LocusActivity with the order code, or call one of the
 * request methods. Each request method checks the network, writes its parameters into the shared
 * map and posts through HttpUtils. On a response code of "0" it notifies the host through
 * OnSalesDispatchRefreshListener. The host must register that listener with setOncheckChanged to
 * hear about results; without it, only toasts appear.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.BringDataDispatchDetailBean;
import com.elmedor.logistics.bean.DispatchBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.activity.LocusActivity;
import com.elmedor.logistics.transport.activity.TakePhotoActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DataActualDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

//调度单
public class DispatchListAdapter extends BaseAdapter {


    private final Context context;
    /**
     * Held by reference, not copied: the adapter reads whatever the caller's list holds at the
     * time of each call.
     */
    private final List<DispatchBean> list;
    /**
     * One request map shared by every request method and never cleared. Keys put by one call
     * remain for the next, so DoCheck after DoCancelScheduling still carries version and billType.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Single host listener. It may be null, and every caller checks for that before use.
     */
    private OnSalesDispatchRefreshListener mCheckChange;
    private View convertView;
    private final DataActualDialogUtil dataActualDialogUtil;

    public DispatchListAdapter(Context context, List<DispatchBean> list) {
        this.context = context;
        this.list = list;
        dataActualDialogUtil = new DataActualDialogUtil();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(final int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not stay tied to an order when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Reuses the holder stored as the view's tag when the list hands back a row. Only a new
        // row inflates item_dispatch and runs injection, which is why every field below is set on
        // every call.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dispatch, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.dispatchOrderCode.setText(list.get(position).getDispatchOrderCode());
        holder.carNo.setText(list.get(position).getCarNo());
        holder.userName.setText(list.get(position).getUserName());
        holder.phone.setText(list.get(position).getPhone());
        holder.totalData.setText(list.get(position).getTotalData());
        holder.actualData.setText(list.get(position).getActualData());
        holder.createTime.setText(list.get(position).getCreateTime());
        holder.statusName.setText(list.get(position).getStatusName());
        holder.warehouseName.setText(list.get(position).getWarehouseName());
        holder.goodsName.setText(list.get(position).getGoodsName());
        holder.goodsMaterial.setText(list.get(position).getGoodsMaterial());
        holder.goodsSpec.setText(list.get(position).getGoodsSpec());
        // The check button is shown, with its label set, only for the status name 待到货. The else
        // branch hides it again because a reused row may still be visible from an earlier item.
        if ("待到货".equals(list.get(position).getStatusName())) {
            holder.btn_Check.setText("到货确认");
            holder.btn_Check.setVisibility(View.VISIBLE);
        }else{
            holder.btn_Check.setVisibility(View.GONE);
        }



        // Listeners are replaced on every bind so they capture this call's position.
        // list.get(position) runs at click time, so it reads whatever item sits at that index
        // then.
        holder.btn_CancelScheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cancel request is sent only for the status name 生效; any other status shows a
                // toast and sends nothing.
                if ("生效".equals(list.get(position).getStatusName()) ) {
                    DoCancelScheduling(position);
                } else {
                    MyToastView.showToast("当前状态无法撤销调度", context);
                }
            }
        });
        holder.btn_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the status again at click time, since the list may have changed after the
                // button was shown.
                if ("待到货".equals(list.get(position).getStatusName())) {
                    ModifyDataFinish(position);
                }
            }
        });


        holder.btn_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TakePhotoActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                intent.putExtra("status",list.get(position).getStatus());
                context.startActivity(intent);

            }
        });

        holder.btn_View_Track.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LocusActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                context.startActivity(intent);

            }
        });




        // Runs on every bind, reused row or not, so the row container is handed the current
        // position and list size rather than those from when the row was first drawn.
        AppUtils.listLinePadding(list.size(), holder.llAll, position);

        return convertView;
    }

    /**
     * Reorders the values for the listener. Callers pass weight before quantity, but setDataToDo
     * takes quantity before weight, so weight 12 and quantity 3 arrive as quantity 3, weight 12.
     * Does nothing if no listener is set.
     */
    private void DataActual(int position, String dispatchOrderDetailCode, String goodsBillDetailCode, String getWeight, String getQuantity) {
        if (mCheckChange != null) {
            mCheckChange.setDataToDo(list.get(position).getDispatchOrderCode(), dispatchOrderDetailCode, goodsBillDetailCode, getQuantity, getWeight);
        }
    }

    //数据勾取
    private void BringDataDispatchDetail(final int position) {
        // Sends nothing when getNetworkRequest reports no network. Otherwise it asks for the
        // order's detail rows. On code "0" only the first row is used, and an empty list is
        // silently ignored; any other code shows the server message.
        if(!CommonUtils.getNetworkRequest(context)){

        }else {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            HttpUtils.bringDataDispatchDetail(map, new Consumer<BaseBean<BringDataDispatchDetailBean>>() {
                @Override
                public void accept(BaseBean<BringDataDispatchDetailBean> bringDataDispatchDetailBeanBaseBean) throws Exception {
                    if ("0".equals(bringDataDispatchDetailBeanBaseBean.getCode())) {
                        if (bringDataDispatchDetailBeanBaseBean.getData().size() > 0) {

                            //拿到数据去做数据勾取
                            DataActual(position, bringDataDispatchDetailBeanBaseBean.getData().get(0).getDispatchOrderDetailCode(), bringDataDispatchDetailBeanBaseBean.getData().get(0).getGoodsBillDetailCode(),
                                    bringDataDispatchDetailBeanBaseBean.getData().get(0).getWeight(), bringDataDispatchDetailBeanBaseBean.getData().get(0).getQuantity());


                        }
                    } else {
                        MyToastView.showToast(bringDataDispatchDetailBeanBaseBean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The Throwable's details are dropped; the user sees only a fixed failure
                    // toast.
                    MyToastView.showToast("网络请求失败", context);
                }
            });
        }

    }

    /**
     * Confirms arrival, sending the order code and version. Code "0" shows the server message and
     * asks the host to refresh via setSelectID(1); other codes only show the message. The local
     * list is left unchanged either way.
     */
    private void ModifyDataFinish(final int position) {
        if (!CommonUtils.getNetworkRequest(context)) {
        } else {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            map.put("version", list.get(position).getVersion());
            HttpUtils.modifyDataFinish(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean modifyDataFinishBeanBaseBean) throws Exception {
                    if ("0".equals(modifyDataFinishBeanBaseBean.getCode())) {

                        MyToastView.showToast(modifyDataFinishBeanBaseBean.getMsg(), context);

                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }

                    } else {
                        MyToastView.showToast(modifyDataFinishBeanBaseBean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast("网络请求失败", context);
                }
            });
        }
    }

    /**
     * Same flow as ModifyDataFinish, but against modifyDataCheck and putting only
     * dispatchOrderCode. A version left by an earlier request is still sent from the shared map.
     */
    private void DoCheck(final int position) {
        if (!CommonUtils.getNetworkRequest(context)) {
        } else {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            HttpUtils.modifyDataCheck(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean doCheckBaseBean) throws Exception {
                    if ("0".equals(doCheckBaseBean.getCode())) {

                        MyToastView.showToast(doCheckBaseBean.getMsg(), context);

                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }

                    } else {
                        MyToastView.showToast(doCheckBaseBean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast("网络请求失败", context);
                }
            });
        }
    }

    /**
     * Cancels the dispatch using its code, version and billType. The handling of success, server
     * errors and transport errors matches ModifyDataFinish.
     */
    private void DoCancelScheduling(final int position) {
        if (!CommonUtils.getNetworkRequest(context)) {
        } else {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            map.put("version", list.get(position).getVersion());
            map.put("billType", list.get(position).getBillType());
            HttpUtils.cancelDispatch(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean cancelDispatchBaseBean) throws Exception {
                    if ("0".equals(cancelDispatchBaseBean.getCode())) {

                        MyToastView.showToast(cancelDispatchBaseBean.getMsg(), context);

                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }

                    } else {
                        MyToastView.showToast(cancelDispatchBaseBean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast("网络请求失败", context);
                }
            });
        }
    }

    /**
     * Keeps the row's views so reused rows skip view lookups. Its fields must stay in step with
     * inject and reset in DispatchListAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.llAll)
        LinearLayout llAll;
        @InjectView(R.id.dispatchOrderCode)
        TextView dispatchOrderCode;
        @InjectView(R.id.carNo)
        TextView carNo;
        @InjectView(R.id.userName)
        TextView userName;
        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.totalData)
        TextView totalData;
        @InjectView(R.id.actualData)
        TextView actualData;
        @InjectView(R.id.createTime)
        TextView createTime;
        @InjectView(R.id.statusName)
        TextView statusName;
        @InjectView(R.id.warehouseName)
        TextView warehouseName;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.goodsMaterial)
        TextView goodsMaterial;
        @InjectView(R.id.goodsSpec)
        TextView goodsSpec;
        @InjectView(R.id.btn_CancelScheduling)
        TextView btn_CancelScheduling;

        @InjectView(R.id.btn_View_Track)
        TextView btn_View_Track;
        @InjectView(R.id.btn_Photo)
        TextView btn_Photo;
        @InjectView(R.id.btn_Check)
        TextView btn_Check;

        public ViewHolder(View view) {
            // Fills every annotated field from view, so a missing id in the row layout fails here
            // rather than later in getView.
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Host callback. setSelectID is called with 1 after a successful finish, check or cancel.
     * setDataToDo receives the order code plus the first detail's codes, quantity and weight.
     */
    public interface OnSalesDispatchRefreshListener {
        public void setSelectID(int selectID);

        public void setDataToDo(String dispatchOrderCode, String dispatchOrderDetailCode, String goodsBillDetailCode, String quantity, String weight);

    }

    /**
     * Replaces any earlier listener. Passing null turns host notifications off, which each call
     * site tolerates.
     */
    public void setOncheckChanged(OnSalesDispatchRefreshListener onSalesDispatchRefreshListener) {
        this.mCheckChange = onSalesDispatchRefreshListener;
    }

}
