package com.elmedor.logistics.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The device as the home jobs need it: a geocoder, a position. */
@Config(shadows = HomeTestBase.DeviceGeocoder.class)
public abstract class HomeTestBase extends AppTestBase {
    static final String ADDRESS = "山东省日照市东港区北京路1号";

    /** The device's geocoder: every point lies at ADDRESS. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, ADDRESS);
            return Collections.singletonList(a);
        }
    }

    /** Lets the app locate and puts the device at the point (GPS fix, speed in m/s). */
    static void position(double lat, double lng, float speed) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(speed);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).simulateLocation(fix);
    }

    /** Lays a list or grid out tall enough to hold all its rows. */
    static <T extends ViewGroup> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 20000));
        return list;
    }

    /** The titles of the home grid, in order. */
    static List<String> gridTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        RecyclerView grid = laidOut((RecyclerView) main.findViewById(R.id.myhome_recycle));
        for (int i = 0; i < grid.getChildCount(); i++) titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_item)).getText().toString());
        return titles;
    }

    /** The row views of a list screen's ListView (header and footer left out). */
    static List<View> rows(ListView list) {
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getFirstVisiblePosition() + i;
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the row's action button with the label (the buttons of a row are a RecyclerView of item_button). */
    static void tapRowButton(View row, String label) {
        RecyclerView buttons = laidOut((RecyclerView) row.findViewById(R.id.recycle));
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (label.equals(((TextView) buttons.getChildAt(i).findViewById(R.id.button_text)).getText().toString())) buttons.getChildAt(i).performClick();
        idle();
    }

    /** Taps the button with the text (取消, 确定) in the dialog. */
    static void tapIn(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        found.get(0).performClick();
        idle();
    }

    /** The texts a dialog shows, each followed by '|'. */
    static String dialogText(Dialog dialog) {
        StringBuilder b = new StringBuilder();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
}
