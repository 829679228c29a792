/*
 * Shows new goods orders in a RecyclerView, one row per GccysNewGoodsBean, and lets the user grab
 * an order from its row. onBindViewHolder fills the row's text views. When the bean's flags allow
 * it, a single grab button is shown through a nested ButtonListRecycleAdapter. Tapping that button
 * opens a confirm dialog, and confirming sends the order code through HttpUtils.saveGrabOrder
 * while a loading dialog is shown. A reply code of "0" sends a refresh_GccysNewGoods broadcast,
 * "2" opens LoginActivity, and the server's message is toasted in every case.
 */
package com.elmedor.logistics.gccys.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.GccysNewGoodsBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.ButtonListRecycleAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GccysNewGoodsAdapter extends RecyclerView.Adapter<GccysNewGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference rather than copied, so the caller owns the contents and item count follows
     * its current size.
     */
    private List<GccysNewGoodsBean> list;
    /**
     * Rebuilt on each bind, so it only holds the buttons of the row bound last; each row's button
     * adapter is handed its own list object.
     */
    private List<String> buttonNameList;
    /**
     * Assigned when a grab request starts and dismissed by that request's success or error
     * callback.
     */
    private LoadingDialog mLoadingDialog;

    public GccysNewGoodsAdapter(Context context, List<GccysNewGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the row root's layout parameters are not resolved against the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_gccys_newgoods, null);
        ViewHolder myVh = new ViewHolder(view);
        return myVh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Bean values are shown as they come, with no formatting or defaults applied here.
        viewHolder.tvGoodsOrderCode.setText(list.get(i).getGoodsOrderCode());
        viewHolder.tvUserName.setText(list.get(i).getUserName());
        viewHolder.tvTargetPlace.setText(list.get(i).getTargetPlace());
        viewHolder.tvConstructionContent.setText(list.get(i).getConstructionContent());
        viewHolder.tvConstructionTime.setText(list.get(i).getConstructionTime());
        viewHolder.tvUsetime.setText(list.get(i).getConstructionUsedTime());
        viewHolder.tvConstructionPrice.setText(list.get(i).getConstructionPrice());
        viewHolder.tvLinkmanTp.setText(list.get(i).getLinkmanTp());
        viewHolder.tvLinkmanMobileTp.setText(list.get(i).getLinkmanMobileTp());
        viewHolder.tvGrabNum.setText(list.get(i).getGrabNum());

        // Example: flags "0" and "1" give one grab button; "1" and "1", or "0" and "0", give none
        // and hide rcvButton.
        buttonNameList = new ArrayList<>();
        if ("0".equals(list.get(i).getSocialDriverRobFlag()) && "1".equals(list.get(i).getRobBtnFlag())) {
            buttonNameList.add("抢单");
        }
        // Both branches set visibility because a recycled holder keeps the visibility of the row
        // it showed before.
        if (buttonNameList != null && buttonNameList.size() > 0) {
            viewHolder.rcvButton.setVisibility(View.VISIBLE);
            createButtonMethod(viewHolder, i, buttonNameList);
        } else {
            viewHolder.rcvButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sizes rcvButton through AppUtils.gridButton, attaches a new ButtonListRecycleAdapter for the
     * names, and routes its click callback by button name. postion is the index passed to
     * onBindViewHolder; it is final so the callback can read it.
     */
    private void createButtonMethod(ViewHolder viewHolder, final int postion, List<String> buttonNameList) {
        // 按钮的筛选
        AppUtils.gridButton(buttonNameList, viewHolder.rcvButton, context);
        //创建适配器
        ButtonListRecycleAdapter buttonListAdapter = new ButtonListRecycleAdapter(context, buttonNameList);
        viewHolder.rcvButton.setAdapter(buttonListAdapter);
        buttonListAdapter.setMyData(new ButtonListRecycleAdapter.GetMyData() {
            @Override
            public void getData(String buttonName) {
                // Only the grab name triggers an action, and the order code is read from list when
                // the button is clicked.
                if ("抢单".equals(buttonName)) {
                    setGrabOrder(list.get(postion).getGoodsOrderCode());
                }
            }
        });
    }

    //订单抢单
    private void setGrabOrder(final String s) {
        // The dialog is shown before its window content is set, because an AlertDialog installs
        // its own content when first shown and would replace an earlier setContentView.
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        dlg.show();
        // Neither outside taps nor the back key close the dialog, so the user must press one of
        // its two buttons.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_normal);
        LinearLayout rlDoublebtn = window.findViewById(R.id.rl_doublebtn);
        LinearLayout rlSingbtn = window.findViewById(R.id.ll_singbtn);
        TextView bt2Queding = window.findViewById(R.id.bt2_queding);
        TextView bt1Quxiao = window.findViewById(R.id.bt1_quxiao);
        bt2Queding.setText("确定");
        TextView text1 = window.findViewById(R.id.text1);
        TextView tvTitle = window.findViewById(R.id.title);
        // dialog_normal holds both a two-button row and a one-button row; here the two-button row
        // is shown.
        rlDoublebtn.setVisibility(View.VISIBLE);
        rlSingbtn.setVisibility(View.GONE);
        tvTitle.setText("抢单");
        text1.setVisibility(View.VISIBLE);
        text1.setText("是否确认抢单？");
        bt1Quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        bt2Queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so only the loading dialog
                // remains on screen.
                dlg.dismiss();
                setRradOrderDate(s);
            }
        });
    }

    /**
     * Sends the grab request only when CommonUtils.getNetworkRequest returns true; otherwise
     * nothing happens here.
     */
    private void setRradOrderDate(String goodsOrderCode) {
        if (CommonUtils.getNetworkRequest(context)) {
            mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
            HttpUtils.saveGrabOrder(goodsOrderCode, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    mLoadingDialog.dismiss();
                    // Code "0" sends the refresh broadcast and "2" opens the login screen; any
                    // other code only shows the message toast below.
                    if ("0".equals(baseBean.getCode())) {
                        Intent grabIntent = new Intent();
                        grabIntent.setAction("refresh_GccysNewGoods");
                        // The null permission lets any receiver registered for this action get the
                        // broadcast.
                        context.sendBroadcast(grabIntent, null);
                    } else if ("2".equals(baseBean.getCode())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    MyToastView.showToast(baseBean.getMsg(), context);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Every failure of the request ends here, with a generic error text in place
                    // of the server's message.
                    MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * ButterKnife.inject in the constructor sets every annotated field before onBindViewHolder
     * reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_goodsOrderCode)
        TextView tvGoodsOrderCode;
        @InjectView(R.id.tv_userName)
        TextView tvUserName;
        @InjectView(R.id.tv_targetPlace)
        TextView tvTargetPlace;
        @InjectView(R.id.tv_constructionContent)
        TextView tvConstructionContent;
        @InjectView(R.id.tv_constructionTime)
        TextView tvConstructionTime;
        @InjectView(R.id.tv_usetime)
        TextView tvUsetime;
        @InjectView(R.id.tv_constructionPrice)
        TextView tvConstructionPrice;
        @InjectView(R.id.tv_linkmanTp)
        TextView tvLinkmanTp;
        @InjectView(R.id.tv_linkmanMobileTp)
        TextView tvLinkmanMobileTp;
        @InjectView(R.id.tv_grabNum)
        TextView tvGrabNum;
        @InjectView(R.id.rcvButton)
        RecyclerView rcvButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
