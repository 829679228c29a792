/*
 * Edits a self-owned driver, or adds one when no "driverManageBean" extra is passed, and uses
 * PhotoFormActivity for the ID card and driving license photos. In edit mode onCreate loads the
 * driver by userId and fills in the fields, the sex and both photos. Sex is chosen from the "sex"
 * dictionary. getData, the WordBookView callback, receives the entries and opens a bottom dialog
 * whose choice stores a code in sexStatus while tvSex shows a label. Submit checks name, phone and
 * sex, then sends the JSON and getNewPhotos() through HttpUtils.saveDriverData. On code "0" it
 * broadcasts "driverManagelistRefresh" and closes; code "2" opens LoginActivity.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加自有司机，或修改 "driverManageBean" 传入的司机
 */
public class ChangeDriverInfoActivity extends PhotoFormActivity implements View.OnClickListener, WordBookView {
    private EditText etName;
    private EditText etPhone;
    private TextView tvSex;
    private EditText etIdcardNo;
    private EditText etCertificateNum;
    private EditText etAddress;
    private ImageView ivIdCard;
    private ImageView ivDriverLicensePhoto;
    /**
     * Driver passed in for editing, null when adding; its userId is the key for the load and is
     * also put into the saved JSON.
     */
    private DriverManageListBean.SelfDriverBean driverBean;
    //性别的标识
    private String sexStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_driver_info);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvSex = findViewById(R.id.tvSex);
        etIdcardNo = findViewById(R.id.etIdcardNo);
        etCertificateNum = findViewById(R.id.etCertificateNum);
        etAddress = findViewById(R.id.etAddress);
        ivIdCard = findViewById(R.id.ivIdCard);
        ivDriverLicensePhoto = findViewById(R.id.ivDriverLicensePhoto);
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        onclickLayoutRight.setText("提交");
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        tvSex.setOnClickListener(this);
        findViewById(R.id.llIdCard).setOnClickListener(this);
        findViewById(R.id.llDriverLicensePhoto).setOnClickListener(this);
        driverBean = (DriverManageListBean.SelfDriverBean) getIntent().getSerializableExtra("driverManageBean");
        TextView actionbarText = findViewById(R.id.actionbarText);
        if (driverBean == null) {
            actionbarText.setText("添加司机");
        } else {
            actionbarText.setText("修改司机");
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
                // Checks run in the order name, phone, sex, and only the first missing one is
                // reported.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    MyToastView.showToast("姓名不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyToastView.showToast("手机号不能为空", this);
                    return;
                }
                // The test is on the stored code, not on tvSex's text; in edit mode the code comes
                // from the loaded driver, so a missing code there also blocks the save.
                if (TextUtils.isEmpty(sexStatus)) {
                    MyToastView.showToast("性别不能为空", this);
                    return;
                }
                try {
                    // If building the JSON fails, it is only printed and nothing is sent.
                    saveData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvSex:
                // Passes this activity as the WordBookView, together with tvSex; the dictionary
                // entries come back through getData below.
                DictApi.sendResqus(this, this, "sex", tvSex);
                break;
            case R.id.llIdCard:
                showTakePhoto("idCardPhoto");
                break;
            case R.id.llDriverLicensePhoto:
                showTakePhoto("drivingLicense");
                break;
        }
    }

    @Override
    public void getData(List<DictListBean> dataList, TextView textView) {
        // A new dialog helper is made for each call; its callback and the edit-mode load are the
        // only places that set sexStatus.
        ShowBottomDialogUtil showBottomDialogUtil = new ShowBottomDialogUtil(this);
        showBottomDialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
            @Override
            public void getData(String codeValue) {
                // Keeps the code of the choice, which is what validation and saveData use.
                sexStatus = codeValue;
            }
        });
        showBottomDialogUtil.showBottomDialog(dataList, textView);
    }

    private void getDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", driverBean.getUserId());
            HttpUtils.getDriverData(map, new Consumer<BaseBean<DriverManageListBean>>() {
                @Override
                public void accept(BaseBean<DriverManageListBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        DriverManageListBean.SelfDriverBean driver = bean.getResult().getSelfDriver();
                        etName.setText(driver.getUserName());
                        etPhone.setText(driver.getPhone());
                        // The label is shown while the code is kept apart in sexStatus, so both
                        // are taken from the same loaded record.
                        tvSex.setText(driver.getSexName());
                        sexStatus = driver.getSex();
                        etIdcardNo.setText(driver.getIdCard());
                        etCertificateNum.setText(driver.getQualificationNo());
                        etAddress.setText(driver.getAddressDeatil());
                        // These form names match those passed to showTakePhoto and tested in
                        // getPhotoView.
                        setServerPhoto("idCardPhoto", driver.getIdCardPhoto(), ivIdCard);
                        setServerPhoto("drivingLicense", driver.getDrivingLicense(), ivDriverLicensePhoto);
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangeDriverInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangeDriverInfoActivity.this);
                    }
                }
            }, errorConsumer());
        }
    }

    /**
     * userId is put only in edit mode, so an added driver goes out without one; sex is sent as the
     * code, not as the shown label.
     */
    private void saveData() throws JSONException {
        JSONObject selfDriver = new JSONObject();
        if (driverBean != null) {
            selfDriver.put("userId", driverBean.getUserId());
        }
        selfDriver.put("userName", etName.getText().toString().trim());
        selfDriver.put("phone", etPhone.getText().toString().trim());
        selfDriver.put("sex", sexStatus);
        selfDriver.put("idCard", etIdcardNo.getText().toString().trim());
        selfDriver.put("qualificationNo", etCertificateNum.getText().toString().trim());
        selfDriver.put("addressDeatil", etAddress.getText().toString().trim());
        // The JSON is built first; without a network, no request is made.
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.saveDriverData(selfDriver.toString(), getNewPhotos(), new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        intent.setAction("driverManagelistRefresh");
                        // The "driverManagelistRefresh" action lets any receiver registered for it
                        // reload before this screen closes.
                        sendBroadcast(intent, null);
                        MyToastView.showToast(bean.getMsg(), ChangeDriverInfoActivity.this);
                        finish();
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangeDriverInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangeDriverInfoActivity.this);
                    }
                }
            }, errorConsumer());
        }
    }

    @Override
    protected ImageView getPhotoView(String name) {
        // Any name other than "idCardPhoto" maps to the driving license view.
        return "idCardPhoto".equals(name) ? ivIdCard : ivDriverLicensePhoto;
    }
}
