/*
 * Acts as a watchdog for ServiceLocationSubmit: it checks through MainActivity.isServiceWorked and
 * starts that service whenever the check reports it is not running. Each start rebuilds the
 * polling timer, and onDestroy cancels it. Binding returns a Binder whose ServiceInterface methods
 * only log or do nothing.
 */
package com.elmedor.logistics.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ServiceProtect extends Service {
	private Timer timer;
	private TimerTask task;
	public static final String TAG = "com.elmedor.logistics.ServiceProtect";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.e(TAG, "onStartCommand");
		timeTask();
		// START_STICKY asks the system to recreate the service after it is killed, which calls
		// onStartCommand again and restarts the polling.
		return START_STICKY;
	}

	/**
	 * Cancels any earlier timer and task before creating new ones, so repeated starts never stack
	 * a second polling schedule.
	 */
	private void timeTask() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		if (task != null) {
			task.cancel();
			task = null;
		}

		// Every 5 s, restart the location submit service if it is not running
		task = new TimerTask() {

			@Override
			public void run() {
				LogUtils.e(TAG, "ServiceProtect Run: " + System.currentTimeMillis());
				if (!MainActivity.isServiceWorked(ServiceProtect.this, "com.elmedor.logistics.service.ServiceLocationSubmit")) {
					Intent intent = new Intent(ServiceProtect.this, ServiceLocationSubmit.class);
					startService(intent);
				}
			}
		};
		// A delay of 0 runs the first check at once, then every 5000 ms on the Timer's background
		// thread.
		timer.schedule(task, 0, 5000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer also drops its scheduled task, so no restart checks run after
		// destroy.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		LogUtils.e(TAG, "ServiceProtect stop: " + System.currentTimeMillis());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder();
	}

	public class Binder extends android.os.Binder implements ServiceInterface {

		public void startMyService() {
			LogUtils.e(TAG, "onStartCommand--Two");

		}

		public void setLocation() {

		}

	}

}
