/*
 * Exercises the violation records opened from the navigation screen: listing, checking a record,
 * adding one with a photo, refreshing, loading more, filtering, viewing photos and the add form's
 * field checks. Each test starts with openRecords and compares the list's rows with the server's
 * "violations" table. row finds a car number on screen, record finds it in the table, and
 * takePhoto acts as the camera by writing a file and returning RESULT_OK.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.AddViolationRecordActivity;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.home.activity.NaviActivity;
import com.elmedor.logistics.home.activity.ViolationCarRecordActivity;
import com.elmedor.logistics.home.activity.ViolationSeePhotoActivity;
import com.elmedor.logistics.mine.activity.PhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViolationTest extends HomeTestBase {

    @Test
    public void driverReviewsAndAddsViolationsFromTheNavigationScreen() throws IOException {
        ViolationCarRecordActivity records = openRecords();
        ListView list = records.findViewById(R.id.xlList);
        int count = server.table("violations").size();
        // The first page must show every record in the table.
        assertTrue(waitUntil(() -> rows(list).size() == count));

        View open = row(list, "鲁L99881");
        View checked = row(list, "鲁L99882");
        // The inner list counts the photos of each record: one for the checked row, two for the
        // unchecked one.
        assertEquals(1, ((RecyclerView) checked.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) open.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals("未审核", textOf(open, R.id.tvCheckStatus));
        tapRowButton(open, "审核");
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        // The row is looked up again on each poll because the list rebuilds its rows after the
        // check.
        assertTrue(waitUntil(() -> "已审核".equals(textOf(row(list, "鲁L99881"), R.id.tvCheckStatus))));
        assertEquals(count, rows(list).size());
        // After the check the server stores checkStatus "2" for the record.
        assertEquals("2", record("鲁L99881").get("checkStatus").getAsString());

        click(records, R.id.btnAdd);
        AddViolationRecordActivity add = launch(AddViolationRecordActivity.class, nextStarted(records, AddViolationRecordActivity.class));
        ((TextView) add.findViewById(R.id.etCarNo)).setText("鲁L55501");
        click(add, R.id.tvCarColor);
        pickInDialog("蓝色");
        ((TextView) add.findViewById(R.id.etErrorMsg)).setText("闯红灯");
        takePhoto(add);
        click(add, R.id.btnSave);
        assertTrue(waitUntil(add::isFinishing));
        // The saved record must come back at the top of the list, which then has exactly one more
        // row.
        assertTrue(waitUntil(() -> rows(list).size() == count + 1 && "鲁L55501".equals(textOf(rows(list).get(0), R.id.tvCarNo))));
        assertEquals("蓝色", textOf(rows(list).get(0), R.id.tvCarNoColor));
        assertEquals("闯红灯", record("鲁L55501").get("errorMsg").getAsString());
        // errorImg starting with "upload/" shows that the photo was uploaded with the record.
        assertTrue(record("鲁L55501").get("errorImg").getAsString().startsWith("upload/"));
    }

    @Test
    public void refreshLoadMoreAndFilterNeverRepeatRows() {
        ViolationCarRecordActivity records = openRecords();
        ListView list = records.findViewById(R.id.xlList);
        int count = server.table("violations").size();
        assertTrue(waitUntil(() -> rows(list).size() == count));

        // The header is the first child of the laid-out list; its first child holds the status
        // text.
        TextView header = (TextView) ((ViewGroup) laidOut(list).getChildAt(0)).getChildAt(0);
        pullDown(list);
        assertEquals("正在刷新...", header.getText().toString());
        // A header height of 0 means the refresh finished and the header collapsed.
        assertTrue(waitUntil(() -> header.getLayoutParams().height == 0));
        // The refresh replaces the rows rather than appending, so the count is unchanged.
        assertEquals(count, rows(list).size());

        // The footer is the last laid-out child; clicking it asks for the next page.
        TextView footer = (TextView) ((ViewGroup) laidOut(list).getChildAt(list.getChildCount() - 1)).getChildAt(0);
        footer.performClick();
        assertEquals("正在加载...", footer.getText().toString());
        assertTrue(waitUntil(() -> "查看更多".equals(footer.getText().toString())));
        // All records are already shown, so loading more adds no row.
        assertEquals(count, rows(list).size());

        // Yellow plus the partial plate "L9988" must leave exactly one matching record.
        click(records, R.id.tvCarColor);
        pickInDialog("黄色");
        ((TextView) records.findViewById(R.id.etCarNo)).setText("L9988");
        click(records, R.id.confirmButton);
        assertTrue(waitUntil(() -> rows(list).size() == 1));
        assertEquals("鲁L99881", textOf(rows(list).get(0), R.id.tvCarNo));
    }

    @Test
    public void photosOfARecordOpenFromTheFileServer() {
        ViolationCarRecordActivity records = openRecords();
        ListView list = records.findViewById(R.id.xlList);
        assertTrue(waitUntil(() -> row(list, "鲁L99882") != null));
        tapRowButton(row(list, "鲁L99882"), "查看照片");
        ViolationSeePhotoActivity photos = launch(ViolationSeePhotoActivity.class, nextStarted(records, ViolationSeePhotoActivity.class));
        GridView grid = laidOut((GridView) photos.findViewById(R.id.gvPhotos));
        assertEquals(1, grid.getAdapter().getCount());
        // Clicking the single photo must open PhotoActivity with the file server path.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent photo = nextStarted(photos, PhotoActivity.class);
        assertEquals("http://files.example:8190//file/seed/v1.png", photo.getStringExtra("path"));
    }

    @Test
    public void addingChecksEachFieldFirst() {
        ViolationCarRecordActivity records = openRecords();
        click(records, R.id.btnAdd);
        AddViolationRecordActivity add = launch(AddViolationRecordActivity.class, nextStarted(records, AddViolationRecordActivity.class));
        // The count is taken after the screen opens, so the final check shows that no failed save
        // stored anything.
        int count = server.table("violations").size();
        // The fields are checked in a fixed order: plate first, then colour, then reason, with one
        // toast per missing field.
        click(add, R.id.btnSave);
        assertEquals("请输入车牌号", latestToast());
        ((TextView) add.findViewById(R.id.etCarNo)).setText("鲁L55502");
        click(add, R.id.btnSave);
        assertEquals("请选择车牌颜色", latestToast());
        click(add, R.id.tvCarColor);
        pickInDialog("绿色");
        click(add, R.id.btnSave);
        assertEquals("请输入违规原因", latestToast());
        assertEquals(count, server.table("violations").size());
    }

    /** Logs a driver in, opens 车辆导航 from the home grid and taps its 违章记录 button. */
    private static ViolationCarRecordActivity openRecords() {
        MainActivity main = login("driver2");
        tapTile(main, "车辆导航");
        NaviActivity navi = launch(NaviActivity.class, nextStarted(main, NaviActivity.class));
        click(navi, R.id.onclickLayoutRight);
        return launch(ViolationCarRecordActivity.class, nextStarted(navi, ViolationCarRecordActivity.class));
    }

    /** Plays the camera: writes a picture where the screen asked for it and returns RESULT_OK. */
    private static void takePhoto(Activity add) throws IOException {
        click(add, R.id.btnTakePhotos);
        Intent camera;
        // Skips any other started activity until the image-capture intent turns up.
        do camera = shadowOf(add).getNextStartedActivity(); while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written to the app's external files directory under the last segment of
        // the EXTRA_OUTPUT URI, so the screen finds it where it asked for it.
        try (FileOutputStream o = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), out.getLastPathSegment()))) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The result data is null because, with EXTRA_OUTPUT, the picture lives in the file.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    private static void pullDown(ListView list) {
        // A touch down, then a move and up 390 pixels lower at 10 ms steps, drags the list down
        // far enough to start a refresh.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private static View row(ListView list, String carNo) {
        // Returns null when no row shows the car number, which lets callers poll for a row to
        // appear.
        for (View r : rows(list)) if (carNo.equals(textOf(r, R.id.tvCarNo))) return r;
        return null;
    }

    private static JsonObject record(String carNo) {
        // Returns the first table record with that car number, or null if there is none.
        return server.table("violations").stream().filter(v -> carNo.equals(v.get("carNo").getAsString())).findFirst().orElse(null);
    }
}
