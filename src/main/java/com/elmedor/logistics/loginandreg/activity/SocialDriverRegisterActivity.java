/*
 * Registers a social driver from an ID number and up to two camera photos, the ID card and the
 * driving license. Tapping either image starts the camera, which writes to a new file. The result
 * handler files that photo in photoList under the form name of the tapped view and replaces any
 * earlier photo of the same name. photoView and photoFile link the tap to the camera result, and
 * they are kept in the saved instance state so the link outlives recreation of the activity.
 * Submit requires a non-empty ID number and hands it, as JSON, with photoList to
 * LoginAndRegisterImpl.
 */
package com.elmedor.logistics.loginandreg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 社会司机注册：身份证号，以及身份证、驾驶证照片（表单名 idCardPhoto、drivingLicense）
 */
public class SocialDriverRegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText etIdCard;
    /**
     * Photos taken so far, at most one per form name because a retake removes the older entry;
     * submit sends the list as it stands, even when it is empty.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    /** The ImageView whose photo the camera is taking. */
    private ImageView photoView;
    /**
     * File of the latest capture; it is set on each tap together with photoView and read back in
     * onActivityResult.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_driver_register);
        ((TextView) findViewById(R.id.actionbarText)).setText("社会司机注册");
        findViewById(R.id.onclickLayoutRight).setVisibility(View.GONE);
        etIdCard = findViewById(R.id.etIdCard);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        findViewById(R.id.ivIdCard).setOnClickListener(this);
        findViewById(R.id.ivDrivingLicense).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        // Restores the pending capture if the activity was rebuilt while the camera was open; the
        // view is found again by its saved id because view objects are not carried across.
        if (savedInstanceState != null && savedInstanceState.getString("photoFilePath") != null) {
            photoView = findViewById(savedInstanceState.getInt("photoViewId"));
            photoFile = new File(savedInstanceState.getString("photoFilePath"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoView != null && photoFile != null) {
            outState.putInt("photoViewId", photoView.getId());
            outState.putString("photoFilePath", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.ivIdCard:
            case R.id.ivDrivingLicense:
                photoView = (ImageView) v;
                // A millisecond timestamp gives each tap its own file name in the app's external
                // files directory.
                photoFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera gets a content URI from FileProvider, so the authority string must
                // match the provider the app declares; the write-grant flag below lets the camera
                // app write to that URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.elmedor.logistics.provider", photoFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 1 is the only one onActivityResult accepts.
                startActivityForResult(intent, 1);
                break;
            case R.id.btnSubmit:
                String idCard = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(idCard)) {
                    MyToastView.showToast("请输入身份证号", this);
                    return;
                }
                try {
                    // Sent as the "driver" part, a JSON object like the app's other form parts.
                    LoginAndRegisterImpl.saveSocialdriverRegister(this, new JSONObject().put("idCard", idCard).toString(), photoList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && photoView != null && photoFile != null) {
            // Only the two image views set photoView, so any id other than ivIdCard is taken to be
            // the driving license.
            String name = photoView.getId() == R.id.ivIdCard ? "idCardPhoto" : "drivingLicense";
            // A retake replaces the earlier photo of the same kind.
            for (int i = photoList.size() - 1; i >= 0; i--) {
                if (name.equals(photoList.get(i).getPhotoName())) {
                    photoList.remove(i);
                }
            }
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoName(name);
            photoBean.setFile(photoFile);
            photoList.add(photoBean);
            // The preview is loaded from the same file that goes into photoList for upload.
            photoView.setImageURI(Uri.fromFile(photoFile));
        }
    }
}
