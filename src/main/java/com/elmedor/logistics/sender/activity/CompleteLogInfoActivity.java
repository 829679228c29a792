/*
 * Screen for completing the logistics details of an unsent order and sending it to a chosen
 * carrier. The order arrives as an UnsendBean under the "bean" extra. initview fills the form from
 * it, and getData then fetches current goods figures, which the main-thread handler writes over
 * six displayed values. Three coded fields are picked from dictionary lists: DictApi answers
 * through getData(List, TextView), which opens a bottom dialog, and clickFlag tells the item
 * listener which status string to update. The carrier comes back from SelectTransferActivity.
 * perfectData posts everything as three JSON strings, broadcasts a refresh and closes.
 */
package com.elmedor.logistics.sender.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.PerfectInformationBean;
import com.elmedor.logistics.bean.UnsendBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善物流信息
 */

public class CompleteLogInfoActivity extends BaseActivity implements View.OnClickListener,WordBookView {

    /**
     * Package-visible, which lets CompleteLogInfoActivity$$ViewInjector in this package assign it
     * during ButterKnife.inject. Each field's type has to match the cast that injector applies.
     */
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.select_ok)
    TextView select_ok;
    @InjectView(R.id.select_no)
    TextView select_no;
    @InjectView(R.id.select)
    TextView select;
    @InjectView(R.id.delete)
    TextView delete;
    @InjectView(R.id.goodsBillCode)
    TextView goodsBillCode;
    @InjectView(R.id.targetPlace)
    TextView targetPlace;
    @InjectView(R.id.linkmanTp)
    TextView linkmanTp;
    @InjectView(R.id.linkmanMobileTp)
    TextView linkmanMobileTp;
    @InjectView(R.id.totalQuantity)
    TextView totalQuantity;
    @InjectView(R.id.totalWeight)
    TextView totalWeight;
    @InjectView(R.id.totalPrice)
    TextView totalPrice;
    @InjectView(R.id.goodsOrderType)
    TextView goodsOrderType;
    @InjectView(R.id.itemPriceType)
    TextView itemPriceType;
    @InjectView(R.id.itemPrice)
    EditText itemPrice;
    @InjectView(R.id.itemSplit)
    TextView itemSplit;
    @InjectView(R.id.linkmanMobile)
    EditText linkmanMobile;
    @InjectView(R.id.validTime)
    TextView validTime;
    @InjectView(R.id.notes)
    EditText notes;
    @InjectView(R.id.corpName)
    TextView corpName;
    @InjectView(R.id.corpLinkman)
    TextView corpLinkman;
    @InjectView(R.id.corpLinkmanMobile)
    TextView corpLinkmanMobile;
    @InjectView(R.id.corpTypeName)
    TextView corpTypeName;
    private TimePickerView pvTime;
    /**
     * The order being completed, taken from the "bean" extra in onCreate. initview, getData and
     * perfectData all read it, so the extra has to be present when the screen starts.
     */
    private UnsendBean unsendBean;
    private UnsendBean mUnsendBean;
    private HashMap<String, String> map = new HashMap<>();
    private LoadingDialog mLoadingDialog;
    /**
     * Request parameters for getData. The map is cleared at the start of each call because getData
     * runs again on every onRestart and reuses it.
     */
    private HashMap<String, String> mapInformation = new HashMap<>();
    //物流信息的
    private List<PerfectInformationBean> list;


    /**
     * Carrier chosen in SelectTransferActivity, written by onActivityResult and blanked by the
     * delete button. resultcorpCode is the only one of these that perfectData checks and the only
     * one it sends.
     */
    private String resultcorpCode;
    private String resultcorpName;
    private String resultlinkman;
    private String resultlinkmanMobile;
    private String resultcorpTypeName;
    private String resultacceptClientStatusName;
    private String clientCode;
    private DictApi dictApi;
    private Dialog dialog;
    /**
     * Which dictionary field was last tapped: 1 for itemSplit, 2 for itemPriceType, 3 for
     * goodsOrderType. The dialog's item listener reads it at the moment an item is tapped, so it
     * reflects the last of those three fields clicked.
     */
    private int clickFlag;
    private String jsonParent;
    //枚举
    private String itemSplitstatus1 = "1";//拆票
    private String itemPriceTypestatus2 = "1";//是否付运费
    private String goodsOrderTypestatus3 = "1";//货物种类


    /**
     * The order of these steps matters. Views are injected before initTimePicker and initview
     * touch them, and unsendBean is set before initview and getData read it. initview runs before
     * getData because getData sends the bill code from the goodsBillCode TextView that initview
     * fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_log);
        ButterKnife.inject(this);
        initTimePicker();
        dictApi = new DictApi();
        unsendBean = (UnsendBean) getIntent().getSerializableExtra("bean");
        initview();
        getData();
    }

    /**
     * Created with the activity on the main thread, so its callback runs there and can update
     * views even when the network callback runs elsewhere. Message 1 copies the first server
     * record's goods fields over the values initview took from the bean. goodsBillCode and the
     * editable fields are left alone.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    targetPlace.setText(list.get(0).getTargetPlace());//需求地
                    linkmanTp.setText(list.get(0).getLinkmanTp());//发货人
                    linkmanMobileTp.setText(list.get(0).getLinkmanMobileTp());//联系电话
                    totalQuantity.setText(list.get(0).getTotalQuantity());//货物数量
                    totalWeight.setText(list.get(0).getTotalWeight());//预计重量
                    totalPrice.setText(list.get(0).getTotalPrice());//产品价值
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Builds the dialog-mode date-time picker once, in onCreate, and a click on validTime shows
     * it. A selected date is written back formatted by getTime(Date). Clearing the picker empties
     * validTime, which perfectData then sends as an empty string.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                validTime.setText(getTime(date));
            }

            @Override
            public void onTimeempty(View v) {
                validTime.setText("");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();

        // In dialog mode the picker lives in a Dialog. Its content container is stretched to full
        // width with no side margins and pinned to the bottom, and the window slides in from the
        // bottom. Without a dialog the picker keeps its default layout.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Loads current goods data for the order from the server. When the network check fails nothing
     * happens and the fields keep what initview set. The request carries the displayed bill code
     * and the bean's freight, not the freight typed into itemPrice.
     */
    private void getData() {
        if (CommonUtils.getNetworkRequest(this)) {
            // Created after the network check. Both callbacks dismiss it.
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            mapInformation.clear();
            mapInformation.put("goodsBillCode", goodsBillCode.getText().toString().trim());
            mapInformation.put("freight", unsendBean.getFreight());
            HttpUtils.listDataPerfectInformation(mapInformation, new Consumer<BaseBean<PerfectInformationBean>>() {
                @Override
                public void accept(BaseBean<PerfectInformationBean> result) throws Exception {
                    mLoadingDialog.dismiss();
                    // A code of "0" means success, and an empty or null data list then changes
                    // nothing. Any other code shows the server's message.
                    if ("0".equals(result.getCode())) {
                        list = result.getData();
                        if (list != null && list.size() != 0) {
                            // Only the first record is shown, and it is handed to the handler as
                            // message 1 instead of being written to the views here.
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    } else {
                        MyToastView.showToast(result.getMsg(), CompleteLogInfoActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On a request error a generic network message is shown and the waiting dialog
                    // is closed, leaving the form as it was.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), CompleteLogInfoActivity.this);
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Fills the form from unsendBean and wires every clickable view to onClick. itemPrice starts
     * with the bean's freight.
     */
    private void initview() {
        Date now = new Date();
        long time = now.getTime();
        Intent intent = getIntent();
        mUnsendBean = (UnsendBean) intent.getSerializableExtra("bean");
        actionbarText.setText("完善物流信息");
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("确定");
        goodsBillCode.setText(unsendBean.getGoodsBillCode());//订单编号
        targetPlace.setText(unsendBean.getTargetPlace());//需求地
        linkmanTp.setText(unsendBean.getLinkmanTp());//发货人
        linkmanMobileTp.setText(unsendBean.getLinkmanMobileTp());//联系电话
        totalQuantity.setText(unsendBean.getTotalQuantity());//货物数量
        totalWeight.setText(unsendBean.getTotalWeight());//预计重量
        totalPrice.setText(unsendBean.getTotalPrice());//产品价值
        itemPrice.setText(unsendBean.getFreight());
        linkmanMobile.setText(unsendBean.getLinkmanMobile());//收货电话
        notes.setText(unsendBean.getRemark());//备注
        // The default due time is exactly one day ahead of now, and the user can replace it
        // through the picker.
        validTime.setText(getTime());//预计送达时间
        //点击事件
        validTime.setOnClickListener(this);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        select_ok.setOnClickListener(this);
        select_no.setOnClickListener(this);
        select.setOnClickListener(this);
        delete.setOnClickListener(this);
        itemSplit.setOnClickListener(this);
        itemPriceType.setOnClickListener(this);
        goodsOrderType.setOnClickListener(this);
    }

    /**
     * A new SimpleDateFormat is made on each call, since that class keeps mutable state. The
     * pattern uses a 24-hour clock with seconds, so 2:05:09 pm prints as 14:05:09 in the device's
     * default time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    //获取几天后的日期
    private String getTime() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar.add rolls the larger fields over, so one day after the last day of a month or
        // year lands on the first day of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return format.format(calendar.getTime());
    }

    /**
     * Two controls do each job. The top-right button and select_ok both save through perfectData,
     * while the top-left layout and select_no close without saving. The carrier picker is started
     * with request code 1, which onActivityResult matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //预计送达时间
            case R.id.validTime:
                pvTime.show();
                break;
            case R.id.onclickLayoutLeft:
                CompleteLogInfoActivity.this.finish();
                break;
            case R.id.onclickLayoutRight:
                perfectData();
                break;
            case R.id.select_ok://完善
                perfectData();
                break;
            case R.id.select_no://取消
                CompleteLogInfoActivity.this.finish();
                break;
            case R.id.select://选择
                Intent scrnTransportInt = new Intent(CompleteLogInfoActivity.this, SelectTransferActivity.class);
                startActivityForResult(scrnTransportInt, 1);
                break;
            case R.id.delete://清除
                // Clearing the carrier empties resultcorpCode, so perfectData refuses to save
                // until another carrier is picked.
                resultcorpCode = "";
                resultcorpName = "";
                resultlinkman = "";
                resultlinkmanMobile = "";
                resultcorpTypeName = "";
                clientCode = "";
                corpName.setText(resultcorpName);
                corpLinkman.setText(resultlinkman);
                corpLinkmanMobile.setText(resultlinkmanMobile);
                corpTypeName.setText(resultcorpTypeName);
                break;
            case R.id.itemSplit:
                // clickFlag is set before the dictionary request so that the later dialog knows
                // which status string the chosen code belongs to. The dictionary key and the
                // TextView to label are both passed to DictApi.
                clickFlag = 1;
                dictApi.sendResqus(this, this, "goodsOrder_itemSplit", itemSplit);
                break;
            case R.id.itemPriceType:
                clickFlag = 2;
                dictApi.sendResqus(this, this, "goodsOrder_itemPriceType", itemPriceType);
                break;
            case R.id.goodsOrderType:
                clickFlag = 3;
                dictApi.sendResqus(this, this, "trans_way", goodsOrderType);
                break;
        }
    }

    /**
     * Saves the completed details. The only check is that a carrier has been picked; every other
     * value goes out as shown, empty text included. Three JSON strings are sent: an array holding
     * one order object, one detail object with the coded choices and typed fields, and an array
     * holding one object with the carrier code.
     */
    private void perfectData() {//完善物流信息
        if (CommonUtils.getNetworkRequest(this)) {
            JSONObject param = new JSONObject();
            JSONArray jsonOrder = new JSONArray();
            JSONArray jsonClientInfoArray = new JSONArray();
            JSONObject jsonOrderObject = new JSONObject();
            JSONObject jsonDetailObject = new JSONObject();
            JSONObject jsonClientInfoObject = new JSONObject();
            if (TextUtils.isEmpty(resultcorpCode)) {
                MyToastView.showToast("请选择承运商", this);
            } else {
                // A JSONException is only printed. The request below is still sent with whatever
                // had been put before the failure.
                try {
                    jsonOrderObject.put("goodsBillCode", goodsBillCode.getText().toString().trim());
                    jsonOrderObject.put("id", unsendBean.getId());//唯一标识符

                    jsonOrderObject.put("targetPlace", targetPlace.getText().toString().trim());//目的地
                    jsonOrderObject.put("linkmanTp", linkmanTp.getText().toString().trim());//需求商联系人
                    jsonOrderObject.put("linkmanMobileTp", linkmanMobileTp.getText().toString().trim());//需求商电话
                    jsonOrderObject.put("totalQuantity", totalQuantity.getText().toString().trim());//货物数量
                    jsonOrderObject.put("totalWeight", totalWeight.getText().toString().trim());//预计重量
                    jsonOrderObject.put("totalPrice", totalPrice.getText().toString().trim());//产品价值
                    jsonOrder.put(jsonOrderObject);

                    jsonDetailObject.put("goodsOrderType", goodsOrderTypestatus3);//货物种类
                    jsonDetailObject.put("itemPriceType", itemPriceTypestatus2);//是否付运费
                    jsonDetailObject.put("itemPrice", itemPrice.getText().toString().trim());//运费
                    jsonDetailObject.put("itemSplit", itemSplitstatus1);//拆票
                    jsonDetailObject.put("linkmanMobile", linkmanMobile.getText().toString().trim());//收货电话
                    jsonDetailObject.put("notes", notes.getText().toString().trim());//备注
                    jsonDetailObject.put("validTime", validTime.getText().toString().trim());//货源有效时间
                    jsonDetailObject.put("isOrient", "Y");//定向发布

                    jsonClientInfoObject.put("clientCode", resultcorpCode);
                    jsonClientInfoArray.put(jsonClientInfoObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpUtils.completeLogistics(jsonOrder.toString(),
                        jsonDetailObject.toString(), jsonClientInfoArray.toString(),
                        new Consumer<BaseBean>() {
                            @Override
                            public void accept(BaseBean result) throws Exception {
                                // On success the "unSendRefresh" broadcast goes out with no
                                // permission required of receivers, so any receiver registered for
                                // that action gets it, and this screen closes. On failure the
                                // screen stays open with the server's message, so saving can be
                                // tried again.
                                if ("0".equals(result.getCode())) {
                                    MyToastView.showToast("保存成功", CompleteLogInfoActivity.this);
                                    Intent toCompleteLogInfoint = new Intent();
                                    toCompleteLogInfoint.setAction("unSendRefresh");
                                    CompleteLogInfoActivity.this.sendBroadcast(toCompleteLogInfoint,null);
                                    CompleteLogInfoActivity.this.finish();

                                } else {
                                    MyToastView.showToast(result.getMsg(), CompleteLogInfoActivity.this);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Unlike getData, this request shows no loading dialog, so nothing
                                // needs dismissing here, and the form stays as entered.
                                MyToastView.showToast(getResources().getString(R.string.net_exception), CompleteLogInfoActivity.this);

                            }
                        });
            }
        }
    }


    //接收选择承运商
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result code 1 updates the carrier. A cancelled return, such as
        // backing out with RESULT_CANCELED (0), keeps the previous choice. In the accepted case
        // data must carry the extras, and clientCode mirrors corpCode.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    resultcorpCode = data.getStringExtra("corpCode");
                    resultcorpName = data.getStringExtra("corpName");
                    resultlinkman = data.getStringExtra("linkman");
                    resultlinkmanMobile = data.getStringExtra("linkmanMobile");
                    resultcorpTypeName = data.getStringExtra("corpTypeName");
                    clientCode = data.getStringExtra("corpCode");
                    corpName.setText(resultcorpName);
                    corpLinkman.setText(resultlinkman);
                    corpLinkmanMobile.setText(resultlinkmanMobile);
                    corpTypeName.setText(resultcorpTypeName);
                }
                break;
        }
    }

    /**
     * WordBookView callback for a dictionary request. It receives the entries and the TextView
     * that asked for them, and shows them in the bottom dialog. This overload is separate from the
     * no-argument getData that loads goods data.
     */
    @Override
    public void getData(List<DictListBean> dict_bean, TextView text) {
        showBottomDialog(dict_bean, text);
    }


    /**
     * 底部弹出对话框
     */
    private void showBottomDialog(final List<DictListBean> dict_bean, final TextView text) {
        // A new Dialog is built on each request and stored in the field, so the cancel and item
        // listeners dismiss the one currently shown. The shared bottom_dialog layout has its
        // ll_type section hidden and its list shown.
        dialog = new Dialog(CompleteLogInfoActivity.this, R.style.dialog_bottom_style);
        //加载视图
        View view = View.inflate(CompleteLogInfoActivity.this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = view.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView listView = view.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DictAdapter adapter = new DictAdapter(CompleteLogInfoActivity.this, dict_bean);
        listView.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗体的宽度
        int width = (int) (ScreenSizeUtil.getScreenWidth(CompleteLogInfoActivity.this) * 0.93);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        //设置弹出的动画效果
        dialogWindow.setWindowAnimations(R.style.dialog_select_pic);
        //显示对话框
        dialog.show();

        //设置item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The TextView shows the entry's codeKey, while the matching status keeps its
                // codeValue for perfectData. clickFlag, read at this moment, picks which status is
                // updated, and a value outside 1 to 3 updates only the label.
                text.setText(dict_bean.get(position).getCodeKey());
                if (clickFlag == 1) {
                    itemSplitstatus1 = dict_bean.get(position).getCodeValue();
                } else if (clickFlag == 2) {
                    itemPriceTypestatus2 = dict_bean.get(position).getCodeValue();
                } else if (clickFlag == 3) {
                    goodsOrderTypestatus3 = dict_bean.get(position).getCodeValue();
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Every return to this screen from a stopped state, such as coming back from another activity
     * that covered it, reloads goods data from the server. Only the six fields the handler sets
     * are overwritten, so the picked codes, the carrier and any typed text survive.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("TAG", "onRestart");
        getData();
    }
}
