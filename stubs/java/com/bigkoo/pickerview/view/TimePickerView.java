// Stand-in for Android-PickerView's TimePickerView (the variant this app was written against): wheels for year, month,
// day, hour, minute and second, shown as setType turns them on; 确定 hands the Date to onTimeSelect, 清空 calls onTimeempty.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds the picker from platform NumberPicker wheels, not the library's own wheel views; each
 * starts at the current time within 1900–2100, and every turn refits the day wheel to the chosen
 * month (February 2024 gives 29) before the change listener gets the date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] fields = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          boolean[] type) {
        super(context);
        this.listener = listener;
        middle.addView(action("清空", v -> {
            listener.onTimeempty(v);
            dismiss();
        }));
        Calendar now = Calendar.getInstance();
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < fields.length; i++) {
            NumberPicker field = fields[i] = wheel();
            field.setMinValue(MIN[i]);
            field.setMaxValue(MAX[i]);
            field.setValue(value[i]);
            field.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            field.setOnValueChangedListener((picker, oldVal, newVal) -> {
                fitDays();
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(date());
                }
            });
        }
        fitDays();
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(fields[0].getValue(), fields[1].getValue() - 1, 1);
        fields[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date date() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(fields[0].getValue(), fields[1].getValue() - 1, fields[2].getValue(),
                fields[3].getValue(), fields[4].getValue(), fields[5].getValue());
        return date.getTime();
    }

    @Override
    protected void onConfirm(View v) {
        listener.onTimeSelect(date(), v);
    }
}
