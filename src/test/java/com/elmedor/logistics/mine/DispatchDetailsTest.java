/*
 * Tests the sender's dispatch lists under a transport order, reached from the sales or purchase
 * transport lists: cancelling a dispatch, confirming arrival, checking a purchase dispatch and
 * recording its actual load in a popup, filtering by status, and opening photos and the track
 * view. Each test seeds its own orders, dispatches and details, acts on a row found by its
 * dispatch code, then waits for the row's status text and reads the stored fields back. Row
 * lookups scan from position 1 up to rowCount.
 */
package com.elmedor.logistics.mine;

import static com.elmedor.logistics.mine.SalesTransportTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.mine.activity.DispatchDetailsActivity;
import com.elmedor.logistics.mine.activity.PurchaseDispatchDetailsActivity;
import com.elmedor.logistics.mine.activity.PurchaseTransportationActivity;
import com.elmedor.logistics.mine.activity.SalesTransportationActivity;
import com.elmedor.logistics.transport.activity.LocusActivity;
import com.elmedor.logistics.transport.activity.TakePhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DispatchDetailsTest extends AppTestBase {

    /** The sales dispatch details of a transport order, reached from its row in the sales list. */
    private static DispatchDetailsActivity salesDispatches(String code) {
        // Both helpers rely on the filtered transport list holding the order at position 1 and
        // open the detail screen from the activity that row's button starts.
        SalesTransportationActivity sales = SalesTransportTest.salesOrders(R.id.transOrderCode, code);
        row(sales.findViewById(R.id.salesXlList), 1).findViewById(R.id.btn_SchedulDetails).performClick();
        return launch(DispatchDetailsActivity.class, nextStarted(sales));
    }

    private static PurchaseDispatchDetailsActivity purchaseDispatches(String code) {
        PurchaseTransportationActivity purchase = PurchaseTransportTest.purchaseOrders(R.id.transOrderCode, code);
        row(purchase.findViewById(R.id.PurchaseXlList), 1).findViewById(R.id.btn_SchedulDetails).performClick();
        return launch(PurchaseDispatchDetailsActivity.class, nextStarted(purchase));
    }

    /** A purchase order TP60n with a dispatch DP6n1 (生效) and a dispatch DP6n2 (待卸货) of 2 pieces and 25 t. */
    private static void purchaseFixture(int n) {
        // n keeps each test's codes apart: n = 1 gives order TP601, dispatches DP611 and DP612,
        // and detail DPD612.
        seedCopy("transOrders", "transOrderCode", "TO003", "parties", "S01", "transOrderCode", "TP60" + n, "sourceCode", "CG60" + n,
                "status", "1");
        seedCopy("dispatches", "dispatchOrderCode", "DD003", "parties", "S01", "dispatchOrderCode", "DP6" + n + "1",
                "transOrderCode", "TP60" + n, "status", "1");
        seedCopy("dispatches", "dispatchOrderCode", "DD004", "parties", "S01", "dispatchOrderCode", "DP6" + n + "2",
                "transOrderCode", "TP60" + n, "status", "2");
        // The detail record carries the planned load that the actual popup shows and limits input
        // to.
        seedCopy("dispatchDetails", "dispatchOrderDetailCode", "DDD004", "dispatchOrderDetailCode", "DPD6" + n + "2",
                "dispatchOrderCode", "DP6" + n + "2", "weight", "25", "quantity", "2");
    }

    private static View rowOf(ListView list, String dispatchOrderCode) {
        for (int i = 1; i <= rowCount(list); i++)
            if (dispatchOrderCode.equals(textOf(row(list, i), R.id.dispatchOrderCode))) return row(list, i);
        // Throws instead of returning null, so a missing row fails with its code in the message.
        throw new AssertionError("no row " + dispatchOrderCode);
    }

    /** The status a row shows, "" while the list reloads without it. */
    private static String statusOf(ListView list, String dispatchOrderCode) {
        for (int i = 1; i <= rowCount(list); i++)
            if (dispatchOrderCode.equals(textOf(row(list, i), R.id.dispatchOrderCode))) return textOf(row(list, i), R.id.statusName);
        // Returning "" rather than failing lets waitUntil keep polling while the row is absent.
        return "";
    }

    private static PopupWindow actualPopup() {
        // The popup is looked up through the application shadow because it is a PopupWindow, not a
        // dialog; the wait requires it both to exist and to be showing.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void senderCancelsConfirmsArrivalAndSeesPhotosAndTrack() {
        seedCopy("transOrders", "transOrderCode", "TO001", "parties", "S01", "transOrderCode", "TS501", "status", "1", "leftWeight", "30");
        seedCopy("dispatches", "dispatchOrderCode", "DD001", "parties", "S01", "dispatchOrderCode", "DS51", "transOrderCode", "TS501",
                "status", "1", "totalWeight", "15");
        seedCopy("dispatches", "dispatchOrderCode", "DD002", "parties", "S01", "dispatchOrderCode", "DS52", "transOrderCode", "TS501",
                "status", "3");
        seedCopy("photos", "filePath", "seed/p1.png", "dispatchOrderCode", "DS52");
        DispatchDetailsActivity details = salesDispatches("TS501");
        ListView list = details.findViewById(R.id.dispatchXlList);
        assertTrue(waitUntil(() -> rowCount(list) == 2));
        // Status 1 shows as 生效, and status 3 offers 到货确认 on the check button.
        assertEquals("生效", statusOf(list, "DS51"));
        assertEquals("到货确认", textOf(rowOf(list, "DS52"), R.id.btn_Check));

        rowOf(list, "DS51").findViewById(R.id.btn_CancelScheduling).performClick();
        assertTrue(waitUntil(() -> "已撤销".equals(statusOf(list, "DS51"))));
        assertEquals("撤销成功", latestToast());
        assertEquals("0", field("dispatches", "dispatchOrderCode", "DS51", "status"));
        // Cancelling returns the dispatch's weight to the order: 30 left plus 15 dispatched gives
        // 45, and the dispatch is stored with status 0.
        assertEquals("45", field("transOrders", "transOrderCode", "TS501", "leftWeight"));

        rowOf(list, "DS52").findViewById(R.id.btn_Check).performClick();
        assertTrue(waitUntil(() -> "完成".equals(statusOf(list, "DS52"))));
        // Confirming arrival moves the dispatch from status 3 to 5, shown as 完成.
        assertEquals("5", field("dispatches", "dispatchOrderCode", "DS52", "status"));

        click(details, R.id.tvStatu);
        pickInDialog("已撤销");
        click(details, R.id.confirmButton);
        // With the 已撤销 filter only the cancelled DS51 remains.
        assertTrue(waitUntil(() -> rowCount(list) == 1));
        assertEquals("DS51", textOf(row(list, 1), R.id.dispatchOrderCode));

        // Reset clears the status filter so both dispatches come back before the photo and track
        // buttons are used.
        click(details, R.id.resetButton);
        click(details, R.id.confirmButton);
        waitUntil(() -> rowCount(list) == 2);
        rowOf(list, "DS52").findViewById(R.id.btn_Photo).performClick();
        TakePhotoActivity photos = launch(TakePhotoActivity.class, nextStarted(details));
        GridView grid = photos.findViewById(R.id.gvPhotos);
        // The grid must show exactly the one photo seeded for DS52.
        assertTrue(waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));

        rowOf(list, "DS52").findViewById(R.id.btn_View_Track).performClick();
        LocusActivity track = launch(LocusActivity.class, nextStarted(details));
        // The track screen loads its page in a WebView with the dispatch code as a query
        // parameter.
        assertEquals("http://tracking.example:8190//orderTrace/listPageTrace?dispatchOrderCode=DS52",
                shadowOf((WebView) track.findViewById(R.id.wvContent)).getLastLoadedUrl());
    }

    @Test
    public void senderChecksAndRecordsTheActualLoadOfPurchaseDispatches() {
        purchaseFixture(1);
        PurchaseDispatchDetailsActivity details = purchaseDispatches("TP601");
        ListView list = details.findViewById(R.id.dispatchXlList);
        assertTrue(waitUntil(() -> rowCount(list) == 2));
        // Status 1 offers 验单 and status 2 offers 实提 on the same check button.
        assertEquals("验单", textOf(rowOf(list, "DP611"), R.id.btn_Check));
        assertEquals("实提", textOf(rowOf(list, "DP612"), R.id.btn_Check));

        rowOf(list, "DP611").findViewById(R.id.btn_Check).performClick();
        assertTrue(waitUntil(() -> "待卸货".equals(statusOf(list, "DP611"))));
        // 验单 moves DP611 from status 1 to 2, shown as 待卸货.
        assertEquals("2", field("dispatches", "dispatchOrderCode", "DP611", "status"));

        rowOf(list, "DP612").findViewById(R.id.btn_Check).performClick();
        View popup = actualPopup().getContentView();
        ((EditText) popup.findViewById(R.id.actualWeight)).setText("24.5");
        ((EditText) popup.findViewById(R.id.actualQuantity)).setText("2");
        popup.findViewById(R.id.yes).performClick();
        assertTrue(waitUntil(() -> "完成".equals(statusOf(list, "DP612"))));
        // Once the dispatch is complete the check button is hidden.
        assertEquals(View.GONE, rowOf(list, "DP612").findViewById(R.id.btn_Check).getVisibility());
        // The actual weight is stored on the detail record DPD612, while the actual quantity is
        // stored on the dispatch DP612 itself.
        assertEquals("24.5", field("dispatchDetails", "dispatchOrderDetailCode", "DPD612", "actualWeight"));
        assertEquals("2", field("dispatches", "dispatchOrderCode", "DP612", "actualQuantity"));
    }

    @Test
    public void cancelOnlyWhileInForceAndTheActualPopupKeepsToTheLoad() {
        purchaseFixture(2);
        PurchaseDispatchDetailsActivity details = purchaseDispatches("TP602");
        ListView list = details.findViewById(R.id.dispatchXlList);
        assertTrue(waitUntil(() -> rowCount(list) == 2));

        rowOf(list, "DP622").findViewById(R.id.btn_CancelScheduling).performClick();
        idle();
        // Only a dispatch in force can be cancelled; DP622 at status 2 gets a toast and keeps its
        // status.
        assertEquals("当前状态无法撤销调度", latestToast());
        assertEquals("2", field("dispatches", "dispatchOrderCode", "DP622", "status"));

        rowOf(list, "DP622").findViewById(R.id.btn_Check).performClick();
        View popup = actualPopup().getContentView();
        // The popup shows the planned 2 pieces and 25 t from detail DPD622.
        assertEquals("2", textOf(popup, R.id.number));
        assertEquals("25", textOf(popup, R.id.weight));
        EditText weight = popup.findViewById(R.id.actualWeight), quantity = popup.findViewById(R.id.actualQuantity);
        weight.setText("26");
        // 26 exceeds the planned 25, so the field is cleared; 25 itself is kept.
        assertEquals("", weight.getText().toString());
        weight.setText("25");
        assertEquals("25", weight.getText().toString());
        quantity.setText("3");
        // Likewise 3 pieces exceed the planned 2 and are cleared.
        assertEquals("", quantity.getText().toString());
        quantity.setText("2");
        assertEquals("2", quantity.getText().toString());
        popup.findViewById(R.id.no).performClick();
        idle();
        // Closing with the no button saves nothing, so DP622 stays at status 2.
        assertEquals("2", field("dispatches", "dispatchOrderCode", "DP622", "status"));
    }
}
