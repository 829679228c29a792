/*
 * Shows the photos already stored for one dispatch order, lets the user take new ones with the
 * camera, and uploads the new ones together with position data. photoList holds both kinds for the
 * grid: type "1" entries come from the server and type "2" entries are local shots that have not
 * been sent. onCreate reads the order code and status, registers a receiver that keeps the latest
 * broadcast location, and loads the server photos. A camera shot is written to a fixed file,
 * downscaled by onActivityResult and setPicToFile, re-saved under a name built from a timestamp
 * and the order code, and appended as type "2". Upload sends only the type "2" entries and refuses
 * the whole batch if any of them is too old; a successful upload reloads the list from the server.
 */
package com.elmedor.logistics.transport.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.HistoryPointEntity;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.ActionSheetDialog;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.PhotoActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.ArrivlePhotoAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.FileUtil;
import com.elmedor.logistics.util.LogUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.SystemUtil;
import com.elmedor.logistics.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakePhotoActivity extends BaseActivity{

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.gvPhotos)
    GridView gvPhotos;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.btnTakePhotos)
    Button btnTakePhotos;
    @InjectView(R.id.btnUpload)
    Button btnUpload;
    @InjectView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Null until setAdapter runs after a successful load, or until setPicToFile adds the first
     * local photo.
     */
    private ArrivlePhotoAdapter arrivlePhotoAdapter;
    /**
     * seletePhotos replaces this list wholesale on every successful load, so local type "2"
     * entries do not survive a reload.
     */
    private List<PhotoBean> photoList = new ArrayList<>();

    private LocationDataReceiver locationDataReceiver;
    /**
     * Holds the last point received by LocationDataReceiver. If none has arrived, uploadPhoto
     * builds one from the MyApplication position values.
     */
    private HistoryPointEntity historyPointEntity;
    /**
     * A new dialog is created for each request, and each callback dismisses whichever dialog this
     * field holds at that moment.
     */
    LoadingDialog loadingDialog;
    private String dispatchOrderCode;
    private String status;
    private String driverType;

    private static final String TAG = TakePhotoActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takephoto);
        ButterKnife.inject(this);
        // initView uses this value to decide whether the bottom photo and upload bar is shown.
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        locationDataReceiver = new LocationDataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("location");
        // With RECEIVER_NOT_EXPORTED, only broadcasts from this app reach the receiver. onDestroy
        // unregisters it to balance this call.
        ContextCompat.registerReceiver(this, locationDataReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        Intent intent = getIntent();
        dispatchOrderCode = intent.getStringExtra("dispatchOrderCode");
        status = intent.getStringExtra("status");
        // initView must run after ButterKnife.inject because it touches the injected views.
        initView();
        seletePhotos();
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(TakePhotoActivity.this, PhotoActivity.class);
                // Server photos (type "1") store a relative path that is prefixed with the file
                // server base. Local photos (type "2") already hold an absolute path. Any other
                // type starts PhotoActivity without a path extra.
                if("1".equals(photoList.get(position).getType())) {
                    intent.putExtra("path", "http://files.example:8190//file/" + photoList.get(position).getFilePath());
                }else if("2".equals(photoList.get(position).getType())){
                    intent.putExtra("path", photoList.get(position).getFilePath());
                }
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the receiver would stay registered after the activity is gone.
        unregisterReceiver(locationDataReceiver);
    }
    private void seletePhotos(){
        // When no network is available, nothing is requested and no message is shown, so the grid
        // keeps its current content.
        if (CommonUtils.isNetworkAvailable(this)) {
            HashMap<String, String> map = new HashMap<>();
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("fileType", "1");
            HttpUtils.selectUploadedPhoto(map, new Consumer<BaseBean<PhotoBean>>() {
                @Override
                public void accept(BaseBean<PhotoBean> returnBean) throws Exception {
                    loadingDialog.dismiss();
                    // Code "0" means success. Code "1" shows the server message. Code "2" shows
                    // the message and also opens LoginActivity. Any other code only dismisses the
                    // dialog.
                    if ("0".equals(returnBean.getCode())) {
                        photoList = returnBean.getData();
                        if (photoList != null){
                            if (photoList.size() > 0){
                                for (int i = 0; i < photoList.size(); i++){
                                    // Tagging every server entry as type "1" makes item clicks
                                    // build the server URL and keeps uploadPhoto from sending
                                    // these entries again.
                                    photoList.get(i).setType("1");
                                }
                            }else {
                                MyToastView.showToast(getString(R.string.no_photos), TakePhotoActivity.this);
                            }
                        }else {
                            // An empty list replaces null so that the later size, add and adapter
                            // calls still work.
                            photoList = new ArrayList<PhotoBean>();
                            MyToastView.showToast(getString(R.string.no_photos), TakePhotoActivity.this);
                        }
                        setAdapter();
                    } else if ("1".equals(returnBean.getCode())) {
                        MyToastView.showToast(returnBean.getMsg(), TakePhotoActivity.this);
                    } else if ("2".equals(returnBean.getCode())) {
                        MyToastView.showToast(returnBean.getMsg(), TakePhotoActivity.this);
                        Intent intent = new Intent(TakePhotoActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loadingDialog.dismiss();
                    MyToastView.showToast("获取照片失败，请稍后重试", TakePhotoActivity.this);
                }
            });
        }
    }

    private void setAdapter(){
        // A new adapter is built around the current list reference. setPicToFile later adds to
        // that same list and calls notifyDataSetChanged on this adapter.
        arrivlePhotoAdapter = new ArrivlePhotoAdapter(this, photoList);
        gvPhotos.setAdapter(arrivlePhotoAdapter);
    }
    private void initView(){
        onclickLayoutRight.setVisibility(View.INVISIBLE);
        actionbarText.setText(getString(R.string.title_activity_takephoto));
        if("3".equals(status)){
            llBottom.setVisibility(View.GONE);
        }
        //司机类型为0的不能拍照
        if ("0".equals(driverType)){
            llBottom.setVisibility(View.GONE);
        }else{
            // This branch always sets the visibility, so the final state of the bottom bar depends
            // on driverType.
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    class LocationDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // uploadPhoto later writes the device id, type and time into this same object before
            // sending it.
            historyPointEntity = (HistoryPointEntity)intent.getSerializableExtra("location");
            LogUtils.e("LocationDataReceiver", historyPointEntity.toString());
        }
    }

    protected void showTakePhoto(){
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .setTitle("请选择照片来源",18)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent takePhotoFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= 24){
                            takePhotoFromCameraIntent.putExtra( MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(getApplicationContext(),
                                            "com.elmedor.logistics.provider",
                                            new File(Environment.getExternalStorageDirectory(), "image_lange.jpg")) );
                        } else {
                            takePhotoFromCameraIntent.putExtra( MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image_lange.jpg")));
                        }
                        // Request code 1 is the only case that onActivityResult handles.
                        startActivityForResult(takePhotoFromCameraIntent, 1);
                    }
                    }).show();
    }

    @OnClick({R.id.onclickLayoutLeft, R.id.btnTakePhotos, R.id.btnUpload})
    public void onViewClicked(View view) {
        // The ids here must match the ones listed in @OnClick and bound by the injector.
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.btnTakePhotos:
                showTakePhoto();
                break;
            case R.id.btnUpload:
                try {
                    uploadPhoto();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // This is the same fixed path the camera wrote to, so each shot overwrites the
                // previous raw file.
                File picture = new File(Environment.getExternalStorageDirectory() + "/image_lange.jpg");
                // Any result other than a cancel reaches setPicToFile. If no image was written,
                // decodeFile returns null and setPicToFile returns early.
                if (resultCode != RESULT_CANCELED) {
                    setPicToFile(Uri.fromFile(picture));
                }
                break;
        }
    }
    private void setPicToFile(Uri uri) {
        if (uri == null)
            return;
        String path = FileUtil.getRealFilePath(this, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills in outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        Display display = getWindowManager().getDefaultDisplay();
        int screenWdith = display.getWidth();
        int screenHeight = display.getHeight();
        // The longer side is compared with the matching screen side using integer division.
        // Example: a 4000x3000 shot on a 1080-wide screen gives 4000 / 1080 = 3. BitmapFactory
        // rounds this down to 2, so the image decodes at 2000x1500. A side that already fits keeps
        // the sample size at 1.
        options.inSampleSize =1;
        if(width > height){
            if(width > screenWdith){
                options.inSampleSize = width / screenWdith;
            }
        }else{

            if(height > screenHeight){
                options.inSampleSize = height / screenHeight;
            }
        }
        // This must be reset to false, or the second decode would again return only the bounds and
        // no bitmap.
        options.inJustDecodeBounds = false;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String timeStamp = simpleDateFormat.format(date);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        // The name is the 14-digit yyyyMMddHHmmss timestamp followed by the order code, so two
        // shots for the same order within one second would share the same file.
        String name = timeStamp + dispatchOrderCode;
        File f = new File("/sdcard/" + name + ".jpg");
        String iconPath = "/sdcard/" + name + ".jpg";
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the method stops before the photo is added to the
            // list, and the raw camera file is left in place.
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The decoded bitmap is re-encoded as a JPEG at quality 75 into the new file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Type "2" marks an unsent local photo. Its time is the capture time that uploadPhoto
        // checks against the current time.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setFilePath(iconPath);
        photoBean.setPhotoName(name);
        photoBean.setType("2");
        // The position is taken from MyApplication at capture time. It becomes this photo's entry
        // in the metadata array sent with the upload.
        photoBean.setLon(MyApplication.lon);
        photoBean.setLat(MyApplication.lat);
        photoBean.setAddress(MyApplication.addressString);
        photoBean.setTime(CommonUtils.getNowTime());
        photoList.add(photoBean);
        // The adapter is still null if no server load has succeeded, for example when the screen
        // opened offline, so it is created here on the first local photo.
        if (arrivlePhotoAdapter == null) {
            arrivlePhotoAdapter = new ArrivlePhotoAdapter(this, photoList);
            gvPhotos.setAdapter(arrivlePhotoAdapter);
        } else {
            arrivlePhotoAdapter.notifyDataSetChanged();
        }
        //删除原图
        FileUtil.deleteFile(path);
    }

    private void uploadPhoto() throws JSONException {
        // The current time is read once, and each local photo's time is compared with this same
        // value.
        String nowTime = CommonUtils.getNowTime();
        List<PhotoBean> nowPhotoList = new ArrayList<>();
        // This collects the unsent type "2" photos in list order. Server entries are skipped.
        if (photoList.size() > 0){
            for (int i = 0; i < photoList.size(); i++){
                if (!TextUtils.isEmpty(photoList.get(i).getType())){
                    if ("2".equals(photoList.get(i).getType())) {
                        //得到已记录的照片
                        nowPhotoList.add(photoList.get(i));
                    }
                }
            }
        }
        boolean timeCheck = true;
        for (int i = 0; i < photoList.size(); i++){
            if ("2".equals(photoList.get(i).getType())) {
                long timeLong = TimeUtils.compareTwoTime(photoList.get(i).getTime(), nowTime);
                LogUtils.e(TAG, "timeCheck------" + timeLong);
                // The first local photo whose difference reaches 10 * 60 stops the scan and fails
                // the whole batch, in line with the ten-minute message shown below.
                if (timeLong >= 10 * 60) {
                    timeCheck = false;
                    break;
                }
            }
        }
        if (!timeCheck){
            MyToastView.showToast("当前拍摄图片已超过最长时间10分钟，不允许上传！请重新拍照！", TakePhotoActivity.this);
            // The loop walks backwards so that removing index i - 1 does not shift entries that
            // have not been visited yet. Example: for types [1, 2, 2], index 2 is removed and then
            // index 1, leaving only the server photo.
            for(int i = photoList.size(); i > 0; i--){
                if("2".equals(photoList.get(i - 1).getType())){
                    photoList.remove(i - 1);
                }
            }
            // A type "2" entry only exists after setPicToFile, which ensures an adapter, so the
            // adapter is non-null on this path.
            arrivlePhotoAdapter.notifyDataSetChanged();
            return;
        }
        // This check is reached only when no local photo is too old.
        if (nowPhotoList.size() <= 0) {
            MyToastView.showToast("没有新增图片", TakePhotoActivity.this);
            return;
        }
        if (CommonUtils.isNetworkAvailable(this)) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            List<File> files = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            // files and jsonArray are filled in the same order, so the i-th metadata object
            // describes the i-th file.
            for (int i = 0; i < nowPhotoList.size(); i++){
                files.add(new File(nowPhotoList.get(i).getFilePath()));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lon", nowPhotoList.get(i).getLon());
                jsonObject.put("lat", nowPhotoList.get(i).getLat());
                jsonObject.put("address", nowPhotoList.get(i).getAddress());
                jsonArray.put(jsonObject);
            }
            // This fallback covers the case where no location broadcast arrived before the upload.
            if (historyPointEntity == null){
                historyPointEntity = new HistoryPointEntity();
                historyPointEntity.setLon(MyApplication.lon);
                historyPointEntity.setLat(MyApplication.lat);
                historyPointEntity.setAddress(MyApplication.addressString);
            }
            historyPointEntity.setDeviceId(SystemUtil.getDeviceId());
            historyPointEntity.setType("6");
            historyPointEntity.setTime(CommonUtils.getNowTime());
            JSONObject order = new JSONObject();
            try {
                order.put("dispatchOrderCode", dispatchOrderCode);
                order.put("posX", historyPointEntity.getLon());
                order.put("posY", historyPointEntity.getLat());
                order.put("currentLocationName", historyPointEntity.getAddress());
                order.put("submitTime", historyPointEntity.getTime());
                order.put("appType", historyPointEntity.getType());
                order.put("deviceId", historyPointEntity.getDeviceId());
                order.put("speed", historyPointEntity.getSpeed());
                // The call sends the order object as a JSON string, the per-photo metadata array
                // as a JSON string, and the image files.
                HttpUtils.uploadPhoto(order.toString(), jsonArray.toString(),
                        files,
                        new Consumer<BaseBean<PhotoBean>>() {
                            @Override
                            public void accept(BaseBean<PhotoBean> returnBean) throws Exception {
                                loadingDialog.dismiss();
                                if ("0".equals(returnBean.getCode())) {
                                    // On success the list is reloaded from the server, which
                                    // replaces photoList, so the uploaded local entries leave the
                                    // grid.
                                    seletePhotos();
                                } else if ("1".equals(returnBean.getCode())) {
                                    MyToastView.showToast(returnBean.getMsg(), TakePhotoActivity.this);
                                } else if ("2".equals(returnBean.getCode())) {
                                    MyToastView.showToast(returnBean.getMsg(), TakePhotoActivity.this);
                                    Intent intent = new Intent(TakePhotoActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the error is only logged and no message is shown. The
                                // local photos stay in the list, so the upload can be tried again.
                                Log.e(TAG, String.valueOf(throwable.getMessage()));
                                loadingDialog.dismiss();
                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            // When offline, nothing is sent and the local photos are kept.
            MyToastView.showToast(getString(R.string.toast_network_unavailable), TakePhotoActivity.this);
        }
    }
}
