// Stand-in for Android-PickerView's OnTimeSelectListener (the variant this app was written against, which also has onTimeempty).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);

    void onTimeempty(View v);
}
