package com.elmedor.logistics.util;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.defaultView.MyToastView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class AppUtils {

    public static void launchActivity(Context context, Class<?> cls) {
        CommonUtils.launchActivity(context, cls);
    }

    public static boolean isNull(String s) {
        return CommonUtils.isNull(s);
    }

    public static String ifNullreturnValue(String s) {
        return isNull(s) ? "" : s;
    }

    public static void showToast(String msg, Context context) {
        MyToastView.showToast(msg, context);
    }

    /**
     * Rounds half up to at most {@code digits} decimals and drops trailing zeros, e.g.
     * (8.25, "1") gives "8.3" and (8.25, "3") gives "8.25".
     */
    public static String decimalFormat(double value, String digits) {
        StringBuilder pattern = new StringBuilder("0");
        int n = Integer.parseInt(digits);
        if (n > 0) {
            pattern.append('.');
            for (int i = 0; i < n; i++) {
                pattern.append('#');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Spaces list rows evenly: every row gets a gap above it, the last row one below it too.
     */
    public static void listLinePadding(int size, LinearLayout llAll, int position) {
        int gap = (int) (10 * llAll.getResources().getDisplayMetrics().density);
        llAll.setPadding(llAll.getPaddingLeft(), gap, llAll.getPaddingRight(), position == size - 1 ? gap : 0);
    }

    public static void initRecyclerView(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Lays the buttons of a row out side by side, one column each; the caller then sets a
     * ButtonListRecycleAdapter over the same list.
     */
    public static void gridButton(List<String> buttonNameList, RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, buttonNameList.size())));
    }
}
