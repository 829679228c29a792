/*
 * Runs a sticky background service that holds a partial wake lock, keeps a location client running
 * in foreground mode and reports the device position and GPS health to the server. Each fix
 * reaching mListener updates the shared coordinates, address and speed on MyApplication and tests
 * the point against two fence polygons fetched in onCreate. A five-minute timer reads those shared
 * values and, for corpType "P" logins, plays spoken prompts and uploads a track point through
 * submitDingWei. A second timer re-creates the location client every seven and a half minutes.
 * startMyService, reached from onStartCommand, creates the location client, the log path and the
 * timers, so the other entry points rely on it having run.
 */
package com.elmedor.logistics.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.HistoryPointEntity;
import com.elmedor.logistics.bean.LocationBean;
import com.elmedor.logistics.bean.LocationListBean;
import com.elmedor.logistics.bean.LoginEntity;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LogUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ReadConfigTXTUtil;
import com.elmedor.logistics.util.SystemUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lifecycle order is onCreate (wake lock, fence lists) then onStartCommand (receiver, location
 * client, timers); onDestroy and onUnbind tear the same pieces down again.
 */
public class ServiceLocationSubmit extends Service {
    public static final String TAG = "com.elmedor.logistics.service.ServiceLocationSubmit";
    /**
     * Static request body reused by setsubmitLocationstate; it is cleared and refilled on each
     * call, so it holds only the latest submission.
     */
    private static HashMap<String, String> map = new HashMap<>();
    protected String latitude, longitude, status;
    protected boolean isDingwei;
    private MyGpsReceiver myGpsReceiver;
    private String currentTime, address,filePath,firstTime,endTime;
    MediaPlayer player;
    /**
     * Last known result of the waiting-polygon test, compared with each new fix to detect a
     * change; isIntoSide does the same for the inner polygon.
     */
    private Boolean isInto=false;
    private Boolean isIntoSide=false;
    private SharedPreferences sp;
    private MediaPlayer mPlayer;
    /**
     * Static, so it survives across service instances in the same process; "0" means no baseline
     * fix has been taken yet, and the listener flips it to "1" on its first successful fix.
     */
    public static String isfirst="0";
    private boolean locationSuccess;

    /**
     * Acquired in init without a timeout and released only in onDestroy, so the CPU stays awake
     * for the service's whole life.
     */
    PowerManager.WakeLock wakeLock = null;
    private TimerTask taskPlay;
    private Timer timerPlay;
    /**
     * Counts five-minute ticks in a cycle of four; the handler resets it to 0 on the fourth tick,
     * so the weak-GPS check runs once every twenty minutes.
     */
    private int playCount=0;

    /**
     * Created without an explicit Looper while the service is constructed, so messages posted from
     * the timer thread are handled on the main thread. Each message re-reads login state, logs,
     * chooses a voice prompt and then uploads a track point.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            flagLogin = PreforenceUtils.getBooleanData("loginInfo", "isLogin");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            currentTime = sdf.format(curDate);
            LogUtils.e(TAG, "ServiceLocationSubmit: submitDingWei");
            LocationManager locationManager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS是否正常启动
            boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            // currentTime here is a full date-time; startMyService writes a date-only value to the
            // same field, so its format depends on which wrote last.
            LogUtils.writeLogToFile("currentTime="+currentTime+"--playCount="+playCount,filePath);
            // Incremented before the switch, so the first tick after a reset is case 1, not 0.
            playCount++;
            if (MyApplication.SUBMIT_SUCCESS){
                // Ticks 1 to 3 only check for a stationary vehicle or a GPS fault; tick 4 also
                // checks for a weak signal and restarts the cycle.
                switch (playCount){
                    case 1:
                    case 2:
                    case 3:
                        // All four conditions must hold for GPS to count as healthy: a success
                        // code in locType, a network connection, the GPS provider switched on and
                        // a successful last fix; any one failing plays the GPS-fault prompt.
                        if (gpsSuccess() && CommonUtils.getNetworkStatus(getApplicationContext()) && gpsEnabled && MyApplication.locationSuccess){
                            // Treated as stationary when the longitude is the "0.000000" value
                            // written on failed fixes, or when both coordinates equal
                            // MyApplication's lastLat and lastLon exactly as strings.
                            if ("0.000000".equals(MyApplication.lon)||(MyApplication.lastLat.equals(MyApplication.lat) && MyApplication.lastLon.equals(MyApplication.lon))){//滞留停车
                                playStopPrompt();
                            }
                        }else {//GPS异常
                            playGPSPrompt();
                        }
                        break;
                    case 4:
                        // Reset first so the counter wraps even though the prompts below run on
                        // background threads.
                        playCount=0;
                        if (gpsSuccess() && CommonUtils.getNetworkStatus(getApplicationContext()) && gpsEnabled && MyApplication.locationSuccess){
                            if ("0.000000".equals(MyApplication.lon)||(MyApplication.lastLat.equals(MyApplication.lat) && MyApplication.lastLon.equals(MyApplication.lon))){//滞留停车
                                playStopPrompt();
                            }else if (gpsStatus==3){
                                playGPSWeakPrompt();
                            }
                        }else {//GPS异常
                            playGPSPrompt();
                        }
                        break;
                }

            }else {
                // When the last submission did not succeed, the GPS-fault prompt plays on every
                // tick, but the counter still wraps at 4 so the cycle stays aligned.
                if (playCount==4){
                    playCount=0;
                }
                playGPSPrompt();
            }

            // Upload happens on every tick regardless of which prompt, if any, was played.
            submitDingWei();
        }
    };

    /**
     * Maps a message code 0 to 8 onto the same-numbered clip type in playInOrOut;
     * setsubmitLocationstate posts these codes from server replies.
     */
    Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                playInOrOut("0");
            } else if (msg.what == 1) {
                playInOrOut("1");
            } else if (msg.what == 2) {
                playInOrOut("2");
            } else if (msg.what == 3) {
                //已排队
                playInOrOut("3");
            } else if (msg.what == 4) {
                playInOrOut("4");
            } else if (msg.what == 5) {
                playInOrOut("5");
            } else if (msg.what == 6) {
                playInOrOut("6");
            } else if (msg.what == 7) {
                playInOrOut("7");
            } else if (msg.what == 8) {
                playInOrOut("8");
            }
        }
    };


    /**
     * Returned from onBind so a bound caller can reach this service instance directly, for example
     * to call activityForServiceMethod.
     */
    public class MyBinder extends Binder {
        /**
         * 获取当前Service的实例
         */
        public ServiceLocationSubmit getService() {
            return ServiceLocationSubmit.this;
        }
    }

    public class Binder extends android.os.Binder implements ServiceInterface {
        @Override
        public void setLocation() {
        }

        @Override
        public void startMyService() {
        }
    }

    public LocationService locationService;
    /**
     * 0 until the GPS timer task has run once; the first run only sets it to 1, because
     * startMyService has already created a location client, and later runs create a fresh one.
     * onDestroy puts it back to 0.
     */
    int gpsInitialized = 0;
    public boolean flagLogin;
    /**
     * 定时器
     */
    private Timer timer;
    private TimerTask task;
    private Timer timerGPS;
    private TimerTask taskGPS;
    private String flag_dingWei;
    private Timer timer2;
    private TimerTask task2;


    /**
     * 在创建时候调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // init runs before getLocationList so the wake lock is held while the fence polygons are
        // being fetched.
        init();
        // Starts the asynchronous fetch of both fence polygons; until its reply arrives the lists
        // stay empty.
        getLocationList();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void init() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, which the timers below
        // need to fire on schedule.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.elmedor.logistics.ServiceLocationSubmit");
        notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        wakeLock.acquire();
    }
    private NotificationManager notificationManager;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //后台杀掉GPS线程
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens for the "reStartGPS" broadcast action; MyGpsReceiver then stops the
        // location client.
        intentFilter.addAction("reStartGPS");
        // The previous receiver is unregistered before a new one is made, so repeated start
        // commands leave only one registered.
        if (myGpsReceiver != null) {
            unregisterReceiver(myGpsReceiver);
        }
        myGpsReceiver = new MyGpsReceiver();
        registerReceiver(myGpsReceiver, intentFilter);
        // START_STICKY below asks the system to recreate the service after it is killed, which
        // runs onStartCommand and this call again.
        startMyService();
        // Each call replaces the receiver and restarts location and the timers.
        return START_STICKY;
    }


    /**
     * 每五分钟检查守护服务并提交定位，每七分半重新绑定一次定位
     */
    private void timerTask() {
        // Cancels any earlier timers and tasks before scheduling new ones, so calling this twice
        // does not leave two schedules running.
        flagLogin = PreforenceUtils.getBooleanData("loginInfo", "isLogin");
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
            this.timer = new Timer();
        } else {
            this.timer = new Timer();
        }
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }

        if (this.timerGPS != null) {
            this.timerGPS.cancel();
            this.timerGPS = null;
            this.timerGPS = new Timer();
        } else {
            this.timerGPS = new Timer();
        }
        if (this.taskGPS != null) {
            this.taskGPS.cancel();
            this.taskGPS = null;
        }
        // Runs on the Timer's own thread; it restarts the ServiceProtect service if it is no
        // longer running, then hands the prompt-and-upload work to the main-thread handler.
        task = new TimerTask() {
            @Override
            public void run() {
                flag_dingWei = "1";
                if (!MainActivity.isServiceWorked(ServiceLocationSubmit.this, "com.elmedor.logistics.service.ServiceProtect")) {
                    Intent intent1=new Intent(ServiceLocationSubmit.this, ServiceProtect.class);
                    startService(intent1);
                }
                PreforenceUtils.getBooleanData("loginInfo", "isLogin");
                flag_dingWei = "1";
                // Only corpType "P" logins get voice prompts and track uploads; other logins still
                // keep ServiceProtect alive.
                if ("P".equals(PreforenceUtils.getStringData("loginInfo", "corpType"))) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // First run after 1000 ms, then every 300000 ms (5 × 60 × 1000), i.e. every five minutes.
        timer.schedule(task, 1000, 300000);//五分钟提交一次定位数据

        // Builds a new LocationService, applies the options and listener and starts it, then logs
        // the rebind with a full timestamp.
        taskGPS = new TimerTask() {
            @Override
            public void run() {
                // Skips the first run, which fires immediately at delay 0 right after
                // startMyService started a client.
                if (gpsInitialized != 0) {
                    locationService = new LocationService(ServiceLocationSubmit.this, true);
                    setLocationOption();
                    locationService.registerListener(mListener);
                    locationService.start();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    currentTime = sdf.format(curDate);
                    LogUtils.writeLogToFile("currentTime=" + currentTime + "--定位重新绑定", filePath);
                }
                gpsInitialized = 1;
            }
        };
        // Delay 0 and period 450000 ms: 450000 / 60000 = 7.5 minutes between rebinds.
        timerGPS.schedule(taskGPS, 0, 450000);//七分半重新绑定一次定位
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MyBinder, but every one returns this same service instance.
        return new MyBinder();
    }

    /**
     * 服务销毁的时候调用
     */
    @Override
    public void onDestroy() {
        // Timers and tasks are each null-checked here, so onDestroy also works if onUnbind already
        // cleared them.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        if (this.timerGPS != null) {
            this.timerGPS.cancel();
            this.timerGPS = null;
        }
        if (this.taskGPS != null) {
            this.taskGPS.cancel();
            this.taskGPS = null;
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(mListener);
        }
        // Resetting the flag makes the GPS timer skip its first run again if the service is
        // started anew in the same object.
        gpsInitialized = 0;
        // Stores isShow = false after selecting the "dialogStatus" preferences, the same pairing
        // of lookup then write used elsewhere in this class.
        PreforenceUtils.getSharedPreferences("dialogStatus");
        PreforenceUtils.setData("isShow", false);
        // Matches the single acquire in init.
        wakeLock.release();
        LogUtils.e(TAG, "ServiceLocationSubmit stop: " + System.currentTimeMillis());
        LogUtils.writeLogToFile("currentTime=" + currentTime + "--AppService停止 被销毁", filePath);
        // The receiver was registered in onStartCommand, so this expects onStartCommand to have
        // run at least once.
        unregisterReceiver(myGpsReceiver);//取消注册
    }

    /**
     * Plays the status clip for type "0" to "6" on a new thread, reusing the player field shared
     * with the GPS prompts.
     */
    private void playInOrOut(final String type) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Only a player that is still playing is released here; a finished player has
                // already been released by its completion listener.
                if (player != null&&player.isPlaying()) {
                    player.release();
                    player = null;
                }
                if ("0".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.wait_voice);
                } else if ("1".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.unset_voice);
                } else if ("2".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.in_to_wait);
                } else if ("3".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.yipaidui);
                } else if ("4".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.in_voice_time);
                } else if ("5".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.no_wait);
                } else if ("6".equals(type)) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.restartapp);
                } else if ("7".equals(type)) {
                } else if ("8".equals(type)) {
                }
                // player is shared; "7" and "8" choose no new clip, so the null check here
                // protects against a missing player.
                if (player != null) {
                    player.setVolume(100, 100);
                    player.start();
                    // Releases the player once the clip ends so finished players are not held.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.e(TAG, "提示播放完成");
                            mp.release();
                            // Clears the field only if it still points at this player; another
                            // prompt may have replaced it meanwhile, and that newer player must
                            // not be dropped.
                            if (player == mp) {
                                player = null;
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Stops location and cancels every timer and player; the location client, timer, task,
     * timerGPS and taskGPS are used without null checks, so this relies on startMyService having
     * run.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        /**
         * 停止定位
         */
        this.locationService.stop();
        this.locationService.unregisterListener(mListener); //注销掉监听
        this.timer.cancel();
        this.timer = null;
        this.task.cancel();
        this.task = null;
        this.timerGPS.cancel();
        this.timerGPS = null;
        this.taskGPS.cancel();
        this.taskGPS = null;
        if (this.timerPlay != null) {
            this.timerPlay.cancel();
            this.timerPlay = null;
        }
        if (this.taskPlay != null) {
            this.taskPlay.cancel();
            this.taskPlay = null;
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }
        if (player!=null){
            player.stop();
            player=null;
        }
        return super.onUnbind(intent);
    }

    /**
     * 上传轨迹
     */
    private void submitDingWei() {
        // Builds one track point from MyApplication's shared values. The type codes are assigned
        // in a fixed order where each later match overwrites the earlier one, so the last
        // condition that holds wins.
        HistoryPointEntity entity = new HistoryPointEntity();
        LocationManager locationManager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String currentTime2 = sdf2.format(curDate);
        LogUtils.writeLogToFile("提交定位+currentTime=" + currentTime2 + "--" + "数据读取-longitude=" + MyApplication.lon + "--latitude=" + MyApplication.lat + "--address：" + MyApplication.addressString + "--speed：" + MyApplication.speed, filePath);
        // First guess: "0" when the GPS provider is on, "2" when it is off.
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            entity.setType("0");
        } else {
            entity.setType("2");
        }
        // "8" marks a stationary vehicle using the same test as the handler; later checks can
        // still overwrite it.
        if ("0.000000".equals(MyApplication.lon)||(MyApplication.lastLat.equals(MyApplication.lat) && MyApplication.lastLon.equals(MyApplication.lon))){//滞留停车
            entity.setType("8");
        }
        // 判断GPS是否正常启动
        boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // Example: GPS on, network down, stationary, locType 61 gives "0", then "8", this check is
        // skipped, the network check sets "1", the next check is skipped and gpsSuccess holds, so
        // "1" is sent.
        if (!gpsEnabled) {//实际是基站定位
            entity.setType("2");//基站
        }
        if (!CommonUtils.getNetworkStatus(getApplicationContext())) {
            entity.setType("1");//网络差
        }
        if (!gpsEnabled && !CommonUtils.getNetworkStatus(getApplicationContext())) {
            entity.setType("3");
        }
        // A locType outside the success codes overrides everything with "9" and sends zeroed
        // coordinates, speed "0.0" and an empty address instead of the shared values.
        if (!gpsSuccess()) {
            entity.setType("9");
            entity.setLon("0.000000");
            entity.setLat("0.000000");
            entity.setSpeed("0.0");
            entity.setAddress("");
            LogUtils.writeLogToFile("提交定位2222currentTime=" + currentTime2 + "--" + "submitDingWei" + "--重启定位", filePath);
        } else {
            entity.setLon(MyApplication.lon);
            entity.setLat(MyApplication.lat);
            entity.setSpeed(MyApplication.speed);
            entity.setAddress(MyApplication.addressString != null ? MyApplication.addressString :"" );
        }
        // Time is the moment of upload; LastTime is endTime, which the listener sets to the time
        // of the last successful fix.
        entity.setTime(currentTime2);
        entity.setLastTime(endTime);
        entity.setDeviceId(SystemUtil.getDeviceId());
        entity.setVersionCode(SystemUtil.getAppVersion());
        entity.setDeviceModle(SystemUtil.getDeviceBrand()+"_"+SystemUtil.getSystemModel());
        entity.setSystemVersion(SystemUtil.getSystemVersion());
        // Nothing is uploaded for logins whose driverType is "0"; the point is still built and
        // logged for them.
        if (!"0".equals(PreforenceUtils.getStringData("loginInfo", "driverType"))) {
            LogUtils.e(TAG, entity.toString());
            LogUtils.writeLogToFile("轨迹提交" + currentTime2 + "轨迹提交", filePath);
            CommonUtils.submitLocation(getApplicationContext(), entity, "1");
        }
    }

    /**
     * Configures the location client and moves it into foreground mode with an ongoing
     * notification; locationService must be assigned before this is called, as both callers do.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        /**
         * 设置定位的三种模式
         * Hight_Accuracy 高精度定位模式：这种定位模式下，会同时使用wifi和GPS来定位，在室内能快速定位到
         * Device_Sensors 仅用设备 设备模式：这种定位模式下，只是用GPS，不管在室内还是室外，都只进行GPS的定位
         * Battery_Saving 低功率消耗模式：这已模式下，只使用wifi来定位
         * **/
        option.setOpenGps(true);//开启GPS
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//设置返回定位结果的坐标系
        option.setWifiCacheTimeOut(15000);//wifi定位超时时间
        option.setIsNeedAddress(true);//定位结果包含地址信息
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        option.setIsNeedAltitude(true);
        option.setOpenGps(true);//使用gps
        option.disableCache(true);
        option.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
        option.setEnableSimulateGps(true);
        // Requests a fix every 10000 ms, i.e. every ten seconds, so mListener fires about thirty
        // times per five-minute upload cycle.
        option.setScanSpan(10000);

        // 创建通道，设置消息优先级和描述等，最后要通过NotificationManager的createNotificationChannel()方法来创建该通道
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        // Notification channels exist only from API 26 (O), so older systems build the
        // notification without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("dingwei", "123", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            //通过NotificationManager来管理该通道
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("dingwei");
        }
        builder.setSmallIcon(R.drawable.lange_logo).setTicker("示例运输").setContentTitle("示例运输正在运行")
                .setAutoCancel(false);
        Notification notification2 = builder.build();
        // Replacing flags with FLAG_ONGOING_EVENT keeps the notification from being dismissed by
        // the user.
        notification2.flags = Notification.FLAG_ONGOING_EVENT;

        // Foreground location needs the notification built above, so the notification must be
        // finished before this call.
        locationService.enableLocInForeground(notification2);//开启前台定位
        locationService.setLocationOption(option);
    }

    /**
     * Sets up logging and timestamps, starts a silent looping player, creates and starts the
     * location client and schedules both timers; each call creates a new location client.
     */
    public void startMyService() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        currentTime = sdf.format(curDate);
        // Log file shared by every method in this class; it stays null until this line runs.
        filePath = ReadConfigTXTUtil.getSDPath() + "/demoLocationLog.txt";
        LogUtils.writeLogToFile("currentTime=" + currentTime + "---App启动", filePath);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间
        // endTime and firstTime start at service start, so the first upload's LastTime is the
        // start time if no fix has arrived yet.
        endTime = sdf2.format(curDate2);
        firstTime = endTime;
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // The null check keeps repeated start commands from creating more than one silent
                // player.
                if (mPlayer == null) {
                    mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voice);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                    mPlayer.setVolume(0, 0);
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.e(TAG, "播放完成");
                            // Restarts playback from the completion listener as well as through
                            // setLooping, so the clip keeps playing either way.
                            mPlayer.start();  //重新播放
                        }
                    });
                }
            }
        });
        thread.start();
        // The client is built before setLocationOption, which dereferences locationService.
        locationService = new LocationService(this, true);
        setLocationOption();
        locationService.registerListener(mListener);
        locationService.start();
        timerTask();
        LogUtils.e(TAG, "onStartCommand--One");
    }

    /**
     * Last location code seen from either listener callback; gpsSuccess reads it, so the latest
     * callback decides whether uploads carry real coordinates.
     */
    private int locType;
    private int diagnosticType;
    /**
     * Most recent fix object, kept for setsubmitLocationstate and activityForServiceMethod; it
     * stays null until the first callback.
     */
    BDLocation onReceiveLocation;
    /**
     * Receives every fix from the location client and writes the results into MyApplication's
     * shared fields, which the handler and submitDingWei read later.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before the try block, so even a null or failed fix replaces the previous one.
            onReceiveLocation = location;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String currentTime = sdf.format(curDate);
            try {
                PreforenceUtils.getSharedPreferences("lonlat");
                PreforenceUtils.setData("locationType", "1");
                if (location != null) {
                    // gpsStatus feeds the weak-signal check on the fourth handler tick;
                    // locationType is stored as "1" for status 3 and "0" otherwise.
                    gpsStatus=location.getGpsAccuracyStatus();
                    if (location.getGpsAccuracyStatus() == 3) {
                        PreforenceUtils.setData("locationType", "1");
                    }else {
                        PreforenceUtils.setData("locationType", "0");
                    }
                } else {
                    PreforenceUtils.setData("locationType", "1");
                }
                LocationManager locationManager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS是否正常启动
                boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
                LogUtils.writeLogToFile("currentTime=" + currentTime + "--定位监听-" + location, filePath);
                if (location != null) {
                    locType=location.getLocType();
                    // Only GPS, network and offline fixes count as success; any other code takes
                    // the failure branch that zeroes the shared values.
                    if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                        //定位成功，判断是否在电子围栏内
                        endTime = currentTime;
                        // Both timestamps move to this fix, so the next upload reports this time
                        // as LastTime.
                        firstTime = endTime;
                        MyApplication.lon = location.getLongitude() + "";
                        MyApplication.lat = location.getLatitude() + "";
                        LatLng point=new LatLng(location.getLatitude(),location.getLongitude());
                        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String t1 = smf.format(new Date(System.currentTimeMillis()));
                        Log.e("对比开始时间：",t1+"========="+locationList.size()+"+++++++++++++");
                        // Tests the fix against the waiting polygon; the inner polygon is tested
                        // only when it has points, otherwise isIn stays false.
                        boolean isTrue=SpatialRelationUtil.isPolygonContainsPoint(locationList, point);
                        boolean isIn = false;
                        if (inLocationList.size()>0) {
                            isIn= SpatialRelationUtil.isPolygonContainsPoint(inLocationList, point);
                        }
                        String t2 = smf.format(new Date(System.currentTimeMillis()));
                        Log.e("对比结束：",t2+"========="+locationList.size()+"+++++++++++++");
                        Log.e("00000","&&&&&&&&&"+isTrue);
                        // state ends as "1" whenever the point is inside the inner polygon,
                        // because that assignment runs after the waiting one. Example: both tests
                        // true gives "0" then "1"; both false gives "2".
                        String state="";
                        if (isTrue){
                            state ="0";
                        }
                        if (isIn){
                            state ="1";
                        }
                        if (!isTrue && !isIn){
                            state ="2";
                        }
                        // The first successful fix only records both polygon results as the
                        // baseline; later fixes compare against it.
                        if ("0".equals(isfirst)){
                            isfirst="1";
                            isInto=isTrue;
                            isIntoSide=isIn;
                            Log.e("第一次=====",String.valueOf(isInto)+"++++++++");
                            LogUtils.writeLogToFile("currentTime="+currentTime+"---第一次====="+String.valueOf(isInto),filePath);
                            if ("P".equals(PreforenceUtils.getStringData("loginInfo", "corpType"))) {
                            }
                        }else {
                            LogUtils.writeLogToFile("currentTime="+currentTime+"---不是第一次====="+"isInto="+String.valueOf(isInto)+"--istrue=="+isTrue+"--state=="+state,filePath);
                            // On a change the stored result is updated, so each entry or exit is
                            // detected once rather than on every fix.
                            if (isInto!=isTrue){//有变化
                                Log.e("不是第一次我上传了=====",String.valueOf(isInto)+"++++++++");
                                isInto=isTrue;
                                if ("P".equals(PreforenceUtils.getStringData("loginInfo", "corpType"))) {
                                }
                            }
                            LogUtils.writeLogToFile("currentTime="+currentTime+"---不是第一次====="+"isIntoSide="+String.valueOf(isIntoSide)+"--isIn=="+isIn+"--state=="+state,filePath);
                            if (isIntoSide!=isIn){//有变化
                                isIntoSide=isIn;
                                if ("P".equals(PreforenceUtils.getStringData("loginInfo", "corpType"))) {
                                }
                            }
                        }

                        MyApplication.addressString = location.getAddrStr();
                        // The location description is appended to the street address only when it
                        // is neither null nor the literal "null".
                        if (location.getLocationDescribe() != null && !"null".equals(location.getLocationDescribe())) {
                            MyApplication.addressString = location.getAddrStr() + location.getLocationDescribe();
                        } else {
                            MyApplication.addressString = location.getAddrStr();
                        }
                        MyApplication.speed = String.valueOf(location.getSpeed());
                        // This flag is one of the four conditions the handler checks before
                        // treating GPS as healthy.
                        MyApplication.locationSuccess = true;
                        LogUtils.e(TAG, "定位监听+currentTime=" + currentTime + "--locType=" + locType + "--" + "定位监听-longitude=" + MyApplication.lon + "--latitude=" + MyApplication.lat + "--address：" + MyApplication.addressString + "--speed：" + MyApplication.speed);
                        LogUtils.writeLogToFile("currentTime=" + currentTime + "--" + "定位监听-longitude=" + MyApplication.lon + "--latitude=" + MyApplication.lat + "--address：" + MyApplication.addressString + "--speed：" + MyApplication.speed, filePath);

                        HistoryPointEntity entity = new HistoryPointEntity();
                        entity.setAddress(MyApplication.addressString);
                        entity.setLat(location.getLatitude() + "");
                        entity.setLon(location.getLongitude() + "");
                        // Broadcasts the address and coordinates under the "location" action so
                        // receivers can follow each fix as it arrives.
                        Intent intent = new Intent();
                        intent.setAction("location");
                        intent.putExtra("location", entity);
                        sendBroadcast(intent);
                        // Reduces to: longitude is non-null and neither "" nor "null"; only then
                        // are lon and lat saved to preferences, otherwise the longitude becomes
                        // "0.000000".
                        if (MyApplication.lon != null && (MyApplication.lon == null || !(MyApplication.lon.equals("") || MyApplication.lon.equals("null")))) {
                            PreforenceUtils.setData("lon", MyApplication.lon);
                            PreforenceUtils.setData("lat", MyApplication.lat);
                        } else {
                            longitude = "0.000000";
                            MyApplication.lon = "0.000000";
                        }
                        // Normalises a null or literal "null" address to an empty string so
                        // uploads never send the word.
                        if (MyApplication.addressString == null || (MyApplication.addressString != null && "null".equals(MyApplication.addressString))) {
                            MyApplication.addressString = "";
                        }
                    } else {
                        // Failure branch: clears the success flag and zeroes the shared
                        // coordinates, speed and address, which makes the next upload see a
                        // stationary and failed position.
                        diagnosticType=9;
                        MyApplication.locationSuccess = false;
                        MyApplication.lon = "0.000000";
                        MyApplication.lat = "0.000000";
                        MyApplication.speed = "0.0";
                        MyApplication.addressString = "";
                        MyApplication.diagnosticType = 9;
                        LogUtils.writeLogToFile("currentTime=" + currentTime + "--定位监听-onReceiveLocation：locationSuccess=" + locationSuccess + "--location.getLocType()=" + location.getLocType() + "--location.getLocTypeDescription()：" + location.getLocTypeDescription(), filePath);

                    }

                } else {
                    // 未定位成功
                    MyApplication.locationSuccess = false;
                    MyApplication.lon = "0.000000";
                    MyApplication.lat = "0.000000";
                    MyApplication.speed = "0.0";
                    MyApplication.addressString = "";
                    MyApplication.diagnosticType = 9;
                    LogUtils.writeLogToFile("currentTime=" + currentTime + "--定位监听-定位失败onReceiveLocation：locationSuccess=" + locationSuccess + "--location=null", filePath);
                }
            } catch (Exception e) {
                LogUtils.writeLogToFile(currentTime + "--onReceiveLocation方法异常-" + e.getMessage(), filePath);
            }
        }

        // Records the diagnostic location code into the same locType field that gpsSuccess reads,
        // so a diagnostic arriving after a good fix can turn the next upload into type "9".
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            //定位诊断信息监听，用于定位失败时返回相应原因信息
            MyApplication.diagnosticType = 9;
            ServiceLocationSubmit.this.locType = locType;
            // For codes 66, 61 and 161 the shared values are kept; any other code zeroes them just
            // like a failed fix.
            if (locType == 66 || locType == 61 || locType == 161) {

            }else {
                MyApplication.diagnosticType = 9;
                MyApplication.lon = "0.000000";
                MyApplication.lat = "0.000000";
                MyApplication.speed = "0.0";
                MyApplication.addressString = "";
            }
            LogUtils.writeLogToFile("currentTime=" + currentTime + "--定位监听-onLocDiagnosticMessage：locationSuccess=" + locationSuccess + "--locType=" + locType + "--diagnosticType=" + diagnosticType + "--diagnosticMessage：" + diagnosticMessage, filePath);
            LogUtils.e(TAG, diagnosticMessage);
        }

    };
    /**
     * Set by mListener and read by the handler, whose messages run on the main thread.
     */
    private int gpsStatus;


    /**** GPS弱提示，播放 ****/
    private void playGPSWeakPrompt() {
        // Reads voiceType on a new thread and picks the clip variant for "0", "1" or "2"; any
        // other value plays nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String voiceType = PreforenceUtils.getStringData("loginInfo", "voiceType");
                // voiceType is compared with equals on the stored string, so the preference is
                // expected to hold a value.
                if (voiceType.equals("0")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_signal_weak_women);
                } else if (voiceType.equals("1")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_signal_weak_man);
                } else if (voiceType.equals("2")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_signal_weak_child);
                } else {
                    player = null;
                }
                if (player != null) {
                    player.setVolume(100, 100);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.e(TAG, "GPS信号弱提示播放完成");
                            mp.release();
                            // Same guard as in playInOrOut: only the player that finished clears
                            // the shared field.
                            if (player == mp) {
                                player = null;
                            }
                        }
                    });
                }
            }
        }).start();
    }



    /**** GPS异常提示,播放 ****/
    private void playGPSPrompt() {
        // Plays the GPS-fault clip in the voice selected by voiceType; the handler calls this
        // whenever the health check fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String voiceType = PreforenceUtils.getStringData("loginInfo", "voiceType");
                if (voiceType.equals("0")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_exception_women);

                } else if (voiceType.equals("1")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_exception_man);
                } else if (voiceType.equals("2")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.gps_exception_child);
                } else {
                    player = null;
                }
                if (player != null) {
                    player.setVolume(100, 100);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.e(TAG, "GPS异常提示");
                            // stop runs before release here; the other prompt listeners call
                            // release alone.
                            mp.stop();
                            mp.release();
                            if (player == mp) {
                                player = null;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**** 滞留停车，播放 ****/
    private void playStopPrompt() {
        // Plays the stationary-vehicle clip chosen by voiceType, using the shared player field
        // like the other prompts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String voiceType = PreforenceUtils.getStringData("loginInfo", "voiceType");
                if (voiceType.equals("0")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.stop_women);
                } else if (voiceType.equals("1")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.stop_man);
                } else if (voiceType.equals("2")) {
                    player = MediaPlayer.create(getApplicationContext(), R.raw.stop_child);
                } else {
                    player = null;
                }
                if (player != null) {
                    player.setVolume(100, 100);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtils.e(TAG, "GPS异常提示");
                            mp.release();
                            if (player == mp) {
                                player = null;
                            }
                        }
                    });
                }
            }
        }).start();
    }



    /**
     * Registered for the "reStartGPS" action; receiving it only stops the client and detaches
     * mListener, and the next GPS timer run builds a new client.
     */
    class MyGpsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Requires locationService to be set, which startMyService does before this receiver
            // can be triggered.
            locationService.stop();
            locationService.unregisterListener(mListener); //注销掉监听
        }
    }

    /**
     * Passes the log file path to the client's restart; filePath is null until startMyService has
     * run.
     */
    public void reStartGPS(){
        //重启定位
        locationService.reStart(filePath);
        LogUtils.e(TAG,"定位重启");
    }

    //定位是否成功
    public boolean gpsSuccess() {
        // True only for codes 66, 61 and 161; any other value, including the initial 0, counts as
        // failure.
        boolean isTrue = false;
        if (locType == 66 || locType == 61 || locType == 161) {
            isTrue = true;
        }
        return isTrue;
    }


    /**
     * Sends a manual status report with the driver's identity, the given coordinates and the
     * current dispatch order, shows a wait dialog, and turns the server reply code into a voice
     * prompt through handler2.
     */
    private void setsubmitLocationstate(final String state, final String operateTime, String lng, String lat, final TextView textView, final MainActivity activity) {
        String userCode = PreforenceUtils.getStringData("loginInfo", "userCode");//用户ID
        String mLicenseNo = PreforenceUtils.getStringData("loginInfo", "userName");
        String vehicleDispatchId = PreforenceUtils.getStringData("loginInfo", "dispatchOrderCodeWaitForLine");
        // Reads the address from the last fix, so onReceiveLocation must already hold a fix or
        // this line throws.
        String address = onReceiveLocation.getAddrStr();
        // The static map is cleared first so no field from a previous call is sent.
        map.clear();
        map.put("userName", mLicenseNo);
        map.put("userCode", userCode);
        map.put("status", state);
        map.put("createTime", operateTime);
        map.put("xPosition", lng);
        map.put("yPosition", lat);
        map.put("dispatchOrderCode", vehicleDispatchId);
        map.put("address", address == null ? "" : address);
        // The dialog is dismissed on every path below (success, error and no network), so it never
        // stays open after this method.
        final LoadingDialog mLoadingDialog = LoginUtils.setDialog_wait(activity, "17");
        // Without network no request is made, and the view and dialog are reset right away.
        if (CommonUtils.getNetworkRequest(getApplication())) {
            HttpUtils.submitLocation(map, new Consumer<BaseBean<LoginEntity>>() {
                @Override
                public void accept(BaseBean<LoginEntity> entityBaseBean) throws Exception {
                    // The view is enabled again before the reply code is read, so an unknown code
                    // still leaves it usable.
                    textView.setEnabled(true);
                    mLoadingDialog.dismiss();
                    String code = entityBaseBean.getCode();
                    // Reply codes map to handler2 messages as follows: "2"→1, "0"→0, "4"→2, "5"→3,
                    // "8"→4, "9"→5, "10"→6, "3"→8, "7"→7; "11" opens a dialog instead, and other
                    // codes play nothing.
                    if ("2".equals(code)) {
                        handler2.sendEmptyMessage(1);
                    } else if ("0".equals(code)) {
                        handler2.sendEmptyMessage(0);
                        MyToastView.showToast(entityBaseBean.getMsg(), MyApplication.getContext());
                        Intent intent = new Intent();
                        intent.setAction("refreshtransport");
                        sendBroadcast(intent, null);
                    } else if ("4".equals(code)) {
                        handler2.sendEmptyMessage(2);
                    } else if ("5".equals(code)) {
                        handler2.sendEmptyMessage(3);
                    } else if ("8".equals(code)) {
                        handler2.sendEmptyMessage(4);
                    } else if ("9".equals(code)) {
                        handler2.sendEmptyMessage(5);
                    } else if ("10".equals(code)) {
                        handler2.sendEmptyMessage(6);
                    } else if ("3".equals(code)) {
                        handler2.sendEmptyMessage(8);
                    } else if ("7".equals(code)) {
                        handler2.sendEmptyMessage(7);
                    } else if ("11".equals(code)) {
                        // The dialog is shown on whatever activity MyApplication currently tracks,
                        // not on the activity passed in.
                        showDialog(MyApplication.getInstance().mCurrentActivity.get(), entityBaseBean.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parsing errors show the throwable's message and restore the view
                    // and dialog just like a reply.
                    MyToastView.showToast(throwable.getMessage());
                    textView.setEnabled(true);
                    mLoadingDialog.dismiss();
                }
            });
        } else {
            textView.setEnabled(true);
            mLoadingDialog.dismiss();
        }

    }
    /**
     * Both the cancel and the confirm button run the same dismissal through MyApplication.
     */
    private void showDialog(Activity activity, String msg) {
        CommonDialogUtil cdu = new CommonDialogUtil();
        cdu.showDialog(activity, "提示", msg);
        cdu.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
            @Override
            public void cancleMethod(AlertDialog dialog) {
                MyApplication.getInstance().dialogDissMiss();
            }

            @Override
            public void confirmMethod(AlertDialog dialog) {
                MyApplication.getInstance().dialogDissMiss();
            }
        });
    }

    /**
     * Vertices of the waiting polygon, filled by getLocationList and read by mListener for every
     * successful fix.
     */
    private List<LatLng> locationList = new ArrayList<>();
    /**
     * Vertices of the inner polygon; when empty, the listener skips its containment test.
     */
    private List<LatLng> inLocationList = new ArrayList<LatLng>();
    /**
     * Fetches both fence polygons once, at creation; without network nothing is requested and both
     * lists stay empty for the life of the service.
     */
    private void getLocationList(){
        if (CommonUtils.getNetworkRequest(getApplication())) {
            HttpUtils.sselectLocationList(new Consumer<BaseBean<LocationListBean>>() {
                @Override
                public void accept(BaseBean<LocationListBean> entityBaseBean) throws Exception {
                    String code = entityBaseBean.getCode();
                    // Only reply code "0" replaces the lists; any other code keeps the previous
                    // vertices.
                    if ("0".equals(code)) {
                        locationList.clear();
                        inLocationList.clear();
                        List<LocationBean> result1 = entityBaseBean.getResult().getWaitLocationList();
                        List<LocationBean> result2 = entityBaseBean.getResult().getInLocationList();
                        // Each vertex is parsed from latitude and longitude strings in server
                        // order, and that order forms the polygon edges.
                        if (result1!=null){
                            for(int i=0;i<result1.size();i++) {
                                LatLng p1 = new LatLng(Double.parseDouble(result1.get(i).getLatitude()), Double.parseDouble(result1.get(i).getLongitude()));
                                locationList.add(p1);
                            }
                        }
                        if (result2!=null){
                            for(int i=0;i<result2.size();i++) {
                                LatLng p1 = new LatLng(Double.parseDouble(result2.get(i).getLatitude()), Double.parseDouble(result2.get(i).getLongitude()));
                                inLocationList.add(p1);
                            }
                        }

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast("获取数据失败", getApplicationContext());
                }
            });
        }
    }

    /**
     * Bound callers use this for a manual report; it needs at least one received fix, since it
     * reads onReceiveLocation.
     */
    public void activityForServiceMethod(TextView view, MainActivity activity) {
        // Sends an empty status with the currentTime field, whose format depends on whether
        // startMyService or a timer wrote it last.
        setsubmitLocationstate("", currentTime, "" + onReceiveLocation.getLongitude(), "" + onReceiveLocation.getLatitude(), view, activity);

    }


}
