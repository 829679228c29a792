package com.elmedor.logistics.mine.activity;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.CarTypeBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.ActionSheetDialog;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.CarTypeAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.FileUtil;
import com.elmedor.logistics.util.LoginUtils;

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
 * 添加车辆，或修改 "carManageBean" 传入的车辆
 */
public class ChangeCarInfoActivity extends BaseActivity implements View.OnClickListener {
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
    private CarManageListBean.CarBean carBean;
    private LoadingDialog mLoadingDialog;
    /**
     * 照片上传名 -> 路径：服务器上的照片是 http 地址，新选的照片是本机文件，只上传后者
     */
    private HashMap<String, String> photoPaths = new HashMap<>();
    /**
     * 正在选取的照片的上传名：drivingLicense 行驶证，transportLicense 道路运输证
     */
    private String photoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_car_info);
        etCarNo = (EditText) findViewById(R.id.etCarNo);
        etTransCard = (EditText) findViewById(R.id.etTransCard);
        etOwnerName = (EditText) findViewById(R.id.etOwnerName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCarAxle = (EditText) findViewById(R.id.etCarAxle);
        etCarWeight = (EditText) findViewById(R.id.etCarWeight);
        tvCarType = (TextView) findViewById(R.id.tvCarType);
        tvCarLength = (TextView) findViewById(R.id.tvCarLength);
        ivDrivingLicense = (ImageView) findViewById(R.id.ivDrivingLicense);
        ivTransportLicense = (ImageView) findViewById(R.id.ivTransportLicense);
        Button onclickLayoutRight = (Button) findViewById(R.id.onclickLayoutRight);
        onclickLayoutRight.setText("提交");
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        tvCarType.setOnClickListener(this);
        tvCarLength.setOnClickListener(this);
        findViewById(R.id.llDrivingLicense).setOnClickListener(this);
        findViewById(R.id.llTransportLicense).setOnClickListener(this);
        carBean = (CarManageListBean.CarBean) getIntent().getSerializableExtra("carManageBean");
        TextView actionbarText = (TextView) findViewById(R.id.actionbarText);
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
                if (TextUtils.isEmpty(etCarNo.getText().toString().trim())) {
                    MyToastView.showToast("请输入车牌号", this);
                    return;
                }
                try {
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
                photoName = "drivingLicense";
                showTakePhoto();
                break;
            case R.id.llTransportLicense:
                photoName = "transportLicense";
                showTakePhoto();
                break;
        }
    }

    private void getDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HashMap<String, String> map = new HashMap<>();
            map.put("carCode", carBean.getCarCode());
            HttpUtils.getCarData(map, new Consumer<BaseBean<CarManageListBean>>() {
                @Override
                public void accept(BaseBean<CarManageListBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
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
            if (kind) {
                HttpUtils.listCarKind(consumer, errorConsumer());
            } else {
                HttpUtils.listCarLength(consumer, errorConsumer());
            }
        }
    }

    private void showCarTypeDialog(final List<CarTypeBean> list, final TextView textView) {
        new AlertDialog.Builder(this).setAdapter(new CarTypeAdapter(this, list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(list.get(which).getValue());
            }
        }).show();
    }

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
            HttpUtils.saveCarData(car.toString(), photolist, new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        intent.setAction("carManageRefresh");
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

    private Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyToastView.showToast(getResources().getString(R.string.net_exception), ChangeCarInfoActivity.this);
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
        setPicToView("drivingLicense".equals(photoName) ? ivDrivingLicense : ivTransportLicense, file.getAbsolutePath());
        if (fromCamera) {
            FileUtil.deleteFile(fileRealPath);
        }
    }
}
