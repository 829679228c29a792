/*
 * Lets the user search saved addresses and return one to the screen that started it. onCreate
 * binds the views and runs a first search, and the search button reruns getDate. getDate sends the
 * trimmed search text and the chosen contact type to HttpUtils.addressData and shows the returned
 * rows in xl_list. Tapping et_log opens a bottom sheet of dictionary entries, and the entry chosen
 * there sets logisticsInfo for the next search. Tapping a row puts that AddressDetailBean in the
 * result intent with code 1 and closes the screen.
 */
package com.elmedor.logistics.sender.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.AddressDetailBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.SelectAddressAdapter;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调用地址界面
 */

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener,WordBookView {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.et_log)
    TextView et_log;
    @InjectView(R.id.tvSearch)
    Button tvSearch;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    private int pageInt = 1;
    /**
     * Kept as a string and compared with "1" in the response handler. On "1" the rows are
     * replaced; otherwise new rows are appended.
     */
    private String page = 1 + "";
    private LoadingDialog mLoadingDialog;
    private Dialog dialog;
    /**
     * Holds the data of the most recent successful response, and row clicks index into this field
     * rather than into the adapter.
     */
    private List<AddressDetailBean>list;
    private List<AddressDetailBean>alllist = new ArrayList<>();
    private SelectAddressAdapter adapter;
    /**
     * Because the map is static, one map is shared by every instance, so getDate clears it before
     * each request and no key from an earlier search lingers.
     */
    private static HashMap<String, String> map = new HashMap<>();
    private DictApi dictApi;
    /**
     * Holds the codeValue of the contact type chosen in the bottom dialog and is empty until one
     * is chosen. getDate sends it as linkmanType.
     */
    private String logisticsInfo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Fills the @InjectView fields, and intView and getDate below both use them, so this call
        // must come first.
        ButterKnife.inject(this);
        dictApi = new DictApi();
        intView();
        // The first search runs with an empty search text and an empty linkmanType.
        getDate();
    }

    private void intView() {
        actionbarText.setText("调用地址");
        onclickLayoutLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        et_log.setOnClickListener(this);
    }

    private void getDate() {
        // Without a connection nothing is sent and no loading dialog is shown.
        boolean internet = CommonUtils.getNetworkRequest(this);
        if (internet) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            String s = etAddress.getText().toString().trim();
            map.put("placeName",s);
            map.put("linkmanType",logisticsInfo);
            HttpUtils.addressData(map, new Consumer<BaseBean<AddressDetailBean>>() {
                @Override
                public void accept(BaseBean<AddressDetailBean> baseBean) throws Exception {
                    // The loading dialog is dismissed first in both callbacks, whatever the
                    // outcome.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // This runs before the code check, so on page "1" even an error reply empties
                    // the rows. When the adapter was built from alllist it holds the same list
                    // object, which is why clearing it and notifying blanks the view.
                    if ("1".equals(page)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(baseBean.getCode())) {
                        list = baseBean.getData();
                        // A null data list leaves the current adapter in place, now showing no rows.
                        if(list!=null){
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    // The response list itself becomes alllist, and a new adapter
                                    // replaces the old one.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (adapter != null) {
                                        // Appending needs an existing adapter, and stopLoadMore
                                        // ends the list's load-more state once the rows are added.
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                if ("1".equals(page)) {
                                    // An empty first page still gets a fresh adapter, so the
                                    // screen shows no rows.
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if("2".equals(baseBean.getCode())) {
                        // Code "2" opens the login screen, and since finish is not called this
                        // screen stays open underneath it.
                        Intent intent = new Intent(SelectAddressActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        MyToastView.showToast(baseBean.getMsg(),SelectAddressActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any request failure shows the generic network message rather than the
                    // throwable's own text.
                    MyToastView.showToast(getResources().getString(R.string.net_exception),SelectAddressActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds a new adapter and reattaches the row click listener on every first-page reply,
     * whether that page is empty or not.
     */
    private void setAdapter(List<AddressDetailBean>list) {
        adapter = new SelectAddressAdapter(SelectAddressActivity.this,list);
        xl_list.setAdapter(adapter);
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1代表选择地址跳转
                Intent intent = new Intent(SelectAddressActivity.this, SelectDestinationActivity.class);
                // position is lowered by one before indexing. The field this.list is read rather
                // than the parameter, and both refer to the same response list here.
                intent.putExtra("AddressDetailBean", (Serializable) SelectAddressActivity.this.list.get(position-1));
                // Sends result code 1 with the bean as an extra. setResult only hands the intent
                // back to the caller, so naming SelectDestinationActivity in it does not start
                // that screen.
                setResult(1,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvSearch:
                getDate();
                break;
            case R.id.et_log:
                // Passes this activity as the WordBookView, with et_log as the text view the
                // chosen entry is shown in and "linkman_detail_type" as the dictionary type.
                DictApi.sendResqus(this, this, "linkman_detail_type", et_log);
                break;
        }
    }

    /**
     * Implements the WordBookView callback by handing the dictionary entries and the target text
     * view to the bottom dialog.
     */
    @Override
    public void getData(List<DictListBean> data, TextView et_log) {
        showBottomDialog(data,et_log);
    }

    /**
     * 底部对话框点击
     */
    private void showBottomDialog(final List<DictListBean>list,final TextView textView) {
        // A new Dialog is created on each call and stored in the field, which the cancel and item
        // listeners dismiss.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View v = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = v.findViewById(R.id.ll_type);
        // Only the list part of the bottom_dialog layout is used here, so the type section is
        // hidden.
        ll_type.setVisibility(View.GONE);
        ListView lv_list = v.findViewById(R.id.lv_list);
        lv_list.setVisibility(View.VISIBLE);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DictAdapter dictAdapter = new DictAdapter(SelectAddressActivity.this, list);
        lv_list.setAdapter(dictAdapter);
        // 这里把dialogview设置进去
        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Sets the width to 93% of the screen width, truncated, so a 1080-pixel-wide screen gives
        // 1004 (1004.4 cut down).
        wl.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.93);

        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows codeKey in the text view but stores codeValue for the request. Choosing an
                // entry does not start a search until the search button is pressed.
                textView.setText(list.get(position).getCodeKey());
                logisticsInfo = list.get(position).getCodeValue();
                dialog.dismiss();
            }
        });
    }
}
