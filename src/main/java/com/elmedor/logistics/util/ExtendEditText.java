/*
 * An edit text that lets a caller intercept editing. Input-method text commits, delete keys and
 * context-menu actions go to optional listeners before default handling. onCreateInputConnection
 * wraps the framework connection in MyInputConnection, so keyboard edits pass through its
 * overrides. A one-character backward delete is turned into a DEL key press, so soft-keyboard
 * backspace reaches onDeleteClick too. When a listener is unset, that path keeps the normal
 * behaviour.
 */
package com.elmedor.logistics.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ExtendEditText extends AppCompatEditText {

  /**
   * The two methods use opposite conventions: onCommitText blocks the commit by returning false,
   * while onDeleteClick blocks the delete by returning true.
   */
  public  interface OnCommitTextListener {
        /**
         * 尝试提交自动补全内容，return false 中断修改提交
         */
        boolean onCommitText(CharSequence text, int newCursorPosition);

        /**
         * return true 中断修改提交
         */
        boolean onDeleteClick();
    }

    /**
     * 字符总数
     */
    private int count = 0;

    private OnCommitTextListener mOnCommitTextListener;

    public ExtendEditText(Context context) {
        super(context);
    }

    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener runs first. If it returns true, super is skipped and the default menu
        // action for that id, such as paste, does not happen.
        return ((mOnTextMenuItemClickListener != null) && mOnTextMenuItemClickListener.onTextMenuItemClick(id))
                || super.onTextContextMenuItem(id);
    }

  public interface  OnTextMenuItemClickListener {
        /**
         * return true 中断菜单项的默认处理
         */
        boolean onTextMenuItemClick(int id);

    }

    private OnTextMenuItemClickListener mOnTextMenuItemClickListener;

    public void setOnTextMenuItemClickListener( OnTextMenuItemClickListener mOnTextMenuItemClickListener) {
        this.mOnTextMenuItemClickListener = mOnTextMenuItemClickListener;
    }

    @Override
    public InputConnection onCreateInputConnection( EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        return new MyInputConnection(ic, false);
    }

    class MyInputConnection extends InputConnectionWrapper implements
            InputConnection {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the ACTION_DOWN of DEL is offered to the listener; key-up events and other keys
            // go straight through.
            if(event.getAction()==KeyEvent.ACTION_DOWN){
                if(event.getKeyCode() == KeyEvent.KEYCODE_DEL){
                    if(mOnCommitTextListener != null && mOnCommitTextListener.onDeleteClick()) {
                        return true;
                    }
                }
            }
            return  super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Input methods often delete through deleteSurroundingText(1, 0) rather than key
            // events. That case is rewritten as a DEL down/up pair so it passes through
            // sendKeyEvent above. Other lengths, such as (2, 0), bypass the listener.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            boolean flag = false;
            if(mOnCommitTextListener != null) {
                // A listener returning false sets flag, and the method then returns false without
                // committing. For example, rejecting "中" drops that character.
                flag = !mOnCommitTextListener.onCommitText(text, newCursorPosition);
            }
            return flag
                    ? false
                    : super.commitText(text, newCursorPosition);
        }

        private void tips(String str) {

            count = 0;
            String text = getText().toString();
            for (int i = 0; i < text.length(); i++) {
                String temp = String.valueOf(text.charAt(i));
                if (temp.matches("[\\u4E00-\\u9FA5]+")) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
            }
            for (int i = 0; i < str.length(); i++) {
                String temp = String.valueOf(str.charAt(i));
                if (temp.matches("[\\u4E00-\\u9FA5]+")) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
            }
        }

    }

    /**
     * Replaces any earlier listener. Passing null restores default commit and delete handling.
     */
    public void setOnCommitTextListener(OnCommitTextListener confirm){
        mOnCommitTextListener = confirm;
    }
}
