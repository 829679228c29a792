/*
 * Edits a car, or adds one when no "carManageBean" extra is passed, on top of PhotoFormActivity's
 * photo handling. In edit mode onCreate loads the car by its carCode and fills in the fields and
 * the two license photos. Car type and car length are picked from server lists shown in a dialog.
 * Submit builds a JSON object from the trimmed field text and sends it with getNewPhotos() to
 * HttpUtils.saveCarData. Every server reply follows one scheme: code "0" is success, "2" opens
 * LoginActivity, and any other code shows the message. getPhotoView tells the base class which
 * image view belongs to each photo form name.
 */
package com.elmedor.logistics.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.CarTypeBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.CarTypeAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆，或修改 "carManageBean" 传入的车辆
 */
public class ChangeCarInfoActivity extends PhotoFormActivity implements View.OnClickListener {
    private EditText etCarNo;
    private EditText etTransCard;
    private EditText etOwnerName;
    private EditText etPhone;
    private EditText etCarAxle;
    private EditText etCarWeight;
    private TextView tvCarType;
    private TextView tvCarLength;
    private ImageView ivDrivingLicense;
    private ImageView ivTransportLicense;
    /**
     * Car passed in for editing, null when adding; its carCode is the key for the load request and
     * is also put into the saved JSON.
     */
    private CarManageListBean.CarBean carBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_car_info);
        etCarNo = findViewById(R.id.etCarNo);
        etTransCard = findViewById(R.id.etTransCard);
        etOwnerName = findViewById(R.id.etOwnerName);
        etPhone = findViewById(R.id.etPhone);
        etCarAxle = findViewById(R.id.etCarAxle);
        etCarWeight = findViewById(R.id.etCarWeight);
        tvCarType = findViewById(R.id.tvCarType);
        tvCarLength = findViewById(R.id.tvCarLength);
        ivDrivingLicense = findViewById(R.id.ivDrivingLicense);
        ivTransportLicense = findViewById(R.id.ivTransportLicense);
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        onclickLayoutRight.setText("提交");
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        tvCarType.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        findViewById(R.id.llDrivingLicense).setOnClickListener(this);
        findViewById(R.id.llTransportLicense).setOnClickListener(this);
        // This extra alone decides the mode: the title and the initial load below depend only on
        // whether it is present.
        carBean = (CarManageListBean.CarBean) getIntent().getSerializableExtra("carManageBean");
        TextView actionbarText = findViewById(R.id.actionbarText);
        if (carBean == null) {
            actionbarText.setText("添加车辆");
        } else {
            actionbarText.setText("修改车辆");
            getDate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                // Only the plate number is required; every other field may go out as an empty
                // string.
                if (TextUtils.isEmpty(etCarNo.getText().toString().trim())) {
                    MyToastView.showToast("请输入车牌号", this);
                    return;
                }
                try {
                    // If building the JSON fails, the exception is only printed and no request is
                    // sent.
                    saveData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvCarType:
                getCarType(true);
                break;
            case R.id.tvCarLength:
                getCarType(false);
                break;
            case R.id.llDrivingLicense:
                // These form names are the same ones passed to setServerPhoto in getDate and
                // matched in getPhotoView, so they must stay in step.
                showTakePhoto("drivingLicense");
                break;
            case R.id.llTransportLicense:
                showTakePhoto("transportLicense");
                break;
        }
    }

    private void getDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            // The wait dialog goes into the shared mLoadingDialog field, which the reply callback
            // dismisses if it is still showing.
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HashMap<String, String> map = new HashMap<>();
            map.put("carCode", carBean.getCarCode());
            HttpUtils.getCarData(map, new Consumer<BaseBean<CarManageListBean>>() {
                @Override
                public void accept(BaseBean<CarManageListBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" copies the server's car into the form; the text views receive names
                    // rather than codes, and saveData sends those names back.
                    if ("0".equals(bean.getCode())) {
                        CarManageListBean.CarBean car = bean.getResult().getCar();
                        etCarNo.setText(car.getCarNo());
                        etTransCard.setText(car.getCarTransportNo());
                        etOwnerName.setText(car.getCarOwnerName());
                        etPhone.setText(car.getCarOwnerMobile());
                        tvCarType.setText(car.getCarKindName());
                        tvCarLength.setText(car.getCarLengthName());
                        etCarAxle.setText(car.getCarAxle());
                        etCarWeight.setText(car.getCarWeight());
                        // Each stored license is passed to setServerPhoto under the same form name
                        // that showTakePhoto uses for it.
                        setServerPhoto("drivingLicense", car.getDrivingLicense(), ivDrivingLicense);
                        setServerPhoto("transportLicense", car.getTransportLicense(), ivTransportLicense);
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangeCarInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangeCarInfoActivity.this);
                    }
                }
            }, errorConsumer());
        }
    }

    /**
     * 车型（kind 为 true）或车长列表，选中项的名称写入对应的文本框
     */
    private void getCarType(final boolean kind) {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // One consumer serves both requests; kind, captured from the call, picks which text
            // view the chosen item fills, so true fills tvCarType.
            Consumer<BaseBean<CarTypeBean>> consumer = new Consumer<BaseBean<CarTypeBean>>() {
                @Override
                public void accept(BaseBean<CarTypeBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        showCarTypeDialog(bean.getData(), kind ? tvCarType : tvCarLength);
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangeCarInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangeCarInfoActivity.this);
                    }
                }
            };
            // kind also chooses the endpoint: listCarKind for types and listCarLength for lengths.
            if (kind) {
                HttpUtils.listCarKind(consumer, errorConsumer());
            } else {
                HttpUtils.listCarLength(consumer, errorConsumer());
            }
        }
    }

    private void showCarTypeDialog(final List<CarTypeBean> list, final TextView textView) {
        // which is the tapped row's position in list, because the adapter is built on that same
        // list.
        new AlertDialog.Builder(this).setAdapter(new CarTypeAdapter(this, list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the display value is kept; saveData later reads it back from the text view.
                textView.setText(list.get(which).getValue());
            }
        }).show();
    }

    /**
     * carCode is put only in edit mode, so an added car goes out without one; every other value is
     * the trimmed text on screen.
     */
    private void saveData() throws JSONException {
        JSONObject car = new JSONObject();
        if (carBean != null) {
            car.put("carCode", carBean.getCarCode());
        }
        car.put("carNo", etCarNo.getText().toString().trim());
        car.put("carTransportNo", etTransCard.getText().toString().trim());
        car.put("carOwnerName", etOwnerName.getText().toString().trim());
        car.put("carOwnerMobile", etPhone.getText().toString().trim());
        car.put("carKindName", tvCarType.getText().toString().trim());
        car.put("carLengthName", tvCarLength.getText().toString().trim());
        car.put("carAxle", etCarAxle.getText().toString().trim());
        car.put("carWeight", etCarWeight.getText().toString().trim());
        // The JSON is built before the network check; without a network, no request is made.
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.saveCarData(car.toString(), getNewPhotos(), new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        intent.setAction("carManageRefresh");
                        // The "carManageRefresh" action lets any receiver registered for it reload
                        // before this screen closes.
                        sendBroadcast(intent, null);
                        MyToastView.showToast(bean.getMsg(), ChangeCarInfoActivity.this);
                        finish();
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangeCarInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangeCarInfoActivity.this);
                    }
                }
            }, errorConsumer());
        }
    }

    @Override
    protected ImageView getPhotoView(String name) {
        // Any name other than "drivingLicense" maps to the transport license view.
        return "drivingLicense".equals(name) ? ivDrivingLicense : ivTransportLicense;
    }
}
