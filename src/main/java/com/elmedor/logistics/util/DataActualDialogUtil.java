/*
 * Shows a custom dialog with two text inputs and two labels. On confirm it hands the trimmed
 * inputs to a caller-supplied callback, and on cancel it hands over only the dialog.
 * setCommonDialogUtil must be called before any button is tapped, because both listeners call the
 * stored callback without a null check. The dialog is also passed to the application object's
 * addNoticeDialog. Dismissing the dialog is left to the callback.
 */
package com.elmedor.logistics.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;

public class DataActualDialogUtil {

    /**
     * Both methods receive the dialog, so the implementer decides whether and when to close it.
     */
    public interface GetClickMethod {
        void confirmMethod(final AlertDialog dlg,String SActualWeight,String SactualQuantity);
        void cancleMethod(AlertDialog dlg);
    }

    private String SdispatchOrderDetailCode;
    private String SgoodsBillDetailCode;
    private String SActualWeight;
    private String SactualQuantity;
    private GetClickMethod getMyClickMethod;

    public void showDialog(final Context mContext,String scode,String ocode,String msg ,String msg2){
        // The dialog is shown before its window content is replaced, and the custom layout then
        // takes the place of the default AlertDialog body.
        final AlertDialog dlg = new AlertDialog.Builder(mContext,R.style.styletest).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.data_actual_edit);
        final EditText actualWeight= window.findViewById(R.id.actualWeight);
        final EditText actualQuantity= window.findViewById(R.id.actualQuantity);
        TextView yesBtn= window.findViewById(R.id.yes);
        TextView noBtn= window.findViewById(R.id.no);
        TextView prodNoTV= window.findViewById(R.id.number);
        TextView prodQuantityTV= window.findViewById(R.id.weight);
        prodNoTV.setText(msg);
        prodQuantityTV.setText(msg2);
        MyApplication.getInstance().addNoticeDialog(dlg);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read when the button is clicked and kept in the fields. An untouched
                // input yields an empty string, not null.
                SActualWeight=actualWeight.getText().toString().trim();
                SactualQuantity=actualQuantity.getText().toString().trim();
                getMyClickMethod.confirmMethod(dlg,SActualWeight,SactualQuantity);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getMyClickMethod.cancleMethod(dlg);
            }
        });
    }

    public void setCommonDialogUtil(GetClickMethod getMyClickMethod){
        this.getMyClickMethod=getMyClickMethod;
    }
}
