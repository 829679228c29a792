package com.elmedor.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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

    /** The device's audio: every voice prompt opens as a short clip (its id: DeviceApplication). */
    @Before
    public void device() {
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

    /** The next start of this screen, waiting for a server reply that starts it; other starts (a permission request) are passed over. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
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
        Intent main = nextStarted(submitLogin(loginName, "secret123"), MainActivity.class);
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

    /** Taps the home grid's tile that shows this title. */
    @SuppressWarnings("unchecked")
    protected static void tapTile(MainActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.myhome_recycle);
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, tiles.getItemViewType(i));
            tiles.bindViewHolder(tile, i);
            if (title.equals(((TextView) tile.itemView.findViewById(R.id.tv_item)).getText().toString())) {
                tile.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The row the list shows at this position (an XListView's header is position 0). */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Rows a list shows, without an XListView's header and footer. */
    protected static int rowCount(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the entry with this label in the dictionary list of the latest bottom dialog. */
    protected static void pickInDialog(String label) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View entry = row(list, i);
            if (label.equals(textOf(entry, R.id.tv_item))) {
                list.performItemClick(entry, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Turns the wheels of the open time picker to year, month, day, hour, minute, second and taps 确定. */
    protected static void pickTime(int... fields) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        for (int i = 0; i < fields.length; i++) ((NumberPicker) wheels.get(i)).setValue(fields[i]);
        ArrayList<View> ok = new ArrayList<>();
        picker.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        idle();
    }

    private static void collect(View view, Class<? extends View> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
    }

    /** Adds to the stand-in a copy of the record whose field has this value, with the given fields set; returns it. */
    protected static JsonObject seedCopy(String table, String field, String value, String... kv) {
        synchronized (server) {
            JsonObject o = server.table(table).stream().filter(r -> r.get(field) != null && r.get(field).isJsonPrimitive()
                    && value.equals(r.get(field).getAsString())).findFirst().get().deepCopy();
            for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
            server.table(table).add(0, o);
            return o;
        }
    }
}
