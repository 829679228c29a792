/*
 * Shows the user's profile page: name, login code, review status and app version, plus menu rows
 * whose visibility depends on the corpType and driverType saved under loginInfo. onCreateView
 * inflates the layout, binds the views through ButterKnife and calls initview, which reads the
 * saved login values, fills the header and hides rows. The fragment is the one click listener for
 * the rows, the exit text and the rows of a bottom dialog, and onClick routes each click by view
 * id to an activity or a dialog. The bottom dialog is kept in a field so its row clicks can
 * dismiss it. The exit dialog blanks saved login values before opening LoginActivity.
 */
package com.elmedor.logistics.mine.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.BillActivity;
import com.elmedor.logistics.mine.activity.CarAdmissionActivity;
import com.elmedor.logistics.mine.activity.CarManageActivity;
import com.elmedor.logistics.mine.activity.ChangePassActivity;
import com.elmedor.logistics.mine.activity.DriverAdmissionActivity;
import com.elmedor.logistics.mine.activity.DriverManageActivity;
import com.elmedor.logistics.mine.activity.InformationActivity;
import com.elmedor.logistics.mine.activity.PurchaseTransportationActivity;
import com.elmedor.logistics.mine.activity.SalesTransportationActivity;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;

public class MineFragment extends Fragment implements View.OnClickListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.tvname)
    TextView tvname;
    @InjectView(R.id.tvLoginCode)
    TextView tvLoginCode;
    @InjectView(R.id.tvCheckStatus)
    TextView tvCheckStatus;
    @InjectView(R.id.llInfo)
    LinearLayout llInfo;
    @InjectView(R.id.llPersonCar)
    LinearLayout llPersonCar;
    @InjectView(R.id.llPersonDriver)
    LinearLayout llPersonDriver;
    @InjectView(R.id.llSocialInclusion)
    LinearLayout llSocialInclusion;
    @InjectView(R.id.llCenterLayout)
    LinearLayout llCenterLayout;
    @InjectView(R.id.llCarManage)
    LinearLayout llCarManage;
    @InjectView(R.id.llCarLayout)
    LinearLayout llCarLayout;
    @InjectView(R.id.llTel)
    LinearLayout llTel;
    @InjectView(R.id.llNews)
    LinearLayout llNews;
    @InjectView(R.id.llChangePass)
    LinearLayout llChangePass;
    @InjectView(R.id.llTitle)
    LinearLayout llTitle;
    @InjectView(R.id.tvExit)
    TextView tvExit;
    @InjectView(R.id.tvVersion)
    TextView tvVersion;
    @InjectView(R.id.llSenderLayout)
    LinearLayout llSenderLayout;
    @InjectView(R.id.llSaleBill)
    LinearLayout llSaleBill;
    @InjectView(R.id.llPurchaseBill)
    LinearLayout llPurchaseBill;
    @InjectView(R.id.llTakeManagement)
    LinearLayout llTakeManagement;


    /**
     * Copies of the loginInfo values, read once in initview. They are not reloaded if the saved
     * values change while the view exists.
     */
    private String driverType;
    private String corpType;
    private String userName;
    private String loginName;
    private String checkStatus;
    /**
     * Root of the inflated layout, which is also the source ButterKnife searches for the ids.
     */
    private View view;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container argument is not used, so the layout is inflated without a parent.
        view = View.inflate(getActivity(), R.layout.minefragment, null);
        // This must run before initview, which dereferences the injected fields; without it, every
        // one of those fields is still null.
        ButterKnife.inject(this, view);
        initview();
        return view;
    }

    private void initview() {
        loginName = PreforenceUtils.getStringData("loginInfo", "loginName");
        userName = PreforenceUtils.getStringData("loginInfo", "userName");
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
        checkStatus = PreforenceUtils.getStringData("loginInfo", "checkStatus");
        // Maps the saved code to a label: 2 is reviewed, 0 is not yet reviewed, and 1 is review
        // failed. Any other value, including a missing one, leaves whatever text the layout gives
        // the view.
        if ("2".equals(checkStatus)) {
            tvCheckStatus.setText("已审核");
        } else if ("0".equals(checkStatus)) {
            tvCheckStatus.setText("未审核");
        } else if ("1".equals(checkStatus)) {
            tvCheckStatus.setText("审核未通过");
        }
        actionbarText.setText("我的");
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.GONE);
        tvVersion.setText(MyApplication.getInstance().localVersion);
        tvname.setText(userName);
        tvLoginCode.setText(loginName);
        llInfo.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        llChangePass.setOnClickListener(this);
        llSocialInclusion.setOnClickListener(this);
        llPersonCar.setOnClickListener(this);
        llPersonDriver.setOnClickListener(this);
        llCarManage.setOnClickListener(this);
        llTitle.setOnClickListener(this);
        llSaleBill.setOnClickListener(this);
        llPurchaseBill.setOnClickListener(this);
        llTakeManagement.setOnClickListener(this);
        // Clickable is set after setOnClickListener, which itself makes a view clickable. The
        // setClickable(false) in the Y branch therefore comes later still, so it is the call that
        // actually disables the title click.
        llTitle.setClickable(true);
        // Only one branch runs, tried in order, so corpType Y, E or R takes precedence, and
        // driverType is consulted only when corpType is none of those. Rows are only hidden or
        // shown here and never reset, so an untouched row keeps its layout visibility. Example:
        // corpType S with driverType 0 passes the first three tests, shows llCenterLayout, hides
        // llCarLayout, and then hides the two person rows and llSocialInclusion.
        if ("Y".equals(corpType)) {
            llTitle.setClickable(false);
            llInfo.setVisibility(View.GONE);
            llCenterLayout.setVisibility(View.GONE);
            llCarLayout.setVisibility(View.GONE);
            llSenderLayout.setVisibility(View.GONE);
            llPurchaseBill.setVisibility(View.GONE);
            llTakeManagement.setVisibility(View.GONE);
        } else if ("E".equals(corpType)) {
            llSocialInclusion.setVisibility(View.GONE);
            llPersonCar.setVisibility(View.GONE);
            llPersonDriver.setVisibility(View.GONE);
            llCarManage.setVisibility(View.GONE);
            llSaleBill.setVisibility(View.GONE);
            llPurchaseBill.setVisibility(View.GONE);
            llTakeManagement.setVisibility(View.GONE);
        } else if ("R".equals(corpType)) {
            llPersonCar.setVisibility(View.GONE);
            llCenterLayout.setVisibility(View.GONE);
            llCarLayout.setVisibility(View.GONE);
        } else if ("0".equals(driverType)) {
            llCenterLayout.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            // This S check is reachable only on the driverType 0 path, so corpType S with
            // driverType 1 or 2 hides none of these three rows.
            if ("S".equals(corpType)) {
                llPersonDriver.setVisibility(View.GONE);
                llPersonCar.setVisibility(View.GONE);
                llSocialInclusion.setVisibility(View.GONE);
            }
        } else if ("1".equals(driverType)) {
            llCarLayout.setVisibility(View.VISIBLE);
            llCenterLayout.setVisibility(View.GONE);
            llTakeManagement.setVisibility(View.GONE);
            tvCheckStatus.setVisibility(View.GONE);
        } else if ("2".equals(driverType)) {
            llCenterLayout.setVisibility(View.GONE);
            llTakeManagement.setVisibility(View.GONE);
            tvCheckStatus.setVisibility(View.GONE);
        } else {
            llCenterLayout.setVisibility(View.GONE);

        }
    }

    public void refreshMefragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, which nulls every injected field. Code that touches those
        // fields before the next onCreateView sees null.
        ButterKnife.reset(this);

    }

    @Override
    public void onClick(View v) {
        // llInfo and llTitle both open InformationActivity, and llPersonCar and llCarManage both
        // open CarManageActivity. The tv_xiangce, tv_camera and tv_cancel ids belong to the bottom
        // dialog's rows. showBottomDialog assigns dialog before attaching this listener to them,
        // so dialog is set by the time those clicks arrive.
        switch (v.getId()) {
            case R.id.llInfo:
                Intent intent2 = new Intent(getActivity(), InformationActivity.class);
                getActivity().startActivity(intent2);
                break;
            case R.id.tvExit:
                exitDialog();
                break;
            case R.id.llChangePass:
                startActivity(new Intent(getActivity(), ChangePassActivity.class));
                break;
            case R.id.llSocialInclusion:
                showBottomDialog();
                break;
            // The dialog's first row opens DriverAdmissionActivity and its second row opens
            // CarAdmissionActivity. Each of them dismisses the dialog after starting its activity.
            case R.id.tv_xiangce:
                startActivity(new Intent(getActivity(), DriverAdmissionActivity.class));
                dialog.dismiss();
                break;
            case R.id.tv_camera:
                startActivity(new Intent(getActivity(), CarAdmissionActivity.class));
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.llPersonCar:
                startActivity(new Intent(getActivity(), CarManageActivity.class));
                break;
            case R.id.llPersonDriver:
                startActivity(new Intent(getActivity(), DriverManageActivity.class));
                break;
            case R.id.llTitle:
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.llCarManage:
                startActivity(new Intent(getActivity(), CarManageActivity.class));
                break;
            case R.id.llSaleBill:
                startActivity(new Intent(getActivity(), SalesTransportationActivity.class));
                break;
            case R.id.llPurchaseBill:
                startActivity(new Intent(getActivity(), PurchaseTransportationActivity.class));
                break;
            case R.id.llTakeManagement:
                startActivity(new Intent(getActivity(), BillActivity.class));
                break;
        }
    }

    /**
     * The bottom dialog and its three rows, replaced with new instances on each showBottomDialog
     * call.
     */
    private Dialog dialog;
    private TextView tv_xiangce;
    private TextView tv_camera;
    private TextView tv_cancel;

    /**
     * Builds a new bottom dialog on each call and labels its first two rows for driver and
     * own-vehicle admission. All three rows route back to onClick, so their handling lives in the
     * switch there.
     */
    private void showBottomDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog_bottom_style);
        View view = View.inflate(getActivity(), R.layout.bottom_dialog, null);
        tv_xiangce = view.findViewById(R.id.tv_xiangce);
        tv_camera = view.findViewById(R.id.tv_camera);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_xiangce.setText("司机收纳");
        tv_camera.setText("自营车辆收纳");
        tv_xiangce.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are changed after the content is set and before show, so the
        // dialog appears with the width, gravity and animation already in place.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 93% of the screen width, truncated toward zero. For example, a 1080-pixel
        // screen gives (int) 1004.4, which is 1004.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.93);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();

    }

    //提示框
    private void exitDialog() {
        // The dialog is shown first and its window content replaced afterwards, so the views of
        // dialog_normal are found through the window. Cancelling and touching outside are both
        // disabled, so only the two buttons close it.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity(), R.style.custom_dialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_normal);
        TextView bt1_quxiao = window.findViewById(R.id.bt1_quxiao);
        TextView bt2_queding = window.findViewById(R.id.bt2_queding);
        TextView tv_content = window.findViewById(R.id.tv_content);
        TextView title = window.findViewById(R.id.title);
        // The title is hidden and only the question asking the user to confirm logout is shown, in
        // black.
        title.setVisibility(View.GONE);
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText("确认退出登录？");
        tv_content.setTextColor(getActivity().getResources().getColor(R.color.black));
        bt1_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        bt2_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the setData calls, which take no file name. The seven keys that
                // follow are then overwritten with empty strings rather than removed.
                PreforenceUtils.getSharedPreferences("loginInfo");
                PreforenceUtils.setData("userName", "");
                PreforenceUtils.setData("userCode", "");
                PreforenceUtils.setData("corpCode", "");
                PreforenceUtils.setData("corpName", "");
                PreforenceUtils.setData("corpType", "");
                PreforenceUtils.setData("driverType", "");
                PreforenceUtils.setData("password", "");
                // The application's exit is called first, then LoginActivity is started, and the
                // dialog is cancelled last.
                MyApplication.getInstance().exit();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                dlg.cancel();
            }
        });
    }
}
