/*
 * Lets the user enter a car plate number, looks the car up on the server, fills the form with the
 * result and, after a confirm dialog, sends an accept request for that car. The lookup runs two
 * ways: silently when the plate field loses focus, and with a wait dialog and confirm prompt when
 * the right action button is pressed. Both lookups store the returned car in the bean field, and
 * setAccpetCarDate later reads its car code from there. Every request builds its parameters in the
 * shared static map. A successful accept broadcasts "carAdmissionRefresh" and closes the screen.
 */
package com.elmedor.logistics.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.AddCarBean;
import com.elmedor.logistics.bean.AdmissionCarBean;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * @description：添加车辆进场
 */
public class AddCarAdmissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields are filled by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.tvVinNO)
    TextView tvVinNO;
    @InjectView(R.id.tvDischargeStage)
    TextView tvDischargeStage;
    @InjectView(R.id.tvAuditStatus)
    TextView tvAuditStatus;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.etTransCard)
    EditText etTransCard;
    @InjectView(R.id.etOwnerName)
    EditText etOwnerName;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etCarType)
    EditText etCarType;
    @InjectView(R.id.etCarLength)
    EditText etCarLength;
    @InjectView(R.id.llMainAll)
    LinearLayout llMainAll;
    /**
     * Created on the first request and replaced only when no dialog from this screen is still
     * showing.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Static, so one map is shared by all instances of this screen; each request clears it before
     * putting its single key, so only that key is sent.
     */
    private static HashMap<String, String> map = new HashMap<String, String>();
    private CommonDialogUtil commonDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because inject finds the views inside it.
        setContentView(R.layout.activity_addcar_amission);

        ButterKnife.inject(this);
        commonDialogUtil = new CommonDialogUtil();

        // Runs after inject, since it uses the injected fields.
        initview();
    }

    private void initview() {
        actionbarText.setText("添加收纳");

        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setText("确定");
        onclickLayoutRight.setOnClickListener(this);

        // Touching the main layout makes the plate field unfocusable, which takes focus away from
        // it and fires the focus listener below, starting the silent lookup. Returning false
        // leaves the touch unconsumed.
        llMainAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etCarNo.setFocusable(false);
                return false;
            }
        });
        // Makes the field focusable again, undoing the layout touch above; without this the plate
        // could not be edited a second time. Returning false lets the EditText still handle the
        // touch itself.
        etCarNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etCarNo.setCursorVisible(true);
                etCarNo.findFocus();
                etCarNo.setFocusable(true);
                etCarNo.setFocusableInTouchMode(true);
                etCarNo.requestFocus();
                return false;
            }
        });
        etCarNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus triggers a lookup; gaining focus does nothing.
                if (!hasFocus) {
                    getData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                String carNo = etCarNo.getText().toString().trim();
                String owner = etOwnerName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String carType = etCarType.getText().toString().trim();
                String carLength = etCarLength.getText().toString().trim();
                // The plate is trimmed first, so input of only spaces counts as empty and shows a
                // toast instead of sending a request.
                if (TextUtils.isEmpty(carNo)) {
                    MyToastView.showToast("请输入车牌号", this);
                } else {
                    // The overload with an argument shows a wait dialog and, on success, the
                    // confirm prompt.
                    getData(carNo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param carNo
     * @description 根据车牌号获取车辆信息
     */
    private void getData(String carNo) {
        // When CommonUtils.getNetworkRequest returns false the whole lookup is skipped, and no
        // dialog or message comes from this method.
        if (CommonUtils.getNetworkRequest(this)) {
            // A new wait dialog is created unless one is already showing for this screen.
            if (mLoadingDialog == null || !mLoadingDialog.isShow) mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("carNo", carNo);
            HttpUtils.queryCarInfo(map, new Consumer<BaseBean<AddCarBean>>() {
                @Override
                public void accept(BaseBean<AddCarBean> bean) throws Exception {
                    // Dismissed before checking the code, so the dialog closes for every response
                    // code.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" with a non-null car fills the form and asks for confirmation with
                    // flag "1"; with a null car nothing changes and no prompt appears.
                    if ("0".equals(bean.getCode())) {
                        if (bean.getResult().getCar() != null) {
                            // Kept for setAccpetCarDate, which reads the car code from it.
                            AddCarAdmissionActivity.this.bean = bean.getResult().getCar();
                            etTransCard.setText(AddCarAdmissionActivity.this.bean.getCarTransportNo());
                            etOwnerName.setText(AddCarAdmissionActivity.this.bean.getCarOwnerName());
                            etPhone.setText(AddCarAdmissionActivity.this.bean.getCarOwnerMobile());
                            etCarType.setText(AddCarAdmissionActivity.this.bean.getCarKindCode());
                            etCarLength.setText(AddCarAdmissionActivity.this.bean.getCarLengthCode());
                            tvVinNO.setText(AddCarAdmissionActivity.this.bean.getVinCode());
                            tvDischargeStage.setText(AddCarAdmissionActivity.this.bean.getExhaustStageName());
                            tvAuditStatus.setText(AddCarAdmissionActivity.this.bean.getCarCheckStatusName());
                            showDialogMethod("1", "确认收纳吗？");
                        }
                    } else if ("2".equals(bean.getCode())) {
                        // Code "2" opens LoginActivity without finishing this screen.
                        Intent intent = new Intent(AddCarAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if ("3".equals(bean.getCode())) {
                        // Code "3" clears the plate and shows the server message in a dialog with
                        // flag "2", so its confirm button only closes it.
                        etCarNo.setText("");
                        showDialogMethod("2", bean.getMsg());
                    } else {
                        // Any other code clears the plate and the three read-only views but leaves
                        // the editable fields as they were, then shows the server message.
                        etCarNo.setText("");
                        tvVinNO.setText("");
                        tvDischargeStage.setText("");
                        tvAuditStatus.setText("");
                        MyToastView.showToast(bean.getMsg(), AddCarAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AddCarAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Last car returned by either lookup; it stays null until a lookup gets code "0" with a car.
     */
    AdmissionCarBean bean;

    /**
     * @description 车牌号输入框失去焦点后获取车辆信息
     */
    private void getData() {
        // Silent variant: no wait dialog and no confirm prompt, and the trimmed text is sent
        // without the empty check that onClick makes.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("carNo", etCarNo.getText().toString().trim());
            HttpUtils.queryCarInfo(map, new Consumer<BaseBean<AddCarBean>>() {
                @Override
                public void accept(BaseBean<AddCarBean> bean) throws Exception {
                    if ("0".equals(bean.getCode())) {
                        if (bean.getResult().getCar() != null) {
                            AddCarAdmissionActivity.this.bean = bean.getResult().getCar();
                            etTransCard.setText(AddCarAdmissionActivity.this.bean.getCarTransportNo());
                            etOwnerName.setText(AddCarAdmissionActivity.this.bean.getCarOwnerName());
                            etPhone.setText(AddCarAdmissionActivity.this.bean.getCarOwnerMobile());
                            etCarType.setText(AddCarAdmissionActivity.this.bean.getCarKindCode());
                            etCarLength.setText(AddCarAdmissionActivity.this.bean.getCarLengthCode());
                            tvVinNO.setText(AddCarAdmissionActivity.this.bean.getVinCode());
                            tvDischargeStage.setText(AddCarAdmissionActivity.this.bean.getExhaustStageName());
                            tvAuditStatus.setText(AddCarAdmissionActivity.this.bean.getCarCheckStatusName());
                        }

                    } else {
                        tvVinNO.setText("");
                        tvDischargeStage.setText("");
                        tvAuditStatus.setText("");
                        MyToastView.showToast(bean.getMsg(), AddCarAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // No dialog was opened by this request, so only the error toast is shown.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AddCarAdmissionActivity.this);
                }
            });
        }
    }

    /**
     * flag decides what confirm does: "1" runs the accept request, any other value only closes the
     * dialog. Both buttons close it through MyApplication.
     */
    private void showDialogMethod(final String flag, String msg) {
        commonDialogUtil.showDialog(this, "提示", msg);
        commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
            @Override
            public void cancleMethod(AlertDialog alertDialog) {
                MyApplication.getInstance().dialogDissMiss();
            }

            @Override
            public void confirmMethod(AlertDialog alertDialog) {
                MyApplication.getInstance().dialogDissMiss();
                if ("1".equals(flag)) {
                    setAccpetCarDate();
                }
            }
        });
    }

    /**
     * @description 确认收纳，添加车辆收货
     */
    private void setAccpetCarDate() {
        // Reached only through confirm on a flag "1" dialog, which is shown only after bean has
        // been assigned, so bean.getCarCode() has a car to read from.
        if (CommonUtils.getNetworkRequest(this)) {
            if (mLoadingDialog == null || !mLoadingDialog.isShow) mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("carCode", bean.getCarCode());
            HttpUtils.accpetCar(map, new Consumer<BaseBean<AdmissionDriverBean>>() {
                @Override
                public void accept(BaseBean<AdmissionDriverBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        // The broadcast uses a null permission, so any receiver registered for
                        // this action gets it; the screen then finishes.
                        intent.setAction("carAdmissionRefresh");
                        AddCarAdmissionActivity.this.sendBroadcast(intent, null);
                        finish();
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(AddCarAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Other codes show the server message and keep the screen open, so the
                        // user can try again.
                        MyToastView.showToast(bean.getMsg(), AddCarAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the toast is shown before the dialog is closed.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AddCarAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
}
