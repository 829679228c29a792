/*
 * Base for forms that carry photos. It keeps a map from upload name to photo path, where server
 * photos are stored as URLs and newly picked ones as local files. setServerPhoto shows photos
 * already on the server, and showTakePhoto(name) lets the user shoot or pick one. The result
 * returns through onActivityResult to setPicToFile, which scales the image down, saves it, records
 * its path and shows it in getPhotoView(name). getNewPhotos then lists only the local files for
 * upload, and the map and pending name survive activity recreation through the saved state.
 */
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
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.ActionSheetDialog;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.util.FileUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带照片的表单（车辆、自有司机）：照片拍照或从相册选择，随表单上传
 */
public abstract class PhotoFormActivity extends BaseActivity {
    protected LoadingDialog mLoadingDialog;
    /**
     * 照片上传名 -> 路径：服务器上的照片是 http 地址，新选的照片是本机文件，只上传后者
     */
    private HashMap<String, String> photoPaths = new HashMap<>();
    /**
     * 正在选取的照片的上传名
     */
    private String photoName;

    /**
     * 显示该上传名照片的图片框
     */
    protected abstract ImageView getPhotoView(String name);

    /**
     * Shared network failure handler: toasts the network error text and closes the loading dialog
     * only while its isShow flag is set.
     */
    protected Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyToastView.showToast(getResources().getString(R.string.net_exception), PhotoFormActivity.this);
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
            }
        };
    }

    /**
     * 新选的照片，按上传名
     */
    protected List<PhotoBean> getNewPhotos() {
        List<PhotoBean> photolist = new ArrayList<>();
        for (Map.Entry<String, String> entry : photoPaths.entrySet()) {
            // Server entries hold their URL, so every other entry is a file written by
            // setPicToFile; with a server URL under one name and a local file under another, only
            // the latter is returned, in HashMap order.
            if (!entry.getValue().contains("http")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoName(entry.getKey());
                photoBean.setFile(new File(entry.getValue()));
                photolist.add(photoBean);
            }
        }
        return photolist;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera or gallery app may run long enough for this activity to be destroyed, so the
        // pending name and the map are saved for when the result arrives.
        outState.putString("photoName", photoName);
        outState.putSerializable("photoPaths", photoPaths);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoName = savedInstanceState.getString("photoName");
        // The map is stored as a Serializable HashMap; the cast is unchecked because generics are
        // erased.
        HashMap<String, String> saved = (HashMap<String, String>) savedInstanceState.getSerializable("photoPaths");
        if (saved != null) {
            // Saved entries overwrite any of the same name, and each is redrawn, so getPhotoView
            // must already return its views when restore runs.
            photoPaths.putAll(saved);
            for (Map.Entry<String, String> entry : saved.entrySet()) {
                setPicToView(getPhotoView(entry.getKey()), entry.getValue());
            }
        }
    }

    protected void setServerPhoto(String name, String fileName, ImageView imageView) {
        // A photo already picked or restored here is kept.
        if (!TextUtils.isEmpty(fileName) && !photoPaths.containsKey(name)) {
            // Stored as a full URL so getNewPhotos can tell it apart from a local file; a null or
            // empty fileName leaves the slot unset.
            photoPaths.put(name, "http://files.example:8190/file/" + fileName);
            setPicToView(imageView, photoPaths.get(name));
        }
    }

    private void setPicToView(ImageView imageView, String path) {
        // Caching is off because a re-picked photo is written to the same lange_<name>.jpg path,
        // so a cached copy would show the old image; a failed load shows load_error.
        Glide.with(this).load(path)
                .error(R.drawable.load_error).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 拍照或从相册选择
     */
    protected void showTakePhoto(String name) {
        // Kept in a field because the image only arrives later in onActivityResult, which stores
        // it under this name.
        photoName = name;
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("请选择照片来源", 16);
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Fixed temp file in the external storage root; onActivityResult rebuilds this
                // same path and reads the photo from it rather than from the result intent.
                File temp = new File(Environment.getExternalStorageDirectory(), "image_lange.jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.elmedor.logistics.provider", temp));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                }
                // Request code 1 means camera and 2 means gallery; onActivityResult branches on
                // them.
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
        // A gallery pick carries its image URI in data; a camera result is taken from the temp
        // file unless it was cancelled.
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
        // A gallery result without a data URI ends here with nothing changed.
        if (uri == null) {
            return;
        }
        String fileRealPath = FileUtil.getRealFilePath(this, uri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(fileRealPath, opts);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Longer side divided by the matching screen side, at least 1. Example: 4000x3000 on a
        // 1080-wide screen gives 4000/1080 = 3, which the decoder rounds down to a power of two,
        // 2, decoding 2000x1500. A failed bounds pass leaves outWidth -1, giving 1, and the next
        // decode returns null.
        opts.inSampleSize = opts.outWidth > opts.outHeight
                ? Math.max(1, opts.outWidth / dm.widthPixels) : Math.max(1, opts.outHeight / dm.heightPixels);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(fileRealPath, opts);
        if (bitmap == null) {
            return;
        }
        // One file per upload name in internal storage, overwritten when that name is picked
        // again.
        File file = new File(getFilesDir(), "lange_" + photoName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure neither the map nor the view changes.
            return;
        }
        photoPaths.put(photoName, file.getAbsolutePath());
        setPicToView(getPhotoView(photoName), file.getAbsolutePath());
        // Only the camera temp file is deleted, after its compressed copy is saved; gallery
        // originals are left alone.
        if (fromCamera) {
            FileUtil.deleteFile(fileRealPath);
        }
    }
}
