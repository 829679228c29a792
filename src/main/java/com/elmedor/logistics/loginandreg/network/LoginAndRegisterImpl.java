/*
 * Handles account and app-startup requests: login, business and personal registration, driver
 * certificate submission, SMS code requests, password reset, startup configuration, version checks
 * and order-count polling. Each static method checks the network, fills the shared request map and
 * passes a success consumer and an error consumer to HttpUtils. Passwords are RSA-encrypted with
 * an embedded public key before they go into the map. Results come back through the "loginInfo"
 * preferences, MyApplication fields, toasts, activity switches or the registered GetMyData
 * listener. Initialization stores the server version and forced-update flag that checkVersion
 * later compares against the local version.
 */
package com.elmedor.logistics.loginandreg.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.LoginEntity;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.OrderCountBean;
import com.elmedor.logistics.bean.PhotoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.receiver.JPushManager;
import com.elmedor.logistics.service.UpdateService;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.RSAUtil;
import com.elmedor.logistics.util.SystemUtil;

import io.reactivex.functions.Consumer;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.List;

/**
 * All request methods are static and share the static fields below, so results from any call
 * affect every later call.
 */
public class LoginAndRegisterImpl {
    /**
     * Request parameters shared by every method. Each method clears and refills it before sending,
     * so it only holds the values of the most recent call.
     */
    private static HashMap<String, String> map = new HashMap<>();
    /**
     * Loading dialog of the latest login or registration request. Callbacks dismiss whatever
     * dialog is stored here when they run, not the one created for their own call.
     */
    private static LoadingDialog mLoadingDialog;
    /**
     * Listener called by login (loginType "0", with the server message), getOrderCount (with the
     * unread count) and forgetPasswordMethod (with the phone number).
     */
    private static GetMyData getMyData;
    private static MediaPlayer mp_mediaPlayer;//声音
    private static long firstTime = 0;
     /**
      * Corp type from the latest successful login, or null if that response had no corp. The value
      * "Y" forces the stored driverType to "6".
      */
     private static String corpTypeThis;
    /**
     * Single-string callback that carries a different kind of value depending on which method
     * calls it.
     */
    public interface GetMyData {
        public void getData(String photoList);
    }
    /**
     * Assigns the static field, so the listener set last by any instance replaces earlier ones for
     * all methods.
     */
    public void setMyData(GetMyData getMyData) {
        this.getMyData = getMyData;
    }
    /**
     * Dialog helper used by showDialog to show the arrival-schedule prompt and receive its button
     * clicks.
     */
    private static CommonDialogUtil commonDialogUtil = new CommonDialogUtil();

    /**
     * Logs in and on success saves user and corp data, then opens MainActivity. When type is "0",
     * going offline, a failure code or an error sends the user back to LoginActivity and finishes
     * the current activity. With any other type, the caller stays on its screen.
     */
    public static void login(final Context context, final Activity activity, String loginName, final String password, final String type){
        // When there is no network, no request is sent and no loading dialog is created.
        if(!CommonUtils.getNetworkRequest(activity)){
            if("0".equals(type)){
                activity.startActivity(new Intent(activity,LoginActivity.class));
                activity.finish();
            }
            return;
        }
        // The dialog is shown on MyApplication.currentActivity, which may differ from the activity
        // passed in.
        mLoadingDialog = LoginUtils.setDialog_wait(MyApplication.currentActivity,"2");
        //加密密码
        PublicKey key = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDi7rF3EQk0mWbKTinTxpVOwl0WXAE6mycs+HmN1uY2CCqLMrxjJ2yNzQpTCNLVyL+REIDDOMiQ4zpt2DFGW1JB+Ih11R/qAKTSNwhy++CbpZi4zANNvEqU9lIF7ck9Xyw1mg+eV9SpARcgI6C2JpFziScJI0ePYYK7ywg9hpd4LQIDAQAB");
        // getBytes() uses the platform default charset, so the encrypted bytes depend on that
        // charset.
        String encryptedPassword = RSAUtil.encryptDataByPublicKey(password.getBytes(),key);
        map.clear();
        map.put("loginName",loginName);
        map.put("password",encryptedPassword);
        map.put("device_id",SystemUtil.getDeviceId());
        // The server answers in BaseBean form. Code "0" means success, and other codes carry a
        // message for the user.
        HttpUtils.login(map, new Consumer<BaseBean<LoginEntity>>() {
            @Override
            public void accept(BaseBean<LoginEntity> loginEntityBaseBean) throws Exception {
                // The dialog is dismissed first, before the response is examined, so it closes on
                // every code.
                mLoadingDialog.dismiss();
                if("0".equals(loginEntityBaseBean.getCode())){
                    LoginEntity loginEntity = loginEntityBaseBean.getResult();
                    // Selects the "loginInfo" store before the setData writes below.
                    // Initialization and getOrderCount do the same before they write.
                    PreforenceUtils.getSharedPreferences("loginInfo");
                    // isLogin is written before loginType is checked, so it is already true on the
                    // loginType "0" path as well.
                    PreforenceUtils.setData("isLogin",true);
                    if(loginEntity.getUser() != null){
                        // loginType "0" shows the server message, passes it to the listener and
                        // returns. Nothing more is saved and no navigation happens.
                        if("0".equals(loginEntity.getUser().getLoginType())){
                            MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                            getMyData.getData(loginEntityBaseBean.getMsg());
                            return;
                        }else{
                            //极光推送设置别名
                            JPushManager.getInstance().setAlias(context,AppUtils.ifNullreturnValue(loginEntity.getUser().getUserCode()));

                            PreforenceUtils.setData("userName",loginEntity.getUser().getUserName());
                            PreforenceUtils.setData("loginName",loginEntity.getUser().getLoginName());
                            PreforenceUtils.setData("userCode",loginEntity.getUser().getUserCode());
                            PreforenceUtils.setData("checkStatus",loginEntity.getUser().getCheckStatus());
                            PreforenceUtils.setData("phone",loginEntity.getUser().getPhone());
                        }
                    }
                    // Reset so that a corp type from an earlier login cannot decide driverType
                    // when this response has no corp.
                    corpTypeThis = null;
                    if(loginEntity.getCorp() != null){
                        PreforenceUtils.setData("corpCode",loginEntity.getCorp().getCorpCode());
                        PreforenceUtils.setData("corpName",loginEntity.getCorp().getCorpName());
                        PreforenceUtils.setData("corpType",loginEntity.getCorp().getCorpType());
                        corpTypeThis=loginEntity.getCorp().getCorpType();
                    }
                   // Sets driverType. Example: corpType "Y" always gives "6". Otherwise a driver
                   // type of " 3 " is trimmed to "3", and a blank value gives "0". getDriverType()
                   // is trimmed before the emptiness check, so the response must contain a
                   // non-null driver type.
                   if(!TextUtils.isEmpty(loginEntityBaseBean.getResult().getDriverType().trim())) {
                       if ("Y".equals(corpTypeThis)){
                           PreforenceUtils.setData("driverType","6");
                       }else {
                           PreforenceUtils.setData("driverType", loginEntityBaseBean.getResult().getDriverType().trim());
                       }
                   }
                   else {
                       if ("Y".equals(corpTypeThis)){
                           PreforenceUtils.setData("driverType","6");
                       }else {
                           PreforenceUtils.setData("driverType", "0");
                       }
                   }
                    // NO_ANIMATION together with finish() switches straight to the main screen and
                    // removes the login screen from the back stack.
                    Intent intent = new Intent(activity,MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    activity.finish();
                }else{
                    // A failure code always shows the server message. The redirect below happens
                    // only for type "0".
                    MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                    if("0".equals(type)){
                        Intent intent = new Intent(activity,LoginActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mLoadingDialog.dismiss();
                // Network and parsing errors show the throwable's own message, whereas the
                // registration methods show the generic net_exception text.
                MyToastView.showToast(throwable.getMessage(),activity);

                if("0".equals(type)){
                    Intent intent = new Intent(activity,LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Registers a business account with type "2" and corpType "C". When offline, nothing is sent
     * and nothing is shown to the user.
     */
    public static void registerbusiness(final Activity activity, String loginName, String password, String corpName,String corpNameAbbr,String linkman,String linkmanMobile,String smsCode){
        if(CommonUtils.getNetworkRequest(activity)){

            //加密密码
            PublicKey key = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDi7rF3EQk0mWbKTinTxpVOwl0WXAE6mycs+HmN1uY2CCqLMrxjJ2yNzQpTCNLVyL+REIDDOMiQ4zpt2DFGW1JB+Ih11R/qAKTSNwhy++CbpZi4zANNvEqU9lIF7ck9Xyw1mg+eV9SpARcgI6C2JpFziScJI0ePYYK7ywg9hpd4LQIDAQAB");
            // Uses the same key and encryption as login, so the server receives the password in
            // the same form.
            String encryptedPassword = RSAUtil.encryptDataByPublicKey(password.getBytes(),key);
            map.clear();
            map.put("loginName",loginName);
            map.put("password",encryptedPassword);
            map.put("corpName",corpName);
            map.put("corpNameAbbr",corpNameAbbr);
            map.put("linkman",linkman);
            map.put("linkmanMobile",linkmanMobile);
            map.put("smsCode",smsCode);
            map.put("type","2");
            map.put("corpType","C");
            // The loading dialog is created only after the map is built and just before the
            // request starts.
            mLoadingDialog = LoginUtils.setDialog_wait(MyApplication.currentActivity,"10");
            HttpUtils.registerbusiness(map, new Consumer<BaseBean<LoginEntity>>() {
                @Override
                public void accept(BaseBean<LoginEntity> loginEntityBaseBean) throws Exception {
                    mLoadingDialog.dismiss();
                    // On success the server message is shown and the registration activity is
                    // finished. On failure the message is shown and the user stays on the form.
                    if("0".equals(loginEntityBaseBean.getCode())){
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                        activity.finish();
                    }else {
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path always shows the generic network-exception string, whatever
                    // the throwable was.
                    MyToastView.showToast(activity.getResources().getString(R.string.net_exception), activity);
                    mLoadingDialog.dismiss();
                }
            });
        }
    }
    /**
     * Registers a personal account through the same registerbusiness endpoint, with type "3" and
     * corpType "P". It sends userName instead of loginName and no corp or linkman fields.
     */
    public static void registerperson(final Activity activity, String userName, String password,  String linkmanMobile,String smsCode){
        if(CommonUtils.getNetworkRequest(activity)){

            //加密密码
            PublicKey key = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDi7rF3EQk0mWbKTinTxpVOwl0WXAE6mycs+HmN1uY2CCqLMrxjJ2yNzQpTCNLVyL+REIDDOMiQ4zpt2DFGW1JB+Ih11R/qAKTSNwhy++CbpZi4zANNvEqU9lIF7ck9Xyw1mg+eV9SpARcgI6C2JpFziScJI0ePYYK7ywg9hpd4LQIDAQAB");
            String encryptedPassword = RSAUtil.encryptDataByPublicKey(password.getBytes(),key);
            map.clear();
            map.put("userName",userName);
            map.put("password",encryptedPassword);
            map.put("linkmanMobile",linkmanMobile);
            map.put("smsCode",smsCode);
            map.put("type","3");
            map.put("corpType","P");
            mLoadingDialog = LoginUtils.setDialog_wait(MyApplication.currentActivity,"10");
            // The same success and failure handling as registerbusiness: success shows the message
            // and finishes the activity.
            HttpUtils.registerbusiness(map, new Consumer<BaseBean<LoginEntity>>() {
                @Override
                public void accept(BaseBean<LoginEntity> loginEntityBaseBean) throws Exception {
                    mLoadingDialog.dismiss();
                    if("0".equals(loginEntityBaseBean.getCode())){
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                        activity.finish();
                    }else {
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(activity.getResources().getString(R.string.net_exception), activity);
                    mLoadingDialog.dismiss();
                }
            });
        }
    }
    /**
     * Submits a driver's ID card number and certificate photos. These are passed directly to
     * HttpUtils and not through the shared map.
     */
    public static void  saveSocialdriverRegister (final Activity activity, String Idcard, List<PhotoBean> certImg){
        if(CommonUtils.getNetworkRequest(activity)){
            mLoadingDialog = LoginUtils.setDialog_wait(MyApplication.currentActivity,"10");
             HttpUtils.saveSocialdriverRegister(Idcard,certImg, new Consumer<NormalResultBean>() {
                 @Override
                 public void accept(NormalResultBean normalResultBean) throws Exception {
                     mLoadingDialog.dismiss();
                     // Code "0" finishes the activity after the toast. Any other code only shows
                     // the server message.
                     if("0".equals(normalResultBean.getCode())){
                         MyToastView.showToast(normalResultBean.getMsg(),activity);
                         activity.finish();
                     }else {
                         MyToastView.showToast(normalResultBean.getMsg(),activity);
                     }
                 }
             }, new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                     MyToastView.showToast(activity.getResources().getString(R.string.net_exception), activity);
                     mLoadingDialog.dismiss();
                 }
             });
        }
    }
    /**
     * 获取短信验证码
     */
    public static void gainmessage(final Activity activity,String phone, final Handler handler, final Runnable runnable, boolean isButtonClick){
        //手机号码
        map.clear();
        // The map is filled before the isButtonClick check, so it holds the phone and deviceId
        // even when no request is sent.
        map.put("phone",phone);
        map.put("deviceId",SystemUtil.getDeviceId());
        // When isButtonClick is true, the method returns before the network check and sends
        // nothing.
        if(isButtonClick){
            return;
        }
        //判断网络状况
        if(CommonUtils.getNetworkRequest(activity)){
            HttpUtils.gainmessage(map, new Consumer<BaseBean<LoginEntity>>() {
                @Override
                public void accept(BaseBean<LoginEntity> loginEntityBaseBean) throws Exception {
                    if("0".equals(loginEntityBaseBean.getCode())){
                        // On success, the caller's runnable is posted to the caller's handler, so
                        // it runs only after the server has accepted the request.
                        handler.post(runnable);
                    }else if ("2".equals(loginEntityBaseBean.getCode())) {
                        return;
                    }else{
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),activity);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors show the generic network-exception text, and the runnable is not
                    // posted.
                    MyToastView.showToast(activity.getResources().getString(R.string.net_exception),activity);
                }
            });
        }
    }
    /**
     * 初始化
     */
    public static void Initialization(final Context context){
        // Sends the device id to fetch startup configuration. The map is cleared even when the
        // network check below fails.
        map.clear();
        map.put("deviceId",SystemUtil.getDeviceId());
        if(CommonUtils.getNetworkRequest(context)) {
            HttpUtils.initConfig(map, new Consumer<BaseBean<OrderCountBean>>() {
                @Override
                public void accept(BaseBean<OrderCountBean> kyhycBeanBaseBean) throws Exception {

                    // Success stores the download URL, server version and forced-update flag in
                    // MyApplication, where checkVersion reads them. The same values, plus interval
                    // and lastTime, are also stored in preferences.
                    if("0".equals(kyhycBeanBaseBean.getCode())){
                        PreforenceUtils.getSharedPreferences("loginInfo");
                        MyApplication.getInstance().url_lange = kyhycBeanBaseBean.getResult().getDownloadUrl();
                        MyApplication.serverVersion = kyhycBeanBaseBean.getResult().getVersion();
                        // checkVersion compares this value only against the strings "true" and
                        // "false".
                        MyApplication.isForcedUpdate = kyhycBeanBaseBean.getResult().getForceUpate();
                        PreforenceUtils.setData("downUrl",kyhycBeanBaseBean.getResult().getDownloadUrl());
                        PreforenceUtils.setData("isForce",kyhycBeanBaseBean.getResult().getForceUpate());
                        PreforenceUtils.setData("interval",kyhycBeanBaseBean.getResult().getInterval());
                        PreforenceUtils.setData("lastTime",kyhycBeanBaseBean.getResult().getLastTime());

                    }else if("2".equals(kyhycBeanBaseBean.getCode())){
                        // Code "2" opens LoginActivity without finishing anything.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        // Any other code shows the server message using the given context.
                        MyToastView.showToast(kyhycBeanBaseBean.getMsg(),context);
                    }

                }
            },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyToastView.showToast(context.getResources().getString(R.string.net_exception),context);
                        }
                    });
        }
    }
    /**
     * 版本更新
     * @param activity
     */
    public static void checkVersion(final Activity activity){
        //判断本地版本当前是否为空如果为空直接返回
        if(CommonUtils.isNull(MyApplication.localVersion)){
            // checkVersion needs both versions to be set. Until Initialization has succeeded,
            // serverVersion is empty and the method does nothing.
            return;
        }
        //服务器返回版本为空，直接返回
        if(CommonUtils.isNull(MyApplication.serverVersion)){
            // The versions are compared with plain string inequality, so any difference counts as
            // a new version, including an older server version.
            return;
        }
        //判断本地版本与服务器版本是否一致

        if(!(MyApplication.localVersion.equals(MyApplication.serverVersion))){
            //判断是否强制升级
            if("true".equals(MyApplication.isForcedUpdate)){
                // Forced update: the dialog cannot be cancelled by touching outside it or pressing
                // back, and the only button starts the download. No code path dismisses it.
                AlertDialog mAlertDialog = new AlertDialog.Builder(activity, R.style.custom_dialog).create();
                mAlertDialog.show();
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.setCancelable(false);
                Window window = mAlertDialog.getWindow();
                window.setContentView(R.layout.dialog_normal);
                // dialog_normal contains both a two-button row and a one-button row. The forced
                // path hides rl_doublebtn, shows ll_singbtn and uses that row's bt_queding.
                LinearLayout ll_doublebtn = window.findViewById(R.id.rl_doublebtn);
                LinearLayout ll_singbtn = window.findViewById(R.id.ll_singbtn);
                final TextView bt_queding = window.findViewById(R.id.bt_queding);
                bt_queding.setText("确定");
                TextView text1 = window.findViewById(R.id.text1);
                TextView title = window.findViewById(R.id.title);
                ll_doublebtn.setVisibility(View.GONE);
                ll_singbtn.setVisibility(View.VISIBLE);
                title.setText("软件升级");
                text1.setVisibility(View.VISIBLE);
                text1.setText("发现新版本,建议立即更新使用。");
                bt_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the MyApplication upDate flag and then starts UpdateService with
                        // the app name and the download URL that Initialization saved.
                        MyApplication.getInstance().upDate = false;
                        Intent intent = new Intent(activity, UpdateService.class);
                        //传递名称
                        intent.putExtra("app_name", activity.getResources().getString(R.string.app_name));
                        //传递地址
                        intent.putExtra("down_url", MyApplication.getInstance().url_lange);
                        activity.startService(intent);
                        // Disabling the button and changing its label prevent a second tap from
                        // starting the service again while the download runs.
                        bt_queding.setClickable(false);
                        bt_queding.setText("下载中...");
                    }
                });
            }else {
                //如果不是强制升级
                if("false".equals(MyApplication.isForcedUpdate)){
                    // Optional update, used only when the flag is exactly "false". If the flag is
                    // any other value, such as null, the versions differ and no dialog is shown.
                    final AlertDialog mAlertDialog = new AlertDialog.Builder(activity, R.style.custom_dialog).create();
                    mAlertDialog.show();
                    mAlertDialog.setCanceledOnTouchOutside(false);
                    mAlertDialog.setCancelable(false);
                    Window window = mAlertDialog.getWindow();
                    window.setContentView(R.layout.dialog_normal);
                    // The optional dialog uses the two-button row, bt1_quxiao and bt2_queding,
                    // which are different view ids from the forced path's single button.
                    TextView bt_quxiao = window.findViewById(R.id.bt1_quxiao);
                    LinearLayout ll_doublebtn = window.findViewById(R.id.rl_doublebtn);
                    final TextView bt_queding = window.findViewById(R.id.bt2_queding);
                    bt_queding.setText("确定");
                    TextView text1 = window.findViewById(R.id.text1);
                    TextView title = window.findViewById(R.id.title);
                    ll_doublebtn.setVisibility(View.VISIBLE);
                    title.setText("软件升级");
                    text1.setVisibility(View.VISIBLE);
                    text1.setText("发现新版本,建议立即更新使用。");
                    bt_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel clears upDate and closes the dialog. The check can show the
                            // dialog again the next time checkVersion runs.
                            MyApplication.getInstance().upDate = false;
                            mAlertDialog.dismiss();
                        }
                    });
                    bt_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Confirm starts the same download as the forced path, but it leaves
                            // upDate unchanged and keeps the dialog open with a disabled button.
                            Intent intent = new Intent(activity, UpdateService.class);
                            //传递名称
                            intent.putExtra("app_name", activity.getResources().getString(R.string.app_name));
                            //传递地址
                            intent.putExtra("down_url", MyApplication.getInstance().url_lange);
                            activity.startService(intent);

                            bt_queding.setClickable(false);
                            bt_queding.setText("下载中...");
                        }
                    });
                }
            }
        }else{
            // When the versions match, the "already latest" toast appears only while version_Toast
            // is true, and the flag is then cleared so it shows once.
            if (MyApplication.getInstance().version_Toast) {
                MyToastView.showToast("您当前版本已是最新",activity);
                MyApplication.getInstance().version_Toast=false;
            }
        }
    }


    /**
     * Polls for new orders since lastTime. When there are new orders, it passes any unread count
     * to the listener, saves the new lastTime and plays a notification sound.
     */
    public static void getOrderCount(final Context context,String lastTime){
        if(CommonUtils.getNetworkRequest(context)){
            map.clear();
            map.put("lastTime",lastTime);
            HttpUtils.getOrderCount(map,new Consumer<BaseBean<OrderCountBean>>() {
                @Override
                public void accept(BaseBean<OrderCountBean> OrderCountBeanBaseBean) throws Exception {
                    if("0".equals(OrderCountBeanBaseBean.getCode())){
                        // Example: num "3" and unReadCount "2" set number_int to 3, send "2" to
                        // the listener, save lastTime and play the sound. When num is empty or
                        // "0", nothing happens, and lastTime is not updated either.
                        if(!TextUtils.isEmpty(OrderCountBeanBaseBean.getResult().getNum()) && !"0".equals(OrderCountBeanBaseBean.getResult().getNum())){
                            // parseInt requires num to be a plain integer string. A value such as
                            // "3.0" makes it throw.
                            number_int=Integer.parseInt( OrderCountBeanBaseBean.getResult().getNum());
                            if(!TextUtils.isEmpty(OrderCountBeanBaseBean.getResult().getUnReadCount()) &&!"0".equals(OrderCountBeanBaseBean.getResult().getUnReadCount()) ){
                                getMyData.getData(OrderCountBeanBaseBean.getResult().getUnReadCount());
                            }
                            PreforenceUtils.getSharedPreferences("loginInfo");
                            PreforenceUtils.setData("lastTime",OrderCountBeanBaseBean.getResult().getLastTime());
                            // A negative num such as "-1" passes the "0" check above, so lastTime
                            // is still saved, but it plays no sound here.
                            if (number_int > 0) {
                                    // 创建多媒体对象，并加载/res/raw下的音频文件yxhyd
                                    mp_mediaPlayer = MediaPlayer.create(context, R.raw.yxhyd);
                                    //开始播放
                                    mp_mediaPlayer.start();
                                    //播放完成后释放
                                    mp_mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });

                            }
                       }
                    }else if("2".equals(OrderCountBeanBaseBean.getCode())){
                        // Code "2" starts LoginActivity. The intent is built on the application
                        // context but started through the context that was passed in.
                        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors from the order-count request are ignored, with no toast.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
     }
    /**
     * Holds the order count parsed by the latest poll that had a non-zero num.
     */
    private static int number_int;
    /**
     * Asks whether to view the arrival-schedule notices, showing count in the message. Both
     * buttons call dialogDissMiss on MyApplication, and confirm then opens
     * NoticeOfArrivalScheduleActivity.
     */
    private static void showDialog(String count,final Context context) {
        commonDialogUtil.showDialog(context, "是否查看", "您有" +count + "条到货计划通知未查看");
        //实现确认取消的方法
        commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
            @Override
            public void cancleMethod(AlertDialog cleaDialog) {
                MyApplication.getInstance().dialogDissMiss();

            }

            @Override
            public void confirmMethod(AlertDialog cleaDialog) {
                MyApplication.getInstance().dialogDissMiss();
                CommonUtils.launchActivity(context,NoticeOfArrivalScheduleActivity.class);
            }
        });
    }
    /**
     * Resets the password for the account tied to phoneString. newPwdcheck is sent as the SMS
     * code. No loading dialog is shown, and toasts use the application context.
     */
    public static void forgetPasswordMethod(Context context,final String phoneString,String newPwd,String newPwdcheck){
        if(CommonUtils.getNetworkRequest(context)){
            //加密密码
            PublicKey key = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDi7rF3EQk0mWbKTinTxpVOwl0WXAE6mycs+HmN1uY2CCqLMrxjJ2yNzQpTCNLVyL+REIDDOMiQ4zpt2DFGW1JB+Ih11R/qAKTSNwhy++CbpZi4zANNvEqU9lIF7ck9Xyw1mg+eV9SpARcgI6C2JpFziScJI0ePYYK7ywg9hpd4LQIDAQAB");
            // The new password is encrypted in the same way as in login, so the server can read it
            // in the same form.
            String encryptedPwd = RSAUtil.encryptDataByPublicKey(newPwd.getBytes(),key);
            map.clear();
            map.put("newPassword",encryptedPwd);
            map.put("phone",phoneString);
            map.put("smsCode",newPwdcheck);
            HttpUtils.forgetPassword(map, new Consumer<BaseBean<LoginEntity>>() {
                @Override
                public void accept(BaseBean<LoginEntity> loginEntityBaseBean) throws Exception {
                    // On success, the phone number is passed to the listener because it serves as
                    // the account name after a reset.
                    if("0".equals(loginEntityBaseBean.getCode())){
                        //重置密码的时候，账号为电话号码
                        getMyData.getData(phoneString);
                    }else{
                        // Failure codes show the server message on the application context, since
                        // no activity is passed in.
                        MyToastView.showToast(loginEntityBaseBean.getMsg(),MyApplication.getContext());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(MyApplication.getContext().getResources().getString(R.string.net_exception),MyApplication.getContext());
                }
            });

        }
    }
}
