/*
 * Shows a dispatch order passed in the "data" extra and, for any status other than "4", lets the
 * receiver enter the accepted quantity and weight, take photos and submit everything to the
 * server. Status "4" shows the recorded amounts read-only and hides the photo grid and the bottom
 * bar. Each photo goes into a file chosen before the camera opens, and only a successful camera
 * result adds it to the list the grid shows. A successful submit broadcasts two refresh actions
 * and closes the screen.
 */
package com.elmedor.logistics.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.ArrivlePhotoAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货方到货确认：状态 3 填写实收件数、实收重量并拍照确认收货；状态 4 只显示实收数量
 */
public class RecipientActivity extends BaseActivity implements View.OnClickListener {

    private EditText etQuantity;
    private EditText etWeight;
    private DispatchInfoBean bean;
    /**
     * Backs the photo grid; onActivityResult appends to it, and confirm turns each stored path
     * into a File to upload.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    private ArrivlePhotoAdapter photoAdapter;
    /**
     * Target file of the current camera request, set just before the camera opens and read when it
     * returns.
     */
    private File photoFile;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient);
        // If the activity was recreated while the camera was open, the saved path lets
        // onActivityResult still find the photo.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // The starting intent must carry a DispatchInfoBean under "data", since it is used below
        // without a null check.
        bean = (DispatchInfoBean) getIntent().getSerializableExtra("data");
        TextView actionbarText = findViewById(R.id.actionbarText);
        RelativeLayout onclickLayoutLeft = findViewById(R.id.onclickLayoutLeft);
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        etQuantity = findViewById(R.id.etQuantity);
        etWeight = findViewById(R.id.etWeight);
        GridView gvPhotos = findViewById(R.id.gvPhotos);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvDispatchOrderCode)).setText(bean.getDispatchOrderCode());
        ((TextView) findViewById(R.id.tvCarNo)).setText(bean.getCarNo());
        ((TextView) findViewById(R.id.tvTotal)).setText(bean.getTotalWeight() + "吨/" + bean.getTotalQuantity() + "件");
        // The constant is compared first, so a null status falls into the confirmation branch.
        if ("4".equals(bean.getStatus())) {
            actionbarText.setText("查看实收");
            etQuantity.setText(bean.getActualAcceptQuantity());
            etWeight.setText(bean.getActualAcceptWeight());
            etQuantity.setEnabled(false);
            etWeight.setEnabled(false);
            gvPhotos.setVisibility(View.GONE);
            findViewById(R.id.llBottom).setVisibility(View.GONE);
        } else {
            actionbarText.setText("确认收货");
            // photoAdapter exists only in this branch; in status "4" the photo and confirm buttons
            // get no listener, so no camera result can reach onActivityResult there.
            photoAdapter = new ArrivlePhotoAdapter(this, photoList);
            gvPhotos.setAdapter(photoAdapter);
            findViewById(R.id.btnTakePhotos).setOnClickListener(this);
            findViewById(R.id.btnConfirm).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.btnTakePhotos:
                // A millisecond timestamp gives each shot a new file, so earlier photos are not
                // overwritten.
                photoFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.elmedor.logistics.provider", photoFile));
                // The camera app writes the full-size image to the provider URI, and the write
                // grant lets it open that URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.btnConfirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot adds nothing, though photoFile keeps the unused path until the next
        // shot replaces it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setType("2");
            photoBean.setFilePath(photoFile.getAbsolutePath());
            photoList.add(photoBean);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void confirm() {
        String quantity = etQuantity.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();
        // Both fields are required but only trimmed; their text is sent as typed, without a number
        // check.
        if (TextUtils.isEmpty(quantity)) {
            MyToastView.showToast("请输入实收件数", this);
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            MyToastView.showToast("请输入实收重量", this);
            return;
        }
        if (!CommonUtils.getNetworkRequest(this)) {
            return;
        }
        // With no photos taken the list stays empty and is still sent, so photos are optional.
        List<File> files = new ArrayList<>();
        for (PhotoBean photoBean : photoList) {
            files.add(new File(photoBean.getFilePath()));
        }
        // The wait dialog is dismissed in both the reply and the error callback.
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
        // The method names its 2nd and 3rd parameters longitude and latitude, but sends them as
        // actualAcceptQuantity and actualAcceptWeight.
        HttpUtils.saveArrivalConfirmation(bean.getDispatchOrderCode(), quantity, weight, files, new Consumer<NormalResultBean>() {
            @Override
            public void accept(NormalResultBean result) throws Exception {
                mLoadingDialog.dismiss();
                MyToastView.showToast(result.getMsg(), RecipientActivity.this);
                // Code "0" means saved; the two broadcasts ask other screens to reload before this
                // one closes.
                if ("0".equals(result.getCode())) {
                    sendBroadcast(new Intent("refreshtransport"));
                    sendBroadcast(new Intent("dispatchInforefresh"));
                    finish();
                } else if ("2".equals(result.getCode())) {
                    startActivity(new Intent(RecipientActivity.this, LoginActivity.class));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mLoadingDialog.dismiss();
                MyToastView.showToast(getResources().getString(R.string.net_exception), RecipientActivity.this);
            }
        });
    }
}
