/*
 * Runs the app's main screen. It reads the stored login profile, picks one of three bottom tab
 * bars by corpType and driverType, and swaps lazily created fragments into one container as tabs
 * are selected. onCreate must load corpType, driverType and userCode before initview, because both
 * the visible bar and the first tab depend on them. It also starts and binds two background
 * services, asks for location, storage and phone-state permissions, and checks the
 * install-unknown-apps permission before a version check. A posted message asks loginAndRegister
 * for an order count and shows the returned count in a dialog, while onDestroy releases the
 * services and receiver and clears the login flag.
 */
package com.elmedor.logistics.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.minedata.minenavi.SDKInitializer;
import com.elmedor.logistics.R;
import com.elmedor.logistics.appinterface.DialogClickInterface;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.gccys.fragment.GccysNewGoodsFragment;
import com.elmedor.logistics.gccys.fragment.GccysTransFragment;
import com.elmedor.logistics.home.fragment.HomeFragment;
import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.elmedor.logistics.mine.fragment.MineFragment;
import com.elmedor.logistics.myview.MyTabWidget;
import com.elmedor.logistics.newsupply.fragment.NewSupplyFragment;
import com.elmedor.logistics.receiver.JPushManager;
import com.elmedor.logistics.sender.fragment.SentFragment;
import com.elmedor.logistics.sender.fragment.UnsendFragment;
import com.elmedor.logistics.service.ServiceInterface;
import com.elmedor.logistics.service.ServiceLocationSubmit;
import com.elmedor.logistics.service.ServiceProtect;
import com.elmedor.logistics.transport.fragment.TransportFragment;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DialogUtils;
import com.elmedor.logistics.util.PermissionsUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * @ClassName: MainActivity
 * @Description: 应用主界面
 */
public class MainActivity extends BaseActivity implements MyTabWidget.OnTabSelectedListener {
	/**
	 * Message code posted at the end of onCreate and matched in handler, which then requests the
	 * arrival-notice count.
	 */
	public static final int HANDLER_LOGIN_SUCCESS = 1;
	/*底部菜单*/
	private MyTabWidget mTabWidget;
	/*三个tab时的菜单*/
	private MyTabWidget tabThreeWidget;
	/*发货方专用菜单*/
	private MyTabWidget tabSender;
	private FragmentManager mFragmentManager;
	/**
	 * Rebuilt on every onTabSelected call, because a FragmentTransaction can be committed only
	 * once.
	 */
	private FragmentTransaction transaction;
	private HomeFragment homeFragment;
	private TransportFragment transportFragment;
	private NewSupplyFragment newSupplyFragment;
	private MineFragment mineFragment;
	private UnsendFragment unsendFragment;
	private SentFragment sendFragment;
	private GccysNewGoodsFragment gccysnewgoodsfragment;
	private GccysTransFragment gccystransfragment;
	private String backIndex; // 启动时传入的标签参数

	/**
	 * onTabSelected also writes the last selected tab into hIndex, so after the first selection it
	 * holds the current tab, not always 0.
	 */
	private int hIndex = 0; // 首页 index
	private int trackIndex = 1; // 追踪
	private int supplyIndex = 2;// 新货
	private int meIndex = 3; // 我的

	/*用户信息*/
	private String driverType;
	private String corpType;
	private String userCode;
	private String interval;


	public Timer mTimer;
	/**
	 * Upload interval value, 600 by default; onCreate replaces it with the stored interval when
	 * one exists.
	 */
	private int intervaltime = 600;

	/*获取登陆接口*/
	private LoginAndRegisterImpl loginAndRegister;
	private CommonDialogUtil commonDialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Static references let other classes reach this activity, including the currently shown
		// one.
		MyApplication.currentActivity = this;
		MyApplication.mainActivity = this;
		driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
		loginAndRegister = new LoginAndRegisterImpl();

		commonDialogUtil = new CommonDialogUtil();
		interval= PreforenceUtils.getStringData("loginInfo","interval");
		userCode=PreforenceUtils.getStringData("loginInfo","userCode");
		corpType=PreforenceUtils.getStringData("loginInfo","corpType");
		// Integer.parseInt needs the stored value to be a decimal integer string, for example
		// "300" gives 300; otherwise NumberFormatException leaves onCreate.
		if(!TextUtils.isEmpty(interval)){
			intervaltime=Integer.parseInt(interval);
		}

		Log.e("Registration ", JPushInterface.getRegistrationID(this));

		// initview reads corpType, driverType and userCode, so the preference reads above must
		// come first; initEvents then attaches this activity as listener to all three bars.
		initview();
		initEvents();
		// 鉴权
		getPersimmions();
		/*启动调用定位上传的后台服务*/
		serviceLocationSubmit = new Intent();// 创建Intent对象
		// The service is started as well as bound, so it can keep running after the binding ends;
		// the binding lets connLocationSubmit call startMyService once connected.
		serviceLocationSubmit.setClass(this, ServiceLocationSubmit.class);
		startService(serviceLocationSubmit);
		bindService(serviceLocationSubmit, connLocationSubmit,
				Context.BIND_AUTO_CREATE);

		/*启动保活服务*/
		serviceProtect = new Intent();// 创建Intent对象
		serviceProtect.setClass(this, ServiceProtect.class);
		startService(serviceProtect);
		bindService(serviceProtect, connProtect,
				Context.BIND_AUTO_CREATE);
		// On Android O and later this may show a dialog instead of checking the version right
		// away.
		checkAnroidO(this);
		// The message is handled later on this thread's looper, after onCreate returns, so the
		// count request does not run inside onCreate.
		handler.sendEmptyMessage(HANDLER_LOGIN_SUCCESS);
		/*方便dialog使用*/
		myReceiver= new MyReceiver();
		// Only the "sendData" action reaches myReceiver; onDestroy unregisters it to match this
		// registration.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("sendData");
		registerReceiver(myReceiver,myIntentFilter);
	}

	class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

		}
	}


	MyReceiver myReceiver;




	private void initview() {
		// Null when the launching intent carries no "index" extra; the equals checks below then
		// fall through to the home tab.
		backIndex = getIntent().getStringExtra("index");
		mFragmentManager = getSupportFragmentManager();

		mTabWidget = findViewById(R.id.tab_widget);
		tabThreeWidget = findViewById(R.id.tabThreeWidget);
		tabSender = findViewById(R.id.tabSender);

		// All three bars start hidden, so exactly one becomes visible below; corpType is checked
		// before driverType, so an "S" sender with driverType "2" still gets the sender bar.
		mTabWidget.setVisibility(View.GONE);
		tabThreeWidget.setVisibility(View.GONE);
		tabSender.setVisibility(View.GONE);

		/*发货方专用4个标签，个体司机根据是否跟车决定：3个、4个标签*/
		if ("S".equals(corpType)){
			tabSender.setVisibility(View.VISIBLE);
		}else if ("R".equals(corpType)||"Y".equals(corpType)){
			tabThreeWidget.setVisibility(View.VISIBLE);
		}else if ("2".equals(driverType)){
			tabThreeWidget.setVisibility(View.VISIBLE);
		}else {
			mTabWidget.setVisibility(View.VISIBLE);
		}

		// Example: corpType "S", backIndex "2" and a non-empty userCode give myClick(2), which
		// opens SentFragment; with an empty userCode the same index opens the home tab.
		if ("S".equals(corpType)) {
			if ("1".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(trackIndex);
			else if ("2".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(supplyIndex);
			else if ("3".equals(backIndex) && !TextUtils.isEmpty(userCode))// 我的
                myClick(meIndex);
			else
				myClick(hIndex);// 首页
		}else if ("R".equals(corpType)||"Y".equals(corpType)) {
			if ("1".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(trackIndex);
			else if ("2".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(supplyIndex);
			else
				myClick(hIndex);// 首页
			// The three-tab bar has no "3" branch because its last tab is index 2, the one passed
			// here.
			tabThreeWidget.setIndicateDisplay(MainActivity.this, 2, false);
		} else if ("2".equals(driverType)) {
			if ("1".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(trackIndex);
			else if ("2".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(supplyIndex);
			else
				myClick(hIndex);// 首页
			tabThreeWidget.setIndicateDisplay(MainActivity.this, 2, false);
		} else {
			if ("1".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(trackIndex);
			else if ("2".equals(backIndex) && !TextUtils.isEmpty(userCode))
				myClick(supplyIndex);
			else if ("3".equals(backIndex) && !TextUtils.isEmpty(userCode))// 我的
				myClick(meIndex);
			else
				myClick(hIndex);// 首页
			mTabWidget.setIndicateDisplay(MainActivity.this, 3, false);
		}

		// Only corpType "P" or "O" starts the map SDK; isInitMap keeps onResume from starting it a
		// second time.
		if (("P".equals(corpType)||"O".equals(corpType)) && !isInitMap){
			initMapView();
		}

	}
	/**
	 * onTabSelected swaps the fragment, then every bar, hidden ones included, is told the selected
	 * index so the visible one shows it.
	 */
	public void myClick(int index){
		onTabSelected(index);
		mTabWidget.setTabsDisplay(this, index);
		tabThreeWidget.setTabsDisplay(this, index);
		tabSender.setTabsDisplay(this, index);
	}



	private void initEvents() {
		mTabWidget.setOnTabSelectedListener(this);
		tabThreeWidget.setOnTabSelectedListener(this);
		tabSender.setOnTabSelectedListener(this);
	}

	private final int SDK_PERMISSION_REQUEST = 127;
	private final int INSTALL_APK_REQUESTCODE = 10012;
	private String permissionInfo = "";



	/**
	 * Runs on the thread that created the activity; the callback registered with setMyData
	 * receives the count text and passes it to showDialog.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==HANDLER_LOGIN_SUCCESS){
				String lastTime = PreforenceUtils.getStringData("loginInfo", "lastTime");
				loginAndRegister.getOrderCount(MainActivity.this, lastTime);
				loginAndRegister.setMyData(new LoginAndRegisterImpl.GetMyData() {
					@Override
					public void getData(String data) {
						showDialog(data);
					}
				});
			}
		}
	};
	/**
	 * The message is placed between fixed words, so "3" yields a prompt about 3 unviewed
	 * arrival-plan notices; confirming closes the dialog and opens
	 * NoticeOfArrivalScheduleActivity.
	 */
	private void showDialog(String message){
		commonDialogUtil.showDialog(MyApplication.getContext(),"是否查看","您有"+message+"条到货计划通知未查看");
		commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
			@Override
			public void cancleMethod(AlertDialog builder) {
				MyApplication.getInstance().dialogDissMiss();
			}
			@Override
			public void confirmMethod(AlertDialog builder) {
				MyApplication.getInstance().dialogDissMiss();
				CommonUtils.launchActivity(MyApplication.getContext(), NoticeOfArrivalScheduleActivity.class);
			}
		});
	}


	@Override
	public void onTabSelected(int index) {
		// Every non-null fragment is hidden first so only the one chosen below stays visible in
		// center_layout.
		transaction = mFragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
			case 0:
				// Each fragment is created and added only on its first selection; later selections
				// just show it and, for most, call its refresh method.
				if (homeFragment == null) {
					homeFragment = new HomeFragment();
					transaction.add(R.id.center_layout, homeFragment);
				} else {
					transaction.show(homeFragment);
				}
				break;
			case 1:
				// Tab 1 maps by role: "S" to UnsendFragment, "E" to GccysNewGoodsFragment, R/Y or
				// driverType "2" to TransportFragment, and any other role to NewSupplyFragment.
				if ("S".equals(corpType)){
					if (unsendFragment == null) {
						unsendFragment = new UnsendFragment();
						transaction.add(R.id.center_layout, unsendFragment);
					} else {
						transaction.show(unsendFragment);
						unsendFragment.trackRefresh(1);
					}
				}else if("E".equals(corpType)) {
					if (gccysnewgoodsfragment == null) {
						gccysnewgoodsfragment = new GccysNewGoodsFragment();
						transaction.add(R.id.center_layout, gccysnewgoodsfragment);
					} else {
						transaction.show(gccysnewgoodsfragment);
						gccysnewgoodsfragment.trackRefresh(1);
					}

				}else if (!"R".equals(corpType) && !"Y".equals(corpType)){
					// Reached only for corpTypes other than S, E, R and Y, so driverType decides
					// between the supply list and the transport list.
					if (!"2".equals(driverType)) {
						if (newSupplyFragment == null) {
							newSupplyFragment = new NewSupplyFragment();
							transaction.add(R.id.center_layout, newSupplyFragment);
						} else {
							transaction.show(newSupplyFragment);
							newSupplyFragment.trackRefresh(1);
						}
					} else {
						if (transportFragment == null) {
							transportFragment = new TransportFragment();
							transaction.add(R.id.center_layout, transportFragment);
						} else {
							transaction.show(transportFragment);
							transportFragment.trackRefresh();
						}
					}
				}else{
					if (transportFragment == null) {
						transportFragment = new TransportFragment();
						transaction.add(R.id.center_layout, transportFragment);
					} else {
						transaction.show(transportFragment);
						transportFragment.trackRefresh();
					}
				}
				break;
			// Tab 2 is the last tab for the three-tab bar (R/Y and driverType 2), so it opens the
			// mine page there. In the other layouts it holds the role's second list.
			case 2:
				if ("S".equals(corpType)) {
					if (sendFragment == null) {
						sendFragment = new SentFragment();
						transaction.add(R.id.center_layout, sendFragment);
					} else {
						transaction.show(sendFragment);
						sendFragment.trackRefresh(1);
					}
				}else if("E".equals(corpType)) {
					if (gccystransfragment == null) {
						gccystransfragment = new GccysTransFragment();
						transaction.add(R.id.center_layout, gccystransfragment);
					} else {
						transaction.show(gccystransfragment);
						gccystransfragment.trackRefresh(1);
					}
				}else if ("R".equals(corpType)||"Y".equals(corpType)){
					if (mineFragment == null) {
						mineFragment = new MineFragment();
						transaction.add(R.id.center_layout, mineFragment);
					} else {
						transaction.show(mineFragment);
						mineFragment.refreshMefragment();
					}
				}else if ("6".equals(driverType)) {
					if (mineFragment == null) {
						mineFragment = new MineFragment();
						transaction.add(R.id.center_layout, mineFragment);
					} else {
						transaction.show(mineFragment);
						mineFragment.refreshMefragment();
					}
				}else if ("2".equals(driverType)) {
					if (mineFragment == null) {
						mineFragment = new MineFragment();
						transaction.add(R.id.center_layout, mineFragment);
					} else {
						transaction.show(mineFragment);
						mineFragment.refreshMefragment();
					}
				}else{
					// For the remaining four-tab roles, tab 2 shows TransportFragment, and mine
					// moves to tab 3.
					if (transportFragment == null) {
						transportFragment = new TransportFragment();
						transaction.add(R.id.center_layout, transportFragment);
					} else {
						transaction.show(transportFragment);
						transportFragment.trackRefresh();
					}
				}
				break;
			case 3:
				// Tab 3 exists only on four-tab bars and always shows the mine page whatever the
				// role.
				if (mineFragment == null) {
					mineFragment = new MineFragment();
					transaction.add(R.id.center_layout, mineFragment);
				} else {
					transaction.show(mineFragment);
					mineFragment.refreshMefragment();
				}
				break;
		}
		// 记录当前选中索引
		hIndex = index;
		// 任意提交，commit in activity onSaveInstanceState
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Fragments not yet created are null and skipped, so hiding never touches a fragment
		// absent from the manager.
		if (null != homeFragment)
			transaction.hide(homeFragment);
		if (null != transportFragment)
			transaction.hide(transportFragment);
		if (null != newSupplyFragment)
			transaction.hide(newSupplyFragment);
		if (null != mineFragment)
			transaction.hide(mineFragment);
		if (null != unsendFragment)
			transaction.hide(unsendFragment);
		if (null != gccysnewgoodsfragment)
			transaction.hide(gccysnewgoodsfragment);
		if (null != gccystransfragment)
			transaction.hide(gccystransfragment);
		if (null != sendFragment)
			transaction.hide(sendFragment);
	}

	/**
	 * 判断服务是否开启
	 * @return
	 */
	public static boolean isServiceWorked(Context context, String serviceName) {
		// Scans running services and returns true on the first whose class name equals
		// serviceName, so the caller must pass the fully qualified class name.
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(serviceName)) {
				return true;
			}
		}
		return false;
	}

	ServiceLocationSubmit.MyBinder sLocationSubmit;// 创建中间人对象MyBinder
	ServiceInterface sProtect;

	private Intent serviceLocationSubmit;
	private Intent serviceProtect;

	/**
	 * Holds the location service binder while connected; activityForServiceMethod uses it, so that
	 * call needs this connection to have completed first.
	 */
	private ServiceConnection connLocationSubmit = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			System.out.println("--Service Disconnected--");
			sLocationSubmit = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			System.out.println("--Service Connected--");
			// The cast requires the service to return its MyBinder from onBind; startMyService
			// then begins the service's own work.
			sLocationSubmit = (ServiceLocationSubmit.MyBinder) service;
			sLocationSubmit.getService().startMyService(); //至关重要
		}
	};

	/**
	 * Same pattern as connLocationSubmit, but the binder is used through ServiceInterface.
	 */
	private ServiceConnection connProtect = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			System.out.println("--Service Disconnected--");
			sProtect = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			System.out.println("--ServiceTwo Connected--");
			sProtect = (ServiceInterface) service;
			sProtect.startMyService(); //至关重要
		}

	};

	protected void onDestroy() {
		super.onDestroy();
		// The protect service is unbound before being stopped, matching the start plus bind done
		// in onCreate.
		if (serviceProtect != null){
			unbindService(connProtect);
			stopService(serviceProtect);
		}
		// The timer is cancelled only for drivers whose type is not "2".
		if (!"2".equals(driverType)) {
			if (mTimer != null) {
				mTimer.cancel();//销毁
			}
			Log.e("mp_mediaPlayer","mTimer销毁了");
		}
		// Unbind, stop and unregister mirror the calls in onCreate; unregisterReceiver throws if
		// the receiver was never registered.
		unbindService(connLocationSubmit);
		stopService(serviceLocationSubmit);
		unregisterReceiver(myReceiver);
		PreforenceUtils.getSharedPreferences("loginInfo");
		// Marks the session as logged out, and the push alias is removed so this device stops
		// receiving pushes under it.
		PreforenceUtils.setData("isLogin",false);
		JPushManager.getInstance().deleteAlias(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Retries map setup on every resume for "P" and "O" companies until isInitMap has been
		// set.
		if (("P".equals(corpType)||"O".equals(corpType)) && !isInitMap){
			initMapView();
		}
	}

	private void exitDialog() {

		// The dialog must be shown before its window content is replaced, so show comes ahead of
		// setContentView.
		final AlertDialog dlg = new AlertDialog.Builder(this,R.style.custom_dialog).create();
		dlg.show();
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		Window window = dlg.getWindow();

		// The dialog layout has title, message and two buttons; the title is hidden so only the
		// exit question shows.
		window.setContentView(R.layout.dialog_normal);
		TextView btQuxiao = window.findViewById(R.id.bt1_quxiao);
		TextView btQueding = window.findViewById(R.id.bt2_queding);
		TextView text1 = window.findViewById(R.id.text1);
		TextView title = window.findViewById(R.id.title);

		title.setVisibility(View.GONE);
		text1.setVisibility(View.VISIBLE);
		text1.setText("确定退出软件吗？");

		btQuxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});

		btQueding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm closes the whole app through MyApplication, while cancel only closes the
				// dialog.
				MyApplication.getInstance().exit();
				dlg.cancel();
			}
		});

	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results for SDK_PERMISSION_REQUEST are forwarded to PermissionsUtils, which holds the
		// follow-up handling.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsUtils.getInstance().onRequestPermissionsResult(this,
				requestCode, permissions, grantResults);

	}

	@TargetApi(Build.VERSION_CODES.M)
	private void getPersimmions() {
		// Runtime permission requests apply only from Android M on; earlier versions grant at
		// install, so nothing is asked there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ArrayList<String> permissions = new ArrayList<String>();
			/*** 定位权限为必须权限，用户如果禁止，则每次进入都会申请 */
			// 定位精确位置
			if(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
				// Location permissions are added whenever missing, with no rationale check, so
				// they are requested on every launch until granted.
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
			if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
				permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}
			/*** 通过SD卡读取数据权限 */
			if (addPermission(permissions,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// addPermission returned true because a rationale is due, so the permission is
				// noted in permissionInfo and added here; on false it was already added inside
				// addPermission if missing.
				permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
				permissions
						.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			/*** 读取手机状态权限 */
			if (addPermission(permissions,
					Manifest.permission.READ_PHONE_STATE)) {
				permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
				permissions.add(Manifest.permission.READ_PHONE_STATE);
			}

			// No request is made when everything is already granted, because an empty list leaves
			// size at 0.
			if (permissions.size() > 0) {
				requestPermissions(
						permissions.toArray(new String[permissions.size()]),
						SDK_PERMISSION_REQUEST);
			}
		}
	}

	@TargetApi(23)
	private boolean addPermission(ArrayList<String> permissionsList,
								  String permission) {
		// Returns false for a granted permission, adds the permission itself when denied without a
		// rationale, and returns true without adding when a rationale should be shown.
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			if (shouldShowRequestPermissionRationale(permission)) {
				return true;
			} else {
				permissionsList.add(permission);
				return false;
			}

		} else {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reached when the user comes back from the unknown-sources settings screen opened by
		// startInstallPermissionSettingActivity.
		if (requestCode == INSTALL_APK_REQUESTCODE) {
			if (application.upDate) {
				loginAndRegister.checkVersion(this);
			}
		}
	}
	private void checkAnroidO(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// On O and later, installing a downloaded package needs this per-app permission;
			// without it a dialog sends the user to settings first.
			boolean b = MyApplication.getInstance().getPackageManager().canRequestPackageInstalls();
			if (!b) {
				DialogUtils.showNoticeDialog(activity, "提示", "请前往手机设置中，设置允许应用内安装其他应用，如不设置将影响App正常使用", new DialogClickInterface() {
					@Override
					public void onClick() {
						//请求安装未知应用来源的权限
						startInstallPermissionSettingActivity();
					}

					@Override
					public void nagtiveOnClick() {

					}
				});
			} else {
				//有权限，检查版本更新
				loginAndRegister.checkVersion(this);
			}
		} else {
			// Before O no per-app install permission exists, so the version check depends only on
			// application.upDate.
			if (application.upDate) {
				loginAndRegister.checkVersion(this);
			}
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity() {
		// Opens the system screen for allowing installs from this app; the result comes back to
		// onActivityResult under INSTALL_APK_REQUESTCODE.
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivityForResult(intent, INSTALL_APK_REQUESTCODE);
	}
	public void activityForServiceMethod(TextView textView, MainActivity mainActivity){
		// Passes the text view and activity through to the bound location service; sLocationSubmit
		// is null until connLocationSubmit connects.
		sLocationSubmit.getService().activityForServiceMethod(textView,mainActivity);
	}
	/**
	 * Time of the last back press that showed the exit toast; 0 means no press yet.
	 */
	private long firstTime = 0;

	//重写onKeyDown，当物理键盘按下的时候触发
	//参数1：keyCode表示按下了哪个键
	//参数2：KeyEvent 响应这次事件的事件对象
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//如果用户按下来回退键，则弹出一个提示
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			//如果两次按下的时间差 大于 2 秒钟，则不退出
			long secondTime = System.currentTimeMillis();
			// Example: a press at 10000 ms shows the toast and stores 10000; a second press at
			// 11500 ms gives 1500, not over 2000, so the process exits.
			if (secondTime - firstTime > 2000) {
				//对 firstTime 进行 更新
				MyToastView.showToast("再按一次退出程序",MainActivity.this);
				firstTime = secondTime;
				return true;
			} else {
				// System.exit ends the process directly, so the super.onKeyDown call below is not
				// reached for this press.
				System.exit(0);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean isInitMap;
	private void initMapView() {
		// The flag is set before the SDK calls so a second initMapView call cannot occur even
		// while initialization is still pending.
		isInitMap = true;
		SDKInitializer.setStyleUrl(0, "http://203.0.113.10:6060/nc/v1/tile/v2");
		SDKInitializer.setRouteingUrl("http://203.0.113.10:8200/nc/v1/routing");
		SDKInitializer.setSearchUrl("https://fs.navinfo.com/lg/map");
		SDKInitializer.setInverseUrl("https://fs.navinfo.com/lg/map");
		SDKInitializer.setRouteTmcUrl("https://fs.navinfo.com/lg/map");
		SDKInitializer.setExpandViewUrl(0,"http://203.0.113.10:6060/nc/v1/jv/roadnet");
		SDKInitializer.setDataStoreUrl("https://fs.navinfo.com/lg/map");
		SDKInitializer.setMonitorUrl("https://www.navinfo.com");
		// Endpoints must be set before initialize; the listener shows a success toast, or the
		// failure text the SDK returns.
		SDKInitializer.initialize(this, new SDKInitializer.InitListener() {
			@Override
			public void onInitSuccess() {
				Toast.makeText(MainActivity.this,"SDK初始化成功",Toast.LENGTH_LONG).show();
			}

			@Override
			public void onInitFailed(String s) {
				Toast.makeText(MainActivity.this,s,Toast.LENGTH_LONG).show();
			}
		});
	}
}
