/*
 * Shows dictionary entries in a dialog anchored to the bottom of the screen and reports the picked
 * one. setMyData must be called before the user picks, because the item listener reads GetMyData
 * at tap time. Each showBottomDialog call builds a new dialog, and the listener set most recently
 * receives picks from every open one.
 */
package com.elmedor.logistics.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.transport.adapter.DictAdapter;

import java.util.List;

/**
 * Bottom chooser over dictionary entries: a pick shows the entry's codeKey in the given TextView
 * (when there is one) and hands its codeValue to GetMyData.
 */
public class ShowBottomDialogUtil {

    public interface GetMyData {
        void getData(String codeValue);
    }

    private final Context context;
    private GetMyData getMyData;

    public ShowBottomDialogUtil(Context context) {
        this.context = context;
    }

    public void setMyData(GetMyData getMyData) {
        this.getMyData = getMyData;
    }

    public void showBottomDialog(final List<DictListBean> list, final TextView textView) {
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_style);
        View view = View.inflate(context, R.layout.bottom_dialog, null);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        ListView lvList = view.findViewById(R.id.lv_list);
        // The shared layout also has a type section; only the list is shown here.
        llType.setVisibility(View.GONE);
        lvList.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling GetMyData.
                dialog.dismiss();
            }
        });
        lvList.setAdapter(new DictAdapter(context, list));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A null textView lets a caller take only the value.
                if (textView != null) {
                    // The tapped position indexes the list directly, since this ListView has no
                    // header; the list must be the same one given to the adapter.
                    textView.setText(list.get(position).getCodeKey());
                }
                getMyData.getData(list.get(position).getCodeValue());
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 93% of the screen width, e.g. 1080 px gives 1004.4, truncated to 1004.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(context) * 0.93);
        window.setAttributes(lp);
        // The window attributes are set after setContentView and before show, so the dialog opens
        // at the bottom already at this width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
    }
}
