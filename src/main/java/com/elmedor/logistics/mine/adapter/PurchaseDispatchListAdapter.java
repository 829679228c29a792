/*
 * Binds a list of PurchaseDispatchBean records to rows of item_purchase_dispatch, one row per
 * entry, and wires each row's buttons to actions on that record. Row text comes straight from the
 * bean's getters, and the status name decides the check button's label, its visibility and which
 * action it runs. The photo and track buttons start TakePhotoActivity or LocusActivity with the
 * dispatch order code. The other actions send requests through HttpUtils, using the shared map
 * field as parameters. Results go back through the listener set by setOncheckChanged:
 * setSelectID(1) after a successful call, and setDataToDo after a detail fetch.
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
import com.elmedor.logistics.bean.PurchaseDispatchBean;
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

public class PurchaseDispatchListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference as passed in, not copied. getCount, getItem and the click handlers read it
     * each time they run, so the caller's list is the live data source.
     */
    private final List<PurchaseDispatchBean> list;
    private View convertView;
    private DataActualDialogUtil dataActualDialogUtil;
    /**
     * May stay null. Every use checks for null first, so without a listener the results show only
     * as toasts.
     */
    private OnPurchaseDispatchRefreshListener mCheckChange;
    /**
     * One parameter map shared by all requests. put overwrites only the keys it names, and earlier
     * keys stay. For example, after a cancel has put "version" and "billType", a later check or
     * detail request still carries them.
     */
    private HashMap<String, String> map = new HashMap<>();

    public PurchaseDispatchListAdapter(Context context, List<PurchaseDispatchBean> list) {
        this.context = context;
        this.list = list;
        dataActualDialogUtil = new DataActualDialogUtil();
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
        // The id is the position itself, so it belongs to a slot in the list, not to a record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DispatchListAdapter.ViewHolder holder;
        // A recycled row already holds its holder in its tag, so only a new row is inflated and
        // has its views looked up.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_purchase_dispatch, null);
            holder = new DispatchListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DispatchListAdapter.ViewHolder) convertView.getTag();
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
        // recycled rows may have had the button hidden
        holder.btn_Check.setVisibility(View.VISIBLE);
        // Status decides the button: "生效" labels it "验单", "待卸货" labels it "实提", and "完成" hides it.
        // For any other status the button stays visible with whatever label the layout or the
        // recycled row last set.
        if ("生效".equals(list.get(position).getStatusName())) {
            holder.btn_Check.setText("验单");
        } else if ("待卸货".equals(list.get(position).getStatusName())) {
            holder.btn_Check.setText("实提");
        } else if ("完成".equals(list.get(position).getStatusName())) {
            holder.btn_Check.setVisibility(View.GONE);
        }
        // All four listeners are set again on every bind. This replaces listeners left on a
        // recycled row that point at its old position. Each handler reads the list when clicked,
        // so the status it tests is the one current at click time.
        holder.btn_CancelScheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Cancelling is only attempted for status "生效"; any other status shows a toast and
                // sends nothing.
                if ("生效".equals(list.get(position).getStatusName())) {
                    DoCancelScheduling(position);
                } else {
                    MyToastView.showToast("当前状态无法撤销调度", context);
                }
            }
        });
        holder.btn_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // "生效" sends the check request and "待卸货" fetches dispatch details. Any other
                // status does nothing on click.
                if ("生效".equals(list.get(position).getStatusName())) {
                    DoCheck(position);
                } else if ("待卸货".equals(list.get(position).getStatusName())) {
                    BringDataDispatchDetail(position);
                }
            }
        });
        holder.btn_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TakePhotoActivity.class);
                // The photo screen receives the order code and the raw status value under the
                // extras "dispatchOrderCode" and "status".
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                intent.putExtra("status", list.get(position).getStatus());
                context.startActivity(intent);
            }
        });
        holder.btn_View_Track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(context, LocusActivity.class);
                intent.putExtra("dispatchOrderCode", list.get(position).getDispatchOrderCode());
                context.startActivity(intent);
            }
        });
        AppUtils.listLinePadding(list.size(), holder.llAll, position);
        return convertView;
    }

    /**
     * Hands one detail line to the listener together with the row's order code. The arguments
     * arrive as weight then quantity and are passed on as quantity then weight, matching
     * setDataToDo's order. With no listener the data is dropped.
     */
    private void DataActual(int position, String dispatchOrderDetailCode, String goodsBillDetailCode, String weight, String quantity) {
        if (mCheckChange != null) {
            mCheckChange.setDataToDo(list.get(position).getDispatchOrderCode(), dispatchOrderDetailCode, goodsBillDetailCode, quantity, weight);
        }
    }

    /**
     * When CommonUtils.getNetworkRequest returns false, nothing is sent. Otherwise the detail of
     * this row's order is requested. On code "0", only the first detail entry is forwarded through
     * DataActual, and an empty list does nothing, with no toast. Any other code shows the server's
     * message.
     */
    private void BringDataDispatchDetail(final int position) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());

            HttpUtils.bringDataDispatchDetail(map, new Consumer<BaseBean<BringDataDispatchDetailBean>>() {
                @Override
                public void accept(BaseBean<BringDataDispatchDetailBean> bringDataDispatchDetailBeanBaseBean) throws Exception {
                    // The success code is the string "0". Calling equals on the literal means a
                    // null code counts as failure rather than throwing.
                    if ("0".equals(bringDataDispatchDetailBeanBaseBean.getCode())) {
                        if (bringDataDispatchDetailBeanBaseBean.getData().size() > 0) {
                            DataActual(position,
                                    bringDataDispatchDetailBeanBaseBean.getData().get(0).getDispatchOrderDetailCode(),
                                    bringDataDispatchDetailBeanBaseBean.getData().get(0).getGoodsBillDetailCode(),
                                    bringDataDispatchDetailBeanBaseBean.getData().get(0).getWeight(),
                                    bringDataDispatchDetailBeanBaseBean.getData().get(0).getQuantity()
                            );
                        }
                    } else {
                        MyToastView.showToast(bringDataDispatchDetailBeanBaseBean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                // On a failed request a toast says so and the listener is not called.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast("网络请求失败", context);
                }
            });
        }
    }

    //确认完成实提
    private void ModifyDataFinish(final int position) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            map.put("version", list.get(position).getVersion());
            HttpUtils.modifyDataFinish(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    if ("0".equals(baseBean.getCode())) {
                        MyToastView.showToast(baseBean.getMsg(), context);
                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), context);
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
     * Sends the check request with this row's order code, plus any keys left in the shared map. On
     * code "0" it shows the server message and calls setSelectID(1) so the owner can refresh.
     * Otherwise it shows only the message, and a failed request shows the network-failure toast.
     */
    private void DoCheck(final int position) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            HttpUtils.modifyDataCheck(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    if ("0".equals(baseBean.getCode())) {
                        MyToastView.showToast(baseBean.getMsg(), context);
                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), context);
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
     * Cancels the dispatch by sending the order code, version and bill type. The response handling
     * matches DoCheck: code "0" toasts and calls setSelectID(1), and other codes only toast.
     */
    private void DoCancelScheduling(int position) {
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("dispatchOrderCode", list.get(position).getDispatchOrderCode());
            map.put("version", list.get(position).getVersion());
            map.put("billType", list.get(position).getBillType());
            HttpUtils.cancelDispatch(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    if ("0".equals(baseBean.getCode())) {
                        MyToastView.showToast(baseBean.getMsg(), context);
                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), context);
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
     * The owner's channel for results. setDataToDo carries the first detail line of a "待卸货" order.
     * setSelectID receives 1 after each successful check or cancel.
     */
    public interface OnPurchaseDispatchRefreshListener {
        void setDataToDo(String dispatchOrderCode, String dispatchOrderDetailCode, String goodsBillDetailCode, String quantity, String weight);

        void setSelectID(int id);
    }

    /**
     * Replaces any earlier listener. Passing null is allowed because every callback site checks
     * for it.
     */
    public void setOncheckChanged(OnPurchaseDispatchRefreshListener listener) {
        this.mCheckChange = listener;
    }

    /**
     * The annotated fields are filled by PurchaseDispatchListAdapter$ViewHolder$$ViewInjector when
     * the constructor runs, each from the view with the matching id.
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
            // Binds every annotated field from the given row view. A missing id makes construction
            // fail, so the layout must contain all of them.
            ButterKnife.inject(this, view);
        }
    }
}
