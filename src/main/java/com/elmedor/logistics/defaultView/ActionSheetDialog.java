/*
 * Builds a bottom-anchored dialog in code: a white vertical list with an optional title at the
 * top, the added items in order, and a cancel row last. builder() must run before any other call,
 * since it creates the layout, title and Dialog that the setters and addSheetItem use. The setters
 * return this for chaining. An item click reports the item's zero-based index to its listener,
 * then closes the sheet.
 */
package com.elmedor.logistics.defaultView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;

/**
 * 底部弹出的选项列表：标题、选项、取消
 */
public class ActionSheetDialog {

    /**
     * Item text colors. Each constant carries a hex string that addSheetItem turns into a color
     * with Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    /**
     * which is the item's zero-based position among the added items, not counting the title or
     * cancel rows.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private TextView title;
    /**
     * Counts added items so each new one gets the next index: 0, 1, 2, in the order addSheetItem
     * is called.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * The title row starts hidden, so a sheet without setTitle shows only items and cancel. Cancel
     * is added right after the title, so the list starts as title, cancel and items are inserted
     * between them. The window fills the width, wraps its height and sits at the bottom, using the
     * app's bottom style and animation.
     */
    public ActionSheetDialog builder() {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        title = newItem("", Color.GRAY);
        title.setVisibility(View.GONE);
        layout.addView(title);
        TextView cancel = newItem("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(cancel);
        dialog = new Dialog(context, R.style.dialog_bottom_style);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_select_pic);
        return this;
    }

    /**
     * Sets the text and its size in sp, then makes the hidden title row visible. Calling this
     * before builder() fails, because title is still null.
     */
    public ActionSheetDialog setTitle(String text, int textSizeSp) {
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Inserting at child count minus one keeps cancel last. After builder the children are title,
     * cancel, so a first item goes to index 1 and a second to index 2. That gives title, A, B,
     * cancel, with which values 0 and 1.
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        final int which = itemCount++;
        TextView item = newItem(text, Color.parseColor(color.color));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and the sheet then closes itself, so listeners need not
                // dismiss it.
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        layout.addView(item, layout.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Shared row style. The 14dp padding on every side is converted to pixels by screen density,
     * e.g. 28 px at density 2.0. Text is centered, 18sp, in the given color.
     */
    private TextView newItem(String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
