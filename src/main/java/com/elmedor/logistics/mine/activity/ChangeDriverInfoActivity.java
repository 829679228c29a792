package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.ActionSheetDialog;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.FileUtil;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加自有司机，或修改 "driverManageBean" 传入的司机
 */
public class ChangeDriverInfoActivity extends BaseActivity implements View.OnClickListener, WordBookView {
    private EditText etName;
    private EditText etPhone;
    private TextView tvSex;
    private EditText etIdcardNo;
    private EditText etCertificateNum;
    private EditText etAddress;
    private ImageView ivIdCard;
    private ImageView ivDriverLicensePhoto;
    private DriverManageListBean.SelfDriverBean driverBean;
    private LoadingDialog mLoadingDialog;
    //性别的标识
    private String sexStatus = "";
    /**
     * 照片上传名 -> 路径：服务器上的照片是 http 地址，新选的照片是本机文件，只上传后者
     */
    private HashMap<String, String> photoPaths = new HashMap<>();
    /**
     * 正在选取的照片的上传名：idCardPhoto 身份证，drivingLicense 驾驶证
     */
    private String photoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_driver_info);
        etName = (EditText) findViewById(R.id.etName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        tvSex = (TextView) findViewById(R.id.tvSex);
        etIdcardNo = (EditText) findViewById(R.id.etIdcardNo);
        etCertificateNum = (EditText) findViewById(R.id.etCertificateNum);
        etAddress = (EditText) findViewById(R.id.etAddress);
        ivIdCard = (ImageView) findViewById(R.id.ivIdCard);
        ivDriverLicensePhoto = (ImageView) findViewById(R.id.ivDriverLicensePhoto);
        Button onclickLayoutRight = (Button) findViewById(R.id.onclickLayoutRight);
        onclickLayoutRight.setText("提交");
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        tvSex.setOnClickListener(this);
        findViewById(R.id.llIdCard).setOnClickListener(this);
        findViewById(R.id.llDriverLicensePhoto).setOnClickListener(this);
        driverBean = (DriverManageListBean.SelfDriverBean) getIntent().getSerializableExtra("driverManageBean");
        TextView actionbarText = (TextView) findViewById(R.id.actionbarText);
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
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    MyToastView.showToast("姓名不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyToastView.showToast("手机号不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(sexStatus)) {
                    MyToastView.showToast("性别不能为空", this);
                    return;
                }
                try {
                    saveData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvSex:
                DictApi.sendResqus(this, this, "sex", tvSex);
                break;
            case R.id.llIdCard:
                photoName = "idCardPhoto";
                showTakePhoto();
                break;
            case R.id.llDriverLicensePhoto:
                photoName = "drivingLicense";
                showTakePhoto();
                break;
        }
    }

    @Override
    public void getData(List<DictListBean> dataList, TextView textView) {
        ShowBottomDialogUtil showBottomDialogUtil = new ShowBottomDialogUtil(this);
        showBottomDialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
            @Override
            public void getData(String codeValue) {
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
                        tvSex.setText(driver.getSexName());
                        sexStatus = driver.getSex();
                        etIdcardNo.setText(driver.getIdCard());
                        etCertificateNum.setText(driver.getQualificationNo());
                        etAddress.setText(driver.getAddressDeatil());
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
        List<PhotoBean> photolist = new ArrayList<>();
        for (Map.Entry<String, String> entry : photoPaths.entrySet()) {
            if (!entry.getValue().contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName(entry.getKey());
                photoBean.setFile(new File(entry.getValue()));
                photolist.add(photoBean);
            }
        }
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.saveDriverData(selfDriver.toString(), photolist, new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        intent.setAction("driverManagelistRefresh");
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

    private Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyToastView.showToast(getResources().getString(R.string.net_exception), ChangeDriverInfoActivity.this);
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
            }
        };
    }

    private void setServerPhoto(String name, String fileName, ImageView imageView) {
        if (!TextUtils.isEmpty(fileName)) {
            photoPaths.put(name, "http://files.example:8190/file/" + fileName);
            setPicToView(imageView, photoPaths.get(name));
        }
    }

    private void setPicToView(ImageView imageView, String path) {
        Glide.with(this).load(path)
                .error(R.drawable.load_error).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 拍照或从相册选择
     */
    private void showTakePhoto() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("请选择照片来源", 16);
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File temp = new File(Environment.getExternalStorageDirectory(), "image_lange.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.elmedor.logistics.provider", temp));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                }
                startActivityForResult(intent, 1);
            }
        });
        dialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            setPicToFile(data.getData(), false);
        } else if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            setPicToFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image_lange.jpg")), true);
        }
    }

    /**
     * 按屏幕尺寸压缩图片，存为 files/lange_&lt;上传名&gt;.jpg；拍照的临时文件随后删除
     */
    private void setPicToFile(Uri uri, boolean fromCamera) {
        if (uri == null) {
            return;
        }
        String fileRealPath = FileUtil.getRealFilePath(this, uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileRealPath, opts);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        opts.inSampleSize = opts.outWidth > opts.outHeight
                ? Math.max(1, opts.outWidth / dm.widthPixels) : Math.max(1, opts.outHeight / dm.heightPixels);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(fileRealPath, opts);
        if (bitmap == null) {
            return;
        }
        File file = new File(getFilesDir(), "lange_" + photoName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        photoPaths.put(photoName, file.getAbsolutePath());
        setPicToView("idCardPhoto".equals(photoName) ? ivIdCard : ivDriverLicensePhoto, file.getAbsolutePath());
        if (fromCamera) {
            FileUtil.deleteFile(fileRealPath);
        }
    }
}
