// Stand-in for Android-PickerView's OptionsPickerView (the variant this app was written against): three linked wheels
// (e.g. province, city, area); turning one refills the next; 确定 hands the three indexes to onOptionsSelect.
// A level with no items shows the empty text.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final String emptyText;
    private final NumberPicker[] levels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String emptyText, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        super(context);
        this.listener = listener;
        this.emptyText = emptyText;
        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText(title);
        middle.addView(titleView);
        divider.setBackgroundColor(dividerColor);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < levels.length; i++) {
            levels[i] = wheel();
            levels[i].setTextColor(textColorCenter);
            levels[i].setTextSize(textSize);
        }
        levels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill(1));
        levels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2));
    }

    /**
     * A null second or third list leaves that wheel on screen showing the empty text in this stub,
     * whereas the library's picker hides a wheel whose list is null.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    // Refills the wheel of this level and every level below it from the choices above.
    private void fill(int level) {
        for (int i = level; i < levels.length; i++) {
            List<?> items = i == 0 ? options1 : i == 1 ? pick(options2, 0) : pick(pick(options3, 0), 1);
            int size = items == null ? 0 : items.size();
            String[] shown = new String[Math.max(size, 1)];
            shown[0] = emptyText;
            for (int j = 0; j < size; j++) {
                shown[j] = String.valueOf(items.get(j));
            }
            levels[i].setDisplayedValues(null);
            levels[i].setMinValue(0);
            levels[i].setValue(0);
            levels[i].setMaxValue(shown.length - 1);
            levels[i].setDisplayedValues(shown);
        }
    }

    private <E> E pick(List<E> items, int level) {
        int index = levels[level].getValue();
        return items != null && index < items.size() ? items.get(index) : null;
    }

    @Override
    protected void onConfirm(View v) {
        listener.onOptionsSelect(levels[0].getValue(), levels[1].getValue(), levels[2].getValue(), v);
    }
}
