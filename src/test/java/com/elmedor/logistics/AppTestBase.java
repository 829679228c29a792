package com.elmedor.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.service.ServiceLocationSubmit;
import com.elmedor.logistics.service.ServiceProtect;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared start for the job tests: the stand-in server in this JVM, login through LoginActivity, idling. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** The device: its id, and audio in which every voice prompt opens as a short clip. */
    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-01");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Runs the main looper, then sleeps a little, until the condition holds or 10 s pass. */
    protected static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the activity started, waiting for a server reply that starts it. */
    protected static Intent nextStarted(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Types name and password into the login screen and taps 登录. */
    protected static LoginActivity submitLogin(String loginName, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.etNumber)).setText(loginName);
        ((TextView) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.subBtn).performClick();
        return login;
    }

    /** Logs the seeded user in and opens the main screen the login starts, with the services it binds. */
    protected static MainActivity login(String loginName) {
        Intent main = nextStarted(submitLogin(loginName, "secret123"));
        provideService(ServiceLocationSubmit.class);
        provideService(ServiceProtect.class);
        return launch(MainActivity.class, main);
    }

    /** Creates the service as Android would for a bindService call and hands its binder to the binding. */
    protected static <T extends Service> T provideService(Class<T> type) {
        T service = Robolectric.buildService(type).create().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
        app.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, service.onBind(new Intent()));
        return service;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
