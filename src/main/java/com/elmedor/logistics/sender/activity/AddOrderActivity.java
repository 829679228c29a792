/*
 * Screen that creates a transport order from a chosen bill and one of its goods rows, and posts it
 * to the server on save. The user picks a loading place and a destination through
 * SelectDestinationActivity (request codes 1 and 2), a warehouse from a server list, and a bill
 * type from a one-entry list. A bill is then picked through SelectOrderActivity (code 3), which
 * loads that bill's goods into lv_list. Picker results are kept in fields such as address, the
 * region codes, sexStatus and statusCode, and saveData reads them together with the view text to
 * build the request. Picking a bill requires both places and a warehouse, and saving requires a
 * bill, a destination and a checked goods row.
 */
package com.elmedor.logistics.sender.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.OnClick;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.AddOrderBean;
import com.elmedor.logistics.bean.AddressDetailBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.GoodsBillDetail;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.WareHouseBean;
import com.elmedor.logistics.bean.addOrderGoodsDataBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.AddOrderAdapter;
import com.elmedor.logistics.sender.adapter.AddOrderCargoDetailAdapter;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.adapter.WearHouseAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.ListViewVi;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderActivity extends BaseActivity {


    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.corpName)
    TextView corpName;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.putGoodsPlace)
    TextView putGoodsPlace;
    @InjectView(R.id.linkman)
    EditText linkman;
    @InjectView(R.id.linkmanMobile)
    EditText linkmanMobile;
    @InjectView(R.id.targetPlace)
    TextView targetPlace;
    @InjectView(R.id.linkmanTp)
    EditText linkmanTp;
    @InjectView(R.id.linkmanMobileTp)
    EditText linkmanMobileTp;
    @InjectView(R.id.warehouse)
    TextView warehouse;
    @InjectView(R.id.billType)
    TextView billType;
    @InjectView(R.id.sourceCode)
    TextView sourceCode;
    @InjectView(R.id.customerName)
    TextView customerName;
    @InjectView(R.id.lv_list)
    ListViewVi lv_list;
    /**
     * Default region codes sent with the loading place until a place pick replaces them in
     * onActivityResult; the Tg set below does the same for the destination.
     */
    private String provCode = "370000";
    private String cityCode = "370700";
    private String areaCode = "370705";
    private String provCodeTg = "370000";
    private String cityCodeTg = "370700";
    private String areaCodeTg = "370705";

    /**
     * Street addresses from the two place picks; each stays null until its pick returns.
     */
    private String address;
    private String addressTp;
    /**
     * Code value of the chosen warehouse, written by showWareHouseDialog and sent as "warehouse";
     * null until a warehouse is tapped.
     */
    private String sexStatus;
    private String jsonParent;
    /**
     * Request parameters, cleared and refilled for each goods-detail request.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private List<AddOrderBean> list = new ArrayList<AddOrderBean>();
    private List<WareHouseBean> wareHouseBeanList = new ArrayList<WareHouseBean>();
    /**
     * Goods rows of the current bill; saveData reads the row at selectitem.
     */
    private List<addOrderGoodsDataBean> listGoods = new ArrayList<addOrderGoodsDataBean>();
    private AddOrderCargoDetailAdapter adapter;

    /**
     * Position in listGoods of the checked row, or -1 when none; saveData refuses to send while it
     * is negative.
     */
    private int selectitem = -1;
    private AddOrderAdapter mAddOrderAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * The intent that started this screen, handed back with result code 11 after a successful
     * save.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_order);
        intent = getIntent();
        // Injection must follow setContentView because the lookups search the layout just set, and
        // initview then needs the bound fields.
        ButterKnife.inject(this);
        initview();
    }

    private String myCorpName;
    private String myPhone;

    private void initview() {
        corpName.setText("操作人");
        phone.setText("联系方式");
        // Operator name and phone come from the loginInfo preferences; saveData sends these same
        // values as corpName and phone.
        myCorpName = PreforenceUtils.getStringData("loginInfo", "corpName");
        myPhone = PreforenceUtils.getStringData("loginInfo", "phone");
        corpName.setText(myCorpName);
        phone.setText(myPhone);
        linkmanMobile.setText("13000000000");
        actionbarText.setText("添加");
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("保存");
        // The bill-type picker offers only this entry (sales bill, code "1"). Its code matches the
        // default statusCode, so "1" is sent even if the picker is never opened.
        DictListBean bean = new DictListBean();
        bean.setCodeKey("销售提单");
        bean.setCodeValue("1");
        listsss.add(bean);
    }

    /**
     * Holds whichever bottom dialog was opened last; the cancel and item listeners dismiss through
     * this field.
     */
    private Dialog dialog;


    /**
     * Shows list in a bottom sheet; a tap writes the entry's key into textView and its value into
     * statusCode, so the sheet serves only the bill-type field.
     */
    private void showBottomDialog(final List<DictListBean> list, final TextView textView) {
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = view.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView lv_list = view.findViewById(R.id.lv_list);
        lv_list.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lv_list.setAdapter(new DictAdapter(AddOrderActivity.this, list));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The sheet is 93% of the screen width, truncated: a 1080-pixel screen gives (int) 1004.4
        // = 1004.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(AddOrderActivity.this) * 0.93);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(list.get(position).getCodeKey());
                statusCode = list.get(position).getCodeValue();
                dialog.dismiss();
            }
        });
    }

    /**
     * Bill-type code sent as billType; starts as "1", the code of the only entry in listsss.
     */
    private String statusCode = "1";


    private ArrayList<DictListBean> listsss = new ArrayList<>();

    /**
     * Single handler for the seven views bound with click listeners; each case is chosen by the
     * tapped view's id.
     */
    @OnClick({R.id.onclickLayoutLeft, R.id.onclickLayoutRight, R.id.putGoodsPlace, R.id.targetPlace, R.id.warehouse, R.id.sourceCode, R.id.billType})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                saveData();
                break;
            case R.id.putGoodsPlace:
                // Request code 1 marks the loading-place pick and 2 the destination pick, and
                // onActivityResult routes the returned AddressDetailBean by this code. The
                // linkmanType extra tells the picker which kind of place is wanted.
                intent = new Intent(this, SelectDestinationActivity.class);
                intent.putExtra("linkmanType", "装货地");
                startActivityForResult(intent, 1);
                break;
            case R.id.targetPlace:
                intent = new Intent(this, SelectDestinationActivity.class);
                intent.putExtra("linkmanType", "目的地");
                startActivityForResult(intent, 2);
                break;
            case R.id.warehouse:
                // Warehouses are fetched from the server on every tap; the picker opens only after
                // a successful reply.
                getWareHouseData();
                break;
            case R.id.billType:
                showBottomDialog(listsss, billType);
                break;
            case R.id.sourceCode:
                // Picking a bill is allowed only once both places and a warehouse show text; the
                // first empty one stops it with a toast.
                if (TextUtils.isEmpty(putGoodsPlace.getText().toString().trim())) {
                    MyToastView.showToast("装货地地地址不能为空", this);
                    return;
                }

                if (TextUtils.isEmpty(targetPlace.getText().toString().trim())) {
                    MyToastView.showToast("目的地地址不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(warehouse.getText().toString().trim())) {
                    MyToastView.showToast("仓库不能为空", this);
                    return;
                }

                Intent sss = new Intent(this, SelectOrderActivity.class);
                // Request code 3 returns the bill number and customer name as string extras.
                startActivityForResult(sss, 3);
                break;
        }
    }

    /**
     * Does nothing when CommonUtils.getNetworkRequest returns false. Code "0" stores the list and
     * posts message 1 so the handler opens the warehouse picker. Code "2" starts LoginActivity and
     * shows the server message; other codes only toast the message, and failures toast the network
     * error.
     */
    private void getWareHouseData() {
        if (CommonUtils.getNetworkRequest(this)) {
            HttpUtils.listFactoryName(new Consumer<BaseBean<WareHouseBean>>() {
                @Override
                public void accept(BaseBean<WareHouseBean> baseBean) throws Exception {
                    if ("0".equals(baseBean.getCode())) {
                        wareHouseBeanList = baseBean.getData();
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else if ("2".equals(baseBean.getCode())) {
                        Intent intent = new Intent(AddOrderActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(baseBean.getMsg(), AddOrderActivity.this);
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), AddOrderActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(AddOrderActivity.this.getResources().getString(R.string.net_exception), AddOrderActivity.this);
                }
            });
        }
    }

    // Shows the warehouse picker once the list has been loaded
    private Handler handler = new Handler(new Handler.Callback() {
        // Only what == 1 is acted on; returning false lets the Handler's own handleMessage run as
        // well.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                showWareHouseDialog(wareHouseBeanList, warehouse);
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("adasdasdasd", resultCode + " ");
        // A result code of 0 (Activity.RESULT_CANCELED) leaves the form untouched; any other code
        // is read as returned data for the request code below.
        if (resultCode != 0) {
            if (requestCode == 1) {
                // Fills the loading-place view, its contact fields, the stored address and the
                // three region codes from the picked place.
                AddressDetailBean addressDetailBean = (AddressDetailBean) data.getSerializableExtra("AddressDetailBean");
                putGoodsPlace.setText(addressDetailBean.getPlaceName());
                linkman.setText(addressDetailBean.getLinkman());
                linkmanMobile.setText(addressDetailBean.getLinkmanMobile());
                address = addressDetailBean.getAddress();
                String linkmanTypeName = addressDetailBean.getLinkmanTypeName();
                provCode = addressDetailBean.getProvCode();
                cityCode = addressDetailBean.getCityCode();
                areaCode = addressDetailBean.getAreaCode();
            } else if (requestCode == 2) {
                // Same as code 1, but fills the destination view, its contact fields, addressTp
                // and the Tg region codes.
                AddressDetailBean addressDetailBean = (AddressDetailBean) data.getSerializableExtra("AddressDetailBean");
                targetPlace.setText(addressDetailBean.getPlaceName());
                linkmanTp.setText(addressDetailBean.getLinkman());
                linkmanMobileTp.setText(addressDetailBean.getLinkmanMobile());
                addressTp = addressDetailBean.getAddress();
                String linkmanTypeName = addressDetailBean.getLinkmanTypeName();
                provCodeTg = addressDetailBean.getProvCode();
                cityCodeTg = addressDetailBean.getCityCode();
                areaCodeTg = addressDetailBean.getAreaCode();
            } else if (requestCode == 3) {
                String sourceCode1 = data.getStringExtra("sourceCode");
                String customerName1 = data.getStringExtra("customerName");
                String deliveryTypeName = data.getStringExtra("deliveryTypeName");
                String totalWeight = data.getStringExtra("totalWeight");
                String freight = data.getStringExtra("freight");
                String price = data.getStringExtra("price");
                String measureTypeName = data.getStringExtra("measureTypeName");
                // Shows the chosen bill and customer, then reloads the goods rows for that bill
                // number.
                sourceCode.setText(data.getStringExtra("sourceCode"));
                customerName.setText(data.getStringExtra("customerName"));
                getOrderCargoDetail(data.getStringExtra("sourceCode"));
            }
        }
    }

    /**
     * Loads the goods rows of one bill. The earlier rows and selection are cleared first. On code
     * "0" the list is rebound, empty when data is null. Other codes only show the server message.
     */
    private void getOrderCargoDetail(String sourceCode) {
        // Binding the empty list before the request means a save tapped before the reply finds no
        // row and stops.
        listGoods = new ArrayList<addOrderGoodsDataBean>();
        setGoodsAdapter(listGoods);
        if (CommonUtils.getNetworkRequest(this)) {
            // The shared map is cleared so sourceCode is the only parameter sent.
            map.clear();
            map.put("sourceCode", sourceCode);
            HttpUtils.addOrdergoodsData(map, new Consumer<BaseBean<addOrderGoodsDataBean>>() {
                @Override
                public void accept(BaseBean<addOrderGoodsDataBean> baseBean) throws Exception {
                    if ("0".equals(baseBean.getCode())) {
                        listGoods = baseBean.getData();
                        if (listGoods == null) {
                            listGoods = new ArrayList<addOrderGoodsDataBean>();
                        }
                        setGoodsAdapter(listGoods);
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), AddOrderActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(AddOrderActivity.this.getResources().getString(R.string.net_exception), AddOrderActivity.this);
                }
            });

        }
    }

    /**
     * Called for both the emptied list and the loaded one. The fresh adapter and reset index keep
     * saveData from using a row position taken from an earlier bill's list.
     */
    private void setGoodsAdapter(List<addOrderGoodsDataBean> list) {
        adapter = new AddOrderCargoDetailAdapter(AddOrderActivity.this, list);
        // a new goods list starts with nothing selected
        selectitem = -1;

        int count = list.size();
        lv_list.setAdapter(adapter);
        lv_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter reports the tapped row's position here. It is stored in the adapter for
        // drawing and in selectitem for saveData, and notifyDataSetChanged redraws which row shows
        // as checked.
        adapter.setOncheckChanged(new AddOrderCargoDetailAdapter.OnMyCheckChangedListener() {
            @Override
            public void setSelectID(int id) {
                adapter.setSelectID(id);
                selectitem = id;
                Log.e("adsasd", selectitem + "  " + id);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private GoodsBillDetail goodsBillDetail;

    /**
     * Builds two JSON strings and posts them: objOne with the form header, and arrayOne holding
     * objTwo with the checked goods row. Nothing happens without a network connection.
     */
    private void saveData() {
        if (CommonUtils.getNetworkRequest(this)) {

            // A bill can only be chosen after both places and a warehouse were picked, so this
            // check also covers those picks; the destination text is still checked again below.
            if (TextUtils.isEmpty(sourceCode.getText().toString().trim())) {
                MyToastView.showToast("请选择提单", this);
                return;
            }

            if (TextUtils.isEmpty(targetPlace.getText().toString().trim())) {
                MyToastView.showToast("目的地地址不能为空", this);
                return;
            }
            JSONObject objAll = new JSONObject();
            JSONArray arrayOne = new JSONArray();
            JSONObject objOne = new JSONObject();
            JSONObject objTwo = new JSONObject();
            try {

                // Values that are still null here, such as address, addressTp or sexStatus before
                // a pick, are left out of the object, because org.json's put removes the key for a
                // null value.
                objOne.put("corpName", myCorpName);//操作人
                objOne.put("phone", myPhone);//联系方式
                objOne.put("putGoodsPlace", putGoodsPlace.getText().toString().trim());//装货地
                objOne.put("address", address);//装货地地址
                objOne.put("linkman", linkman.getText().toString().trim());//装货地联系人
                // The contact ID keys are always sent as empty strings.
                objOne.put("linkmanCode", "");//装货地联系人ID
                objOne.put("provCode", provCode);//装货地省份代码
                objOne.put("cityCode", cityCode);//装货地城市代码
                objOne.put("areaCode", areaCode);//装货地区域代码
                objOne.put("linkmanMobile", linkmanMobile.getText().toString().trim());//装货地联系人电话
                objOne.put("targetPlace", targetPlace.getText().toString().trim());//目的地
                objOne.put("addressTp", addressTp);//目的地地址
                objOne.put("linkmanTp", linkmanTp.getText().toString().trim());//目的地联系人
                objOne.put("linkmanCodeTp", "");//目的地联系人ID
                objOne.put("provCodeTg", provCodeTg);//目的地省份代码
                objOne.put("cityCodeTg", cityCodeTg);//目的地城市代码
                objOne.put("areaCodeTg", areaCodeTg);//目的地区域代码
                objOne.put("linkmanMobileTp", linkmanMobileTp.getText().toString().trim());//目的地联系人电话
                objOne.put("warehouse", sexStatus);//选择仓库
                objOne.put("billType", statusCode);//提单类型代码
                objOne.put("sourceCode", sourceCode.getText().toString().trim());//提单号
                objOne.put("customerName", customerName.getText().toString().trim());//客户

                // This check runs after the header is built, but the return skips the request, so
                // nothing is posted without a checked row.
                if (listGoods.size() <= 0 || selectitem < 0) {
                    MyToastView.showToast("请选择货物详情", this);
                    return;
                }

                // selectitem is the position set by the adapter callback in setGoodsAdapter, and
                // it indexes the same listGoods that the adapter shows.
                objTwo.put("inventoryCode", listGoods.get(selectitem).getInventoryCode());//库存
                objTwo.put("goodsName", listGoods.get(selectitem).getGoodsName());//货物名称
                objTwo.put("goodsMaterial", listGoods.get(selectitem).getGoodsMaterial());//材质
                objTwo.put("goodsSpec", listGoods.get(selectitem).getGoodsSpec());//规格
                objTwo.put("goodsTotalQuantity", listGoods.get(selectitem).getGoodsTotalQuantity());//数量

                objTwo.put("goodsTotalWeight", listGoods.get(selectitem).getGoodsTotalWeight());//重量

                arrayOne.put(objTwo);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Code "0" toasts the server message, returns result 11 with the starting intent and
            // closes the screen. Code "2" opens LoginActivity without a toast; other codes toast
            // the message, and failures toast the network error.
            HttpUtils.addOrderData(objOne.toString(), arrayOne.toString(), new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean normalResultBean) throws Exception {
                    if ("0".equals(normalResultBean.getCode())) {
                        MyToastView.showToast(normalResultBean.getMsg(), AddOrderActivity.this);
                        setResult(11, intent);
                        finish();
                    } else if ("2".equals(normalResultBean.getCode())) {
                        Intent intent = new Intent(AddOrderActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(normalResultBean.getMsg(), AddOrderActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(AddOrderActivity.this.getResources().getString(R.string.net_exception), AddOrderActivity.this);
                }
            });
        }
    }

    /**
     * Same bottom sheet as showBottomDialog, but filled with warehouses; a tap writes the
     * warehouse's key into textView and its code value into sexStatus.
     */
    private void showWareHouseDialog(final List<WareHouseBean> list, final TextView textView) {
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = view.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView lv_list = view.findViewById(R.id.lv_list);
        lv_list.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lv_list.setAdapter(new WearHouseAdapter(this, list));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same width rule as the bill-type sheet: 93% of the screen width, truncated to whole
        // pixels.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(AddOrderActivity.this) * 0.93);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(list.get(position).getCodeKey());
                sexStatus = list.get(position).getCodeValue();
                dialog.dismiss();
            }
        });
    }


}
