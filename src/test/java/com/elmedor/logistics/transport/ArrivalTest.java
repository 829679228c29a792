/*
 * Exercises a dispatch that is under way: opening its track, taking and uploading an arrival
 * photo, confirming receipt, and reading the driver's place in the queue. Taking a photo goes
 * through camera(), which writes a JPEG to the location the capture intent asks for and returns
 * RESULT_OK to the waiting activity. Each flow is checked both on screen and in the test server's
 * tables, which are read again after each action so they reflect the change.
 */
package com.elmedor.logistics.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.transport.activity.LineUpInfoActivtiy;
import com.elmedor.logistics.transport.activity.LocusActivity;
import com.elmedor.logistics.transport.activity.RecipientActivity;
import com.elmedor.logistics.transport.activity.TakePhotoActivity;
import com.elmedor.logistics.transport.adapter.DispatchinfoAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ArrivalTest extends TransportTestBase {

    @Test
    public void driverOpensTheTrackOfADispatch() {
        MainActivity main = signIn("driver2");
        tab(main, "运输单");
        // The tvmap link on a transport row opens the track screen for that dispatch.
        rowWith(transportList(main), "DD003").findViewById(R.id.tvmap).performClick();
        LocusActivity locus = launch(LocusActivity.class, nextStarted(main));

        assertEquals("查看轨迹", text(locus, R.id.actionbarText));
        // The track is a web page. The shadow WebView records the last URL it loaded, so the test
        // can check that the dispatch code is passed as a query parameter.
        assertEquals("http://tracking.example:8190//orderTrace/listPageTrace?dispatchOrderCode=DD003",
                shadowOf((WebView) locus.findViewById(R.id.wvContent)).getLastLoadedUrl());
    }

    /** TakePhotoActivity keeps its pictures in the device's /sdcard folder, which this machine gets for the test. */
    @Test
    public void driverTakesAndUploadsAnArrivalPhoto() throws IOException {
        // mkdir returns false when the folder already exists. made therefore records whether this
        // test created the folder, so the finally block removes only what the test added.
        File sdcard = new File("/sdcard");
        boolean made = sdcard.mkdir();
        try {
            MainActivity main = signIn("driver2");
            tab(main, "运输单");
            rowWith(transportList(main), "DD001").findViewById(R.id.tv_seepicture).performClick();
            TakePhotoActivity photos = launch(TakePhotoActivity.class, nextStarted(main));
            GridView grid = photos.findViewById(R.id.gvPhotos);
            String status = field("dispatches", "dispatchOrderCode", "DD001", "status");
            // Counts the dispatch's existing photos so the grid size can be compared before and
            // after taking one.
            long before = server.table("photos").stream().filter(p -> "DD001".equals(p.get("dispatchOrderCode").getAsString())).count();
            assertTrue(waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == before));

            click(photos, R.id.btnTakePhotos);
            choose("拍照");
            camera(photos);
            // A newly taken photo is added to the grid at once, before any upload.
            assertEquals(before + 1, grid.getAdapter().getCount());
            // Keeps the adapter from before the upload, so the wait below can tell when the grid
            // has been reloaded with a new one.
            Adapter local = grid.getAdapter();
            click(photos, R.id.btnUpload);

            // After the upload the grid gets a new adapter, and its count must still include the
            // new photo.
            assertTrue(waitUntil(() -> grid.getAdapter() != local && grid.getAdapter().getCount() == before + 1));
            // The uploaded record is read at index 0 of the photos table and must carry this
            // dispatch's code and file type "1".
            JsonObject uploaded = server.table("photos").get(0);
            assertEquals("DD001|1", uploaded.get("dispatchOrderCode").getAsString() + "|" + uploaded.get("fileType").getAsString());
            // Uploading must move a dispatch in status "1" to "3". Any other starting status must
            // stay unchanged.
            assertEquals("1".equals(status) ? "3" : status, field("dispatches", "dispatchOrderCode", "DD001", "status"));
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            // Tapping a photo starts a viewer whose "path" extra is the file server base followed
            // by the stored filePath.
            assertEquals("http://files.example:8190//file/" + uploaded.get("filePath").getAsString(), nextStarted(photos).getStringExtra("path"));
        } finally {
            // Deletes only the files whose names end with DD001.jpg, then removes the folder only
            // if this test made it.
            for (File f : sdcard.listFiles((dir, name) -> name.endsWith("DD001.jpg"))) f.delete();
            if (made) sdcard.delete();
        }
    }

    @Test
    public void receiverConfirmsReceiptOfADispatch() throws IOException {
        MainActivity main = signIn("receiver");
        tab(main, "运输单");
        ListView list = transportList(main);
        // Waits for a row whose 确认收货 button shows. The dispatch code is then read from that row
        // rather than fixed in the test.
        assertTrue(waitUntil(() -> toReceive(list) != null));
        View row = toReceive(list);
        String code = ((TextView) row.findViewById(R.id.tvdispatchcode)).getText().toString();
        row.findViewById(R.id.tv_actual).performClick();
        RecipientActivity receipt = launch(RecipientActivity.class, nextStarted(main));
        assertEquals("确认收货", text(receipt, R.id.actionbarText));
        ((TextView) receipt.findViewById(R.id.etQuantity)).setText("5");
        ((TextView) receipt.findViewById(R.id.etWeight)).setText("14.8");
        // The receipt photo goes through the same camera helper as the arrival photo.
        click(receipt, R.id.btnTakePhotos);
        camera(receipt);
        // Keeps the current adapter so the test can detect the list reload after confirming.
        Adapter before = rows(list);
        click(receipt, R.id.btnConfirm);

        assertTrue(waitUntil(receipt::isFinishing));
        assertEquals("确认收货成功", latestToast());
        assertTrue(waitUntil(() -> rows(list) != before));
        assertTrue(rows(list) instanceof DispatchinfoAdapter);
        JsonObject d = record("dispatches", "dispatchOrderCode", code);
        // Confirming receipt must set status "4" and store the quantity 5 and weight 14.8 typed
        // above.
        assertEquals("4|5|14.8", String.join("|", d.get("status").getAsString(), d.get("actualAcceptQuantity").getAsString(),
                d.get("actualAcceptWeight").getAsString()));
        // The receipt photo is stored with file type "2", while the arrival photo uses "1".
        assertEquals("2", server.table("photos").get(0).get("fileType").getAsString());
    }

    /** The first row whose 确认收货 button shows (a dispatch on its way: status 3). */
    private static View toReceive(ListView list) {
        // Each row is built through the adapter rather than taken from the ListView's children, so
        // rows that are not laid out on screen are checked too.
        for (int i = 0; i < count(list); i++) {
            View row = rows(list).getView(i, null, list);
            // Both conditions are needed: the receipt container must be visible and the row must
            // contain the 确认收货 text.
            if (row.findViewById(R.id.ll_actual).getVisibility() == View.VISIBLE && find(row, "确认收货") != null) return row;
        }
        return null;
    }

    @Test
    public void driverSeesHisPlaceInTheQueue() {
        MainActivity main = signIn("driver2");
        tapTile(main, "排队信息");
        LineUpInfoActivtiy lineUp = launch(LineUpInfoActivtiy.class, nextStarted(main));
        // Reads the queue entry for user U007. The single row and the toast must both show its
        // orderNo.
        JsonObject q = record("queue", "userCode", "U007");
        ListView list = lineUp.findViewById(R.id.listView);

        assertTrue(waitUntil(() -> count(list) == 1));
        TextView no = rows(list).getView(0, null, list).findViewById(R.id.tv_lineup_no);
        assertEquals(q.get("orderNo").getAsString(), no.getText().toString());
        assertEquals("您的排队号为" + q.get("orderNo").getAsString(), latestToast());

        // Sets orderNo to "0" on the record read above, then pulls the list down. The test expects
        // the row to show the new number once the list reloads.
        q.addProperty("orderNo", "0");
        pullDown(list);
        assertTrue(waitUntil(() -> "0".equals(((TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_lineup_no)).getText().toString())));
    }

    /**
     * Plays the camera: writes a picture into the file behind the capture intent's FileProvider address (a root of
     * res/xml/file_paths.xml, then the name) and answers RESULT_OK.
     */
    static void camera(Activity activity) throws IOException {
        // The activity must already have started the capture for a result, or there is no intent
        // here to read.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        List<String> path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPathSegments();
        // The first path segment names the FileProvider root: "external" maps to external storage,
        // and any other value to the app's external files folder. The second segment is the file
        // name.
        File root = "external".equals(path.get(0)) ? Environment.getExternalStorageDirectory() : activity.getExternalFilesDir(null);
        try (OutputStream out = new FileOutputStream(new File(root, path.get(1)))) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives the activity a readable
            // image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // idle() lets the activity handle the result before the caller checks the screen.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }
}
