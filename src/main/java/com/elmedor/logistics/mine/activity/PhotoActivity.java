/*
 * Shows one image full screen in a zoomable view; the image path or URL arrives as the intent
 * extra "path". onCreate loads it through Glide at screen size, with memory and disk caching
 * turned off, and onDestroy clears that Glide request. ShowDialog offers to save the image:
 * getHttpBitmap downloads it on a worker thread, and then the bitmap is added to the device's
 * MediaStore on the UI thread.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.myview.SwZoomDragImageView;
import com.elmedor.logistics.util.ScreenSizeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class PhotoActivity extends BaseActivity {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.ttv)
    SwZoomDragImageView ttv;
    private Dialog dialog;


    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_image);
        ButterKnife.inject(this);
        path = getIntent().getStringExtra("path");
        actionbarText.setText("图片查看");
        // This replaces the listener that ButterKnife set during inject. The old one called
        // onViewClicked, and both only call finish.
        onclickLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        onclickLayoutRight.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int WIDTH = displayMetrics.widthPixels;
        int HEIGHT = displayMetrics.heightPixels;

        // override asks Glide for a bitmap sized to the screen, e.g. 1080×1920 px. With
        // skipMemoryCache and DiskCacheStrategy.NONE, every opening fetches and decodes the image
        // again. load_error is shown if the load fails.
        Glide.with(this).load(path).error(R.drawable.load_error).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(WIDTH, HEIGHT).into(ttv);
        ttv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long-press unconsumed, so it reaches the view's usual
                // handling.
                return false;
            }
        });
    }


    /**
     * The dialog is created once, but its content view is inflated again and the listeners are set
     * again on each call.
     */
    private void ShowDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        }
        View contentView = View.inflate(this, R.layout.depart_dialog, null);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 保存 **/
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The download runs off the main thread because Android rejects network
                        // I/O on the UI thread. bitmap is null if getHttpBitmap fails.
                        final Bitmap bitmap = getHttpBitmap(path);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
                                MyToastView.showToast("保存成功", PhotoActivity.this);
                            }
                        });

                    }
                }).start();
                // The dialog closes at once, before the download on the worker thread has
                // finished.
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog width is set to 80% of the screen width, e.g. 1080 px gives 864.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
    }


    /**
     * Returns null if the URL is malformed, the connection or read throws an IOException, or
     * BitmapFactory cannot decode the stream.
     */
    public Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's request for ttv, which releases its resources when the screen closes.
        Glide.with(getApplicationContext()).clear(ttv);
    }

    @OnClick(R.id.onclickLayoutLeft)
    public void onViewClicked() {
        finish();
    }
}
