/*
 * Covers two empty-data cases on the transport side: the photo screen for a dispatch that has no
 * photos, and the queue screen for a user with no queue entry.
 */
package com.elmedor.logistics.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.transport.activity.LineUpInfoActivtiy;
import com.elmedor.logistics.transport.activity.TakePhotoActivity;

import org.junit.Test;

public class ArrivalRulesTest extends TransportTestBase {

    @Test
    public void photoScreenSaysWhenThereAreNoPhotosAndNothingNewToUpload() {
        MainActivity main = signIn("driver2");
        tab(main, "运输单");
        rowWith(transportList(main), "DD003").findViewById(R.id.tv_seepicture).performClick();
        TakePhotoActivity photos = launch(TakePhotoActivity.class, nextStarted(main));
        // The photo list loads asynchronously, and the 暂无照片 toast shows that the empty result has
        // arrived.
        assertTrue(waitUntil(() -> "暂无照片".equals(latestToast())));
        assertEquals(View.VISIBLE, photos.findViewById(R.id.llBottom).getVisibility());

        // Pressing upload when no new photo has been taken is stopped with a toast.
        click(photos, R.id.btnUpload);
        assertEquals("没有新增图片", latestToast());
    }

    @Test
    public void lineUpWithoutAQueueEntryShowsAnEmptyRow() {
        MainActivity main = signIn("person");
        tapTile(main, "排队信息");
        LineUpInfoActivtiy lineUp = launch(LineUpInfoActivtiy.class, nextStarted(main));
        ListView list = lineUp.findViewById(R.id.listView);

        // Even with no entry the list holds exactly one row, and that row's car-number field is
        // blank.
        assertTrue(waitUntil(() -> count(list) == 1));
        assertEquals("暂无排队信息", latestToast());
        assertEquals("", ((TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_car_no)).getText().toString());
    }
}
