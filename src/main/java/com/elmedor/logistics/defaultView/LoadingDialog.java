/*
 * A Dialog built in code that shows a spinner beside the text 加载中.... It mirrors its own
 * visibility in the public isShow flag, which is set after each show and each dismiss.
 */
package com.elmedor.logistics.defaultView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框，isShow 记录是否正在显示
 */
public class LoadingDialog extends Dialog {

    public boolean isShow;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels, used both for the outer padding and for the gap between the
        // spinner and the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // isShow changes only through these two overrides, so callers can check the flag to know
        // whether the dialog is up.
        isShow = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }
}
