/*
 * Shows a modal confirmation dialog built from a shared layout and forwards its two button taps to
 * a callback supplied by the caller. setCommonDialogUtil must run before the user taps a button,
 * because each listener reads the callback field at tap time, not when the dialog is shown. The
 * dialog is also handed to MyApplication's notice-dialog list.
 */
package com.elmedor.logistics.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;

/**
 * A two-button notice dialog. The buttons hand the dialog to the GetClickMethod set by
 * setCommonDialogUtil; callers close it through MyApplication.dialogDissMiss.
 */
public class CommonDialogUtil {

    public interface GetClickMethod {
        void cancleMethod(AlertDialog dialog);

        void confirmMethod(AlertDialog dialog);
    }

    private GetClickMethod getMyClickMethod;

    public void showDialog(Context context, String title, String msg) {
        // A dialog window needs an activity, so an application or service context is swapped for
        // the activity in front; when none is recorded, the given context is used as is.
        if (!(context instanceof Activity) && MyApplication.currentActivity != null) {
            context = MyApplication.currentActivity;
        }
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        // Calling show() before setContentView keeps AlertDialog's own content setup, which runs
        // on first show, from replacing the custom layout that the views below are looked up in.
        dlg.show();
        // Neither an outside tap nor back closes it, so it ends only through the callback.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_normal);
        LinearLayout rlDoublebtn = window.findViewById(R.id.rl_doublebtn);
        LinearLayout llSingbtn = window.findViewById(R.id.ll_singbtn);
        TextView bt1Quxiao = window.findViewById(R.id.bt1_quxiao);
        TextView bt2Queding = window.findViewById(R.id.bt2_queding);
        TextView tvTitle = window.findViewById(R.id.title);
        TextView text1 = window.findViewById(R.id.text1);
        // The layout holds both a two-button row and a one-button row; this dialog uses the
        // two-button row.
        rlDoublebtn.setVisibility(View.VISIBLE);
        llSingbtn.setVisibility(View.GONE);
        tvTitle.setText(title);
        text1.setVisibility(View.VISIBLE);
        text1.setText(msg);
        bt1Quxiao.setText("取消");
        bt2Queding.setText("确定");
        MyApplication.getInstance().addNoticeDialog(dlg);
        bt1Quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the dialog itself and decides whether to dismiss it; a later
                // setCommonDialogUtil call replaces the callback for dialogs already shown.
                getMyClickMethod.cancleMethod(dlg);
            }
        });
        bt2Queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyClickMethod.confirmMethod(dlg);
            }
        });
    }

    public void setCommonDialogUtil(GetClickMethod getMyClickMethod) {
        this.getMyClickMethod = getMyClickMethod;
    }
}
