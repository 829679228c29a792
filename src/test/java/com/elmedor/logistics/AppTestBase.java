package com.elmedor.logistics;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.service.ServiceLocationSubmit;
import com.elmedor.logistics.service.ServiceProtect;
import com.elmedor.logistics.util.PreforenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.StandInServer;

/** Shared start for the job tests: the stand-in server in this JVM, login through LoginActivity, idling. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.DeviceActivityManager.class)
public abstract class AppTestBase {
    protected static StandInServer server;
    /** The main screen login() opened last, to close it as a user does. */
    protected static ActivityController<MainActivity> mainScreen;
    private static final List<Service> provided = new ArrayList<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** The device's audio: every voice prompt opens as a short clip (its id: DeviceApplication). */
    @Before
    public void device() throws ReflectiveOperationException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // FileProvider keeps the storage roots of the first test's app in a static cache; each test has its own folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Keeps a copy of the stand-in's records, which the test may change. */
    @Before
    public void keepRecords() throws ReflectiveOperationException {
        synchronized (server) {
            for (String table : tables().keySet()) records.put(table, copy(server.table(table)));
        }
    }

    /**
     * As the last unbinding does on a device: the location service stops its fixes, timers and clips, so none reach
     * the next test. Then the stand-in's records are put back as the test found them.
     */
    @After
    public void leaveClean() throws ReflectiveOperationException {
        Field clip = ServiceLocationSubmit.class.getDeclaredField("mPlayer");
        clip.setAccessible(true);
        for (Service s : provided) {
            if (s instanceof ServiceLocationSubmit && ((ServiceLocationSubmit) s).locationService == null) continue;
            // the looping silent clip starts on a thread of its own: unbind once it plays, so that the unbinding stops it
            if (s instanceof ServiceLocationSubmit) waitUntil(() -> playing(clip, s));
            s.onUnbind(new Intent());
        }
        provided.clear();
        synchronized (server) {
            tables().keySet().retainAll(records.keySet());
            records.forEach((table, rows) -> {
                server.table(table).clear();
                server.table(table).addAll(rows);
            });
        }
    }

    private static boolean playing(Field clip, Service service) {
        try {
            MediaPlayer player = (MediaPlayer) clip.get(service);
            return player != null && player.isPlaying();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<JsonObject>> tables() throws ReflectiveOperationException {
        Field db = StandInServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (Map<String, List<JsonObject>>) db.get(server);
    }

    private static List<JsonObject> copy(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : rows) copy.add(row.deepCopy());
        return copy;
    }

    /** A device hands getRunningServices back as an ArrayList (MainActivity.isServiceWorked casts to it). */
    @Implements(ActivityManager.class)
    public static class DeviceActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            return new ArrayList<>(super.getRunningServices(maxNum));
        }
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
        Intent started = nextStarted(i -> i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " not started", started);
        return started;
    }

    /** The screen this one started next, launched. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return launch(type, nextStarted(from, type));
    }

    /** The next start in the app that matches, passing over others and waiting for a reply that starts it; null when none comes. */
    protected static Intent nextStarted(Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (wanted.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The showing dialog that shows this text, waiting for it. */
    protected static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) found[0] = d;
            return found[0] != null;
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

    /** Logs the seeded user in and opens the main screen the login starts (kept in mainScreen), with the services it binds. */
    protected static MainActivity login(String loginName) {
        Intent main = nextStarted(submitLogin(loginName, "secret123"), MainActivity.class);
        provideService(ServiceLocationSubmit.class);
        provideService(ServiceProtect.class);
        mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle();
        awaitPlanCount(loginName);
        return mainScreen.get();
    }

    /**
     * The main screen asks how many arrival plans came since the last look; for a company with plans the answer
     * (and the notice of unread ones it may bring up) is in before the test goes on.
     */
    private static void awaitPlanCount(String loginName) {
        String corp = server.table("users").stream().filter(u -> loginName.equals(field(u, "loginName")) || loginName.equals(field(u, "phone")))
                .map(u -> field(u, "corpCode")).findFirst().orElse("");
        if (server.table("arrivePlans").stream().anyMatch(p -> corp.equals(field(p, "supplierCode"))))
            waitUntil(() -> PreforenceUtils.getStringData("loginInfo", "lastTime").startsWith(LocalDate.now().toString()));
    }

    private static String field(JsonObject record, String name) {
        return record.has(name) ? record.get(name).getAsString() : "";
    }

    /** Creates the service as Android would for a bindService call and hands its binder to the binding. */
    protected static <T extends Service> T provideService(Class<T> type) {
        T service = Robolectric.buildService(type).create().get();
        provided.add(service);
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
