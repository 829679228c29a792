/*
 * Four static helpers. Each builds a non-cancelable AlertDialog, shows it, swaps in a custom
 * layout and wires buttons that cancel the dialog before calling the DialogClickInterface. Typed
 * text is not passed through the callback. It goes into the static field msg just before onClick,
 * so callers read DialogUtils.msg inside their callback. Because msg is shared by every dialog,
 * each confirm that sets it overwrites the previous value.
 */
package com.elmedor.logistics.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.appinterface.DialogClickInterface;

public class DialogUtils {

	/**
	 * Holds the trimmed text of the last confirm that read an edit box. The single-button confirm
	 * and the notice dialog leave it unchanged, so it can still hold an older value.
	 */
	public static String msg;

	/**
	 * @param context
	 * @param title   标题
	 * @param content 内容
	 * @param isRemark 是否需要输入原因
	 * @param dialogClickInterface  回调接口
	 */
	public static void showDialog(final Context context, String title, String content, boolean isRemark, boolean doubleButton,
								  final DialogClickInterface dialogClickInterface) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// With cancelable false, the back key and outside touches do not close the dialog; only
		// the layout's buttons do.
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_normal);
		LinearLayout rl_doublebtn = (LinearLayout) window
				.findViewById(R.id.rl_doublebtn);
		LinearLayout ll_singbtn = window.findViewById(R.id.ll_singbtn);
		TextView bt1_quxiao = window.findViewById(R.id.bt1_quxiao);
		TextView bt2_queding = window.findViewById(R.id.bt2_queding);
		TextView bt_queding = window.findViewById(R.id.bt_queding);
		TextView tv_title = window.findViewById(R.id.title);
		final EditText et_content = window.findViewById(R.id.et_content);
		tv_title.setText(title);
		final TextView tv_content = window.findViewById(R.id.tv_content);
		tv_content.setText(content);
		// isRemark only toggles the edit box, and the content text is visible in both branches.
		if(isRemark){
			et_content.setHint("备注");
			et_content.setVisibility(View.VISIBLE);
			tv_content.setVisibility(View.VISIBLE);
		}else{
			et_content.setVisibility(View.GONE);
			tv_content.setVisibility(View.VISIBLE);
		}
		bt1_quxiao.setText("取消");
		bt2_queding.setText("确定");
		// When doubleButton is false, the two-button row is hidden and the single confirm is
		// shown. When it is true, visibilities stay as the layout declares them.
		if(!doubleButton){
			rl_doublebtn.setVisibility(View.GONE);
			ll_singbtn.setVisibility(View.VISIBLE);
		}
		// Each button cancels the dialog first and then notifies the caller, so the callback runs
		// with the dialog already gone.
		bt1_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				dialogClickInterface.nagtiveOnClick();
			}
		});

		bt2_queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// msg is set before onClick, so the callback sees this dialog's text, for example
				// "late" when the user typed " late ".
				msg = et_content.getText().toString().trim();
				dialogClickInterface.onClick();
			}
		});

		bt_queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// This single-button path does not update msg.
				dialogClickInterface.onClick();
			}
		});
	}
	/**
	 * 排队
	 */
	public static void lineUpDialog(Activity activity, String title, String content,
									DialogClickInterface dci) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.show();
		Window window = dialog.getWindow();
		// Shows the title and content with a close button that only cancels the dialog. Nothing is
		// reported back.
		window.setContentView(R.layout.dialog_lineup);
		TextView btn_close = window.findViewById(R.id.btn_close);
		TextView tv_title = window.findViewById(R.id.title);
		EditText et_content = window.findViewById(R.id.et_content);
		tv_title.setText(title);
		TextView tv_content = window.findViewById(R.id.tv_content);
		tv_content.setText(content);
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

	}
	/**
	 * 通知
	 * @param activity
	 * @param title
	 * @param content
	 * @param dialogClickInterface
	 */
	public static void showNoticeDialog(Activity activity, String title, String content,
							   final DialogClickInterface dialogClickInterface) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.show();
		Window window = dialog.getWindow();
		// Reuses the same layout as lineUpDialog, but relabels the close button and calls onClick
		// after cancelling.
		window.setContentView(R.layout.dialog_lineup);
		TextView btn_close = window.findViewById(R.id.btn_close);
		TextView tv_title = window.findViewById(R.id.title);
		EditText et_content = window.findViewById(R.id.et_content);
		tv_title.setText(title);
		TextView tv_content = window.findViewById(R.id.tv_content);
		tv_content.setText(content);
		btn_close.setText("立即前往");
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				dialogClickInterface.onClick();
			}
		});

	}
	/**
	 * @param activity
	 * @param title   标题
	 * @param hint 提示语
	 * @param dialogClickInterface  回调接口
	 */
	public static void showCargoDialog(Activity activity, String type, String title, String hint,
								  final DialogClickInterface dialogClickInterface) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_cargo);
		// AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its original content has no text-input view.
		// Clearing it lets the EditText from the custom layout open the soft keyboard.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Keeps the host activity's keyboard hidden when its window regains focus.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		TextView bt1_quxiao = window.findViewById(R.id.bt1_quxiao);
		TextView bt2_queding = window.findViewById(R.id.bt2_queding);
		final TextView tv_content = window.findViewById(R.id.tv_content);
		TextView tv_title = window.findViewById(R.id.title);
		final EditText et_content = window.findViewById(R.id.et_content);
		// The same hint fills the edit box's hint and the read-only text, so both modes show it.
		et_content.setHint(hint);
		tv_content.setText(hint);
		et_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_content.setFocusable(true);
				et_content.requestFocus();
			}
		});
		//如果是0 编辑状态 显示EditText
		if("0".equals(type)){
			et_content.setVisibility(View.VISIBLE);
			tv_content.setVisibility(View.GONE);
		}else{
			//显示TextView
			et_content.setVisibility(View.GONE);
			tv_content.setVisibility(View.VISIBLE);
		}
		tv_title.setText(title);
		bt1_quxiao.setText("取消");
		bt2_queding.setText("确定");
		bt1_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				dialogClickInterface.nagtiveOnClick();
			}
		});

		bt2_queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// In read-only mode the hidden edit box is still read, and since nothing fills it,
				// msg becomes the empty string.
				msg = et_content.getText().toString().trim();
				dialogClickInterface.onClick();
			}
		});
	}
}
