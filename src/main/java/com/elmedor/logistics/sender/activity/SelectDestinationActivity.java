/*
 * Lets the sender fill in a destination address and contact in one of three ways: a three-column
 * province, city and district picker, a saved address returned from SelectAddressActivity, or
 * plain typing. onCreate posts a message whose handler starts one background thread. That thread
 * reads province.json and fills parallel lists of names and code-bearing beans, and the picker
 * waits for it before showing. The chosen region codes are kept in three fields. saveData posts
 * them to the server, or the top-right button returns them to the caller inside an
 * AddressDetailBean.
 */
package com.elmedor.logistics.sender.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.AddressDetailBean;
import com.elmedor.logistics.bean.AreaBean;
import com.elmedor.logistics.bean.CityBean;
import com.elmedor.logistics.bean.JsonBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.GetJsonDataUtil;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择目的地地址及联系人
 */
public class SelectDestinationActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.placeName)
    TextView placeName;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.linkmanType)
    EditText linkmanType;
    @InjectView(R.id.linkman)
    EditText linkman;
    @InjectView(R.id.linkmanMobile)
    EditText linkmanMobile;
    @InjectView(R.id.bt_select)
    Button btSelect;
    @InjectView(R.id.bt_save)
    Button btSave;
    /**
     * The region codes are written by the picker callback or by onActivityResult and stay null
     * until one of those runs. myType holds the linkmanType extra passed in by the caller.
     */
    private String provCode, citycode, countycode, myType;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private Thread thread;
    private String parent;
    private static HashMap<String, String> map = new HashMap<String, String>();
    /**
     * These lists are filled only by initJsonData, on the loader thread. options1Items,
     * options2Items and options3Items give the picker's names for each level. citylist and
     * arealist hold the matching beans, so the same province, city and district indices also yield
     * codes.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<List<CityBean>> citylist = new ArrayList<>();
    private ArrayList<List<List<AreaBean>>> arealist = new ArrayList<>();
    private ArrayList<String> Items1 = new ArrayList<>();
    private Handler mHandler;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_destination);
        ButterKnife.inject(this);
        // If the caller passed no such extra, intView sets a null text and the linkman type field
        // shows empty.
        myType = getIntent().getStringExtra("linkmanType");
        intView();
        // The handler is created on the main thread in onCreate, so it runs there. It acts only on
        // MSG_LOAD_DATA, and the thread == null check keeps a repeated message from starting a
        // second loader.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_DATA:
                        if (thread == null) {//如果已创建就不再重新创建子线程了
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();
                                }
                            });
                            thread.start();
                        }
                        break;
                }
            }
        };

        // This is sent only after mHandler is assigned, so the loader thread can post back through
        // it without meeting a null handler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Routes all five clickable views to onClick, which dispatches on view id, and turns the
     * right-hand action bar button into a visible confirm button.
     */
    private void intView() {
        linkmanType.setText(myType);
        actionbarText.setText("选择");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        onclickLayoutRight.setText("确定");
        onclickLayoutRight.setVisibility(View.VISIBLE);
        placeName.setOnClickListener(this);
        btSelect.setOnClickListener(this);
        btSave.setOnClickListener(this);
    }

    /**
     * Runs on the loader thread and adds one entry per province to every parallel list, so index i
     * means the same province in Items1, options2Items, options3Items, citylist and arealist.
     * Example: a province whose cities are C0 (areas A0, A1) and C1 (no areas) gives
     * options2Items[i] = [C0, C1] and options3Items[i] = [[A0, A1], [""]].
     */
    private void initJsonData() {
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(SelectDestinationActivity.this, "province.json"));
        //获取json中数据
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            Items1.add(jsonBean.get(i).getName());
            citylist.add(jsonBean.get(i).getCityList());
            ArrayList<String> CityList_V = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> Province_AreaList_V = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<List<AreaBean>> Province_AreaList_V2 = new ArrayList<>();//该省的所有地区实体列表
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList_V.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                List<AreaBean> city_AreaList2 = new ArrayList<>();
                //如果无地区数据
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    AreaBean areaBean = new AreaBean("", "");
                    City_AreaList.add("");
                    city_AreaList2.add(areaBean);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        AreaBean t = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        city_AreaList2.add(t);
                        String AreaName = t.getName();
                        City_AreaList.add(AreaName);
                    }
                }

                Province_AreaList_V2.add(city_AreaList2);
                Province_AreaList_V.add(City_AreaList);
            }
            arealist.add(Province_AreaList_V2);
            /**
             * 添加城市数据
             */
            options2Items.add(CityList_V);//第二级：该省的城市列表
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList_V);
        }
        // Reports completion to mHandler. The picker does not depend on this message, because it
        // synchronises by joining the thread instead.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns the JSON array text into one JsonBean per element with Gson. If any step throws, for
     * example on malformed text or on an element that is not an object, the beans parsed so far
     * are returned and MSG_LOAD_FAILED is posted. Text that cannot be parsed at all therefore
     * yields an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Hides the soft keyboard first, because a keyboard left open by the text fields would cover
     * the picker. The focus and window token checks avoid calling hide when no focused view
     * exists.
     */
    private void showProvince() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // 条件选择器
        ShowPickerView();
    }

    private void ShowPickerView() {// 弹出选择器
        // province.json is small: wait for its loader so the picker never reads half-filled lists.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The picker is then built from whatever the lists
                // hold at that moment.
                Thread.currentThread().interrupt();
            }
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            // The three positions index the parallel lists built in initJsonData. Each size check
            // falls back to an empty string, for example when province.json could not be
            // parsed and every list is still empty.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置 JsonBean
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // The codes come from the beans in options1Items, citylist and arealist, while tx,
                // tx2 and tx3 come from the name lists. Both sides are read with the same three
                // picker positions.
                provCode = options1Items.size() > 0 ? options1Items.get(options1).getCode() : "";
                String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";
                citycode = citylist.size() > 0 && citylist.get(options1).size() > 0 ?
                        citylist.get(options1).get(option2).getCode() : "";

                String tx3 = options3Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                // For a city given the blank placeholder in initJsonData, tx3 is empty and
                // countycode is read from that placeholder AreaBean.
                countycode = arealist.size() > 0 && arealist.get(options1).size() > 0 && arealist.get(options1).get(option2).size() > 0 ?
                        arealist.get(options1).get(option2).get(options3).getCode() : "";

                // The three names are joined with no separator. Example: province "P", city "C"
                // and a blank district give "PC".
                String string = tx + tx2 + tx3;
                placeName.setText(string);

            }
        }).setEmptyText("")
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Items1 holds the same province names as options1Items, in the same order, so the first
        // column's index matches the bean lists.
        pvOptions.setPicker(Items1, options2Items, options3Items);//三级选择器

        pvOptions.show();
    }

    /**
     * Does nothing when CommonUtils.getNetworkRequest returns false. Otherwise it checks place,
     * contact and phone in that order, and the first empty one stops the call with a toast before
     * any dialog or request is made.
     */
    private void saveData() {
        if (CommonUtils.getNetworkRequest(this)) {
            String placeNameStr = placeName.getText().toString().trim();
            String linkmanStr = linkman.getText().toString().trim();
            String linkmanMobileStr = linkmanMobile.getText().toString().trim();
            if (TextUtils.isEmpty(placeNameStr)) {
                MyToastView.showToast("地址不能为空", SelectDestinationActivity.this);
                return;
            }
            if (TextUtils.isEmpty(linkmanStr)) {
                MyToastView.showToast("联系人不能为空", SelectDestinationActivity.this);
                return;
            }
            if (TextUtils.isEmpty(linkmanMobileStr)) {
                MyToastView.showToast("联系人电话不能为空", SelectDestinationActivity.this);
                return;
            }
            mLoadingDialog = LoginUtils.setDialog_wait(SelectDestinationActivity.this, "10");

            // org.json's put removes a key when its value is null, so region codes still null are
            // left out of the payload. This path always sends linkmanType "2" and an empty
            // linkmanCode, while the confirm path takes the type from the text field.
            JSONObject object = new JSONObject();
            try {
                object.put("placeName", placeNameStr);
                object.put("linkman", linkmanStr);
                object.put("linkmanMobile", linkmanMobileStr);
                object.put("linkmanCode", "");
                object.put("provCode", provCode);
                object.put("cityCode", citycode);
                object.put("areaCode", countycode);
                object.put("address", address.getText().toString().trim());
                object.put("placeName", placeNameStr);
                object.put("linkmanType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Code "0" shows the server message, code "2" opens LoginActivity, and any other code
            // also shows the message. The activity stays open in every case, and the dialog is
            // dismissed only if it is still showing.
            HttpUtils.saveAddressDatas(object.toString(),
                    new Consumer<NormalResultBean>() {
                        @Override
                        public void accept(NormalResultBean normalReturnBean) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            if ("0".equals(normalReturnBean.getCode())) {
                                MyToastView.showToast(normalReturnBean.getMsg(), SelectDestinationActivity.this);
                            } else if ("2".equals(normalReturnBean.getCode())) {
                                Intent intent = new Intent(SelectDestinationActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                MyToastView.showToast(normalReturnBean.getMsg(), SelectDestinationActivity.this);
                                return;
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        // When the request fails, the generic network error string is shown
                        // instead of a server message, and then the dialog is closed if it is
                        // still showing.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyToastView.showToast(getResources().getString(R.string.net_exception), SelectDestinationActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.placeName:
                showProvince();
                break;
            // Request code 1 matches the check in onActivityResult, which fills the form from the
            // chosen saved address.
            case R.id.bt_select:
                Intent intent = new Intent(SelectDestinationActivity.this, SelectAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_save:
                saveData();
                break;
            // Confirm repeats the three checks that saveData makes. It then returns the entered
            // data to the caller with result code 1 and finishes, without contacting the server.
            // The codes can still be null if neither the picker nor a saved address supplied them.
            case R.id.onclickLayoutRight:
                String placeNameStr = placeName.getText().toString().trim();
                String linkmanStr = linkman.getText().toString().trim();
                String linkmanMobileStr = linkmanMobile.getText().toString().trim();
                if (TextUtils.isEmpty(placeNameStr)) {
                    MyToastView.showToast("地址不能为空", SelectDestinationActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(linkmanStr)) {
                    MyToastView.showToast("联系人不能为空", SelectDestinationActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(linkmanMobileStr)) {
                    MyToastView.showToast("联系人电话不能为空", SelectDestinationActivity.this);
                    return;
                }
                Intent intentResult = new Intent(SelectDestinationActivity.this, AddOrderActivity.class);
                AddressDetailBean addressDetailBean = new AddressDetailBean();
                addressDetailBean.setPlaceName(placeNameStr);
                addressDetailBean.setLinkman(linkmanStr);
                addressDetailBean.setLinkmanMobile(linkmanMobileStr);
                addressDetailBean.setLinkmanCode("");
                addressDetailBean.setProvCode(provCode);
                addressDetailBean.setCityCode(citycode);
                addressDetailBean.setAreaCode(countycode);
                addressDetailBean.setAddress(address.getText().toString().trim());
                // The type comes from the editable field, which holds either the caller's extra or
                // a type name copied in by onActivityResult.
                addressDetailBean.setLinkmanType(linkmanType.getText().toString().trim());
                intentResult.putExtra("AddressDetailBean", addressDetailBean);
                setResult(1, intentResult);
                finish();
                break;
        }
    }

    /**
     * Accepts only request 1 with result 1. It overwrites every form field and all three codes
     * from the returned bean, so a later confirm or save sends the saved address's codes rather
     * than any picked earlier. The type field shows getLinkmanTypeName.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            AddressDetailBean mAddressDetailBean = (AddressDetailBean) data.getSerializableExtra("AddressDetailBean");
            placeName.setText(mAddressDetailBean.getPlaceName());
            address.setText(mAddressDetailBean.getAddress());
            linkman.setText(mAddressDetailBean.getLinkman());
            linkmanMobile.setText(mAddressDetailBean.getLinkmanMobile());
            linkmanType.setText(mAddressDetailBean.getLinkmanTypeName());
            provCode = mAddressDetailBean.getProvCode();
            citycode = mAddressDetailBean.getCityCode();
            countycode = mAddressDetailBean.getAreaCode();
        }
    }
}
