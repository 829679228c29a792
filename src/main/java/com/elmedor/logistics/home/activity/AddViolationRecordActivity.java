/*
 * Screen for reporting a vehicle violation. The user types the plate number and the reason, picks
 * a plate color from the car_no_color dictionary, and takes any number of photos with the camera.
 * The chosen color comes back through the WordBookView getData callback and is kept in carColor.
 * Each photo is appended to photoList, which the grid adapter shows. save() checks the three
 * inputs and the network, then uploads the JSON fields together with the photo list and reacts to
 * the result code.
 */
package com.elmedor.logistics.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.ArrivlePhotoAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加违规车辆记录：车牌号、车牌颜色（字典 car_no_color）、违规原因和照片
 */
public class AddViolationRecordActivity extends BaseActivity implements View.OnClickListener, WordBookView {

    private EditText etCarNo;
    private TextView tvCarColor;
    private EditText etErrorMsg;
    /**
     * Holds the dictionary codeValue of the chosen color, not the text shown. It stays empty until
     * a color is picked, and save() rejects an empty value.
     */
    private String carColor = "";
    /**
     * Shared with the grid adapter by reference, so adding a photo and calling
     * notifyDataSetChanged is enough to show it.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    private ArrivlePhotoAdapter photoAdapter;
    /**
     * Target file of the current camera capture. It is kept across recreation so that
     * onActivityResult can still find the picture.
     */
    private File photoFile;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity may be recreated while the camera app is in front. The pending file path
        // saved in onSaveInstanceState is therefore restored here, before any result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.activity_add_violation_record);
        ((TextView) findViewById(R.id.actionbarText)).setText("添加违规记录");
        findViewById(R.id.onclickLayoutRight).setVisibility(View.GONE);
        etCarNo = findViewById(R.id.etCarNo);
        tvCarColor = findViewById(R.id.tvCarColor);
        etErrorMsg = findViewById(R.id.etErrorMsg);
        photoAdapter = new ArrivlePhotoAdapter(this, photoList);
        ((GridView) findViewById(R.id.gvPhotos)).setAdapter(photoAdapter);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        tvCarColor.setOnClickListener(this);
        findViewById(R.id.btnTakePhotos).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvCarColor:
                // Fetches the car_no_color list; getData is later called with that list and
                // tvCarColor.
                DictApi.sendResqus(this, this, "car_no_color", tvCarColor);
                break;
            case R.id.btnTakePhotos:
                // Each capture gets a new file named by the current milliseconds, in this app's
                // external files directory, so repeated captures don't overwrite each other.
                photoFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes through a FileProvider content URI. The authority string must
                // match the provider declared for this app, and the write-permission flag lets the
                // camera app write to it. Request code 1 is matched in onActivityResult.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.elmedor.logistics.provider", photoFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 1);
                break;
            case R.id.btnSave:
                try {
                    save();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Callback from DictApi with the dictionary items. It opens the bottom picker for them, and
     * the codeValue the user picks is stored in carColor.
     */
    @Override
    public void getData(List<DictListBean> list, TextView textView) {
        ShowBottomDialogUtil dialogUtil = new ShowBottomDialogUtil(this);
        dialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
            @Override
            public void getData(String codeValue) {
                carColor = codeValue;
            }
        });
        dialogUtil.showBottomDialog(list, textView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoFile is set only once a capture has been started; with none, nothing is saved.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored and leaves the list unchanged. A taken photo becomes a
        // type "2" local bean with its path and File. It is named by its position, so the first is
        // image0 and the second image1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setType("2");
            photoBean.setFilePath(photoFile.getAbsolutePath());
            photoBean.setPhotoName("image" + photoList.size());
            photoBean.setFile(photoFile);
            photoList.add(photoBean);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in the order plate, color, reason; the first empty one shows its own prompt and
     * stops. Photos are optional, so an empty photoList is sent as it is. If
     * CommonUtils.getNetworkRequest returns false, it returns without sending a request.
     */
    private void save() throws JSONException {
        String carNo = etCarNo.getText().toString().trim();
        String errorMsg = etErrorMsg.getText().toString().trim();
        if (TextUtils.isEmpty(carNo)) {
            MyToastView.showToast("请输入车牌号", this);
            return;
        }
        if (TextUtils.isEmpty(carColor)) {
            MyToastView.showToast("请选择车牌颜色", this);
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            MyToastView.showToast("请输入违规原因", this);
            return;
        }
        if (!CommonUtils.getNetworkRequest(this)) {
            return;
        }
        JSONObject submitData = new JSONObject();
        submitData.put("carNo", carNo);
        submitData.put("carNoColor", carColor);
        submitData.put("errorMsg", errorMsg);
        // Shown before the request and dismissed first in both callbacks, on success and on error.
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
        HttpUtils.errorCarAdd(submitData.toString(), photoList, new Consumer<NormalResultBean>() {
            @Override
            public void accept(NormalResultBean result) throws Exception {
                mLoadingDialog.dismiss();
                // The server message is shown for every code. Code "0" broadcasts refreshViolation
                // so listening screens can reload, then closes this screen. Code "2" opens the
                // login screen. Any other code leaves the form as it is, for another try.
                MyToastView.showToast(result.getMsg(), AddViolationRecordActivity.this);
                if ("0".equals(result.getCode())) {
                    sendBroadcast(new Intent("refreshViolation"));
                    finish();
                } else if ("2".equals(result.getCode())) {
                    startActivity(new Intent(AddViolationRecordActivity.this, LoginActivity.class));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mLoadingDialog.dismiss();
                // A request failure shows the generic network message and keeps the form filled
                // in.
                MyToastView.showToast(getResources().getString(R.string.net_exception), AddViolationRecordActivity.this);
            }
        });
    }
}
