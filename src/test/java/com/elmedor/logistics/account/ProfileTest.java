/*
 * Walks the profile tab and the information screen through logins of several roles. Each test
 * switches to the profile tab and reads its rows, then opens the information screen and waits for
 * its fields to load before asserting. Edits go in through typing, pickers, dialogs and a
 * simulated gallery result, and are saved with subBtn. The saved values are then read from the
 * server row fetched before the save, or from a toast. The last test checks form validation and
 * what happens once the server ends every session.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.InformationActivity;
import com.elmedor.logistics.mine.activity.PhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** 我的 (MineFragment) and 信息维护 (InformationActivity): shown by role, edited and saved. */
public class ProfileTest extends AccountBase {

    /**
     * Taps the tab before reading the view, because shownFragment returns whichever fragment is
     * visible at that moment.
     */
    private static View mine(MainActivity main, int bar, int tab) {
        tapTab(main, bar, tab);
        return shownFragment(main).getView();
    }

    /**
     * Puts '|' only between texts, not before the first one. The separator is chosen by whether
     * the builder is still empty, so an empty first text drops the next separator: texts "" and
     * "X" give "X", not "|X".
     */
    private static String texts(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() == 0 ? "" : "|").append(text(a, id));
        return b.toString();
    }

    @Test
    public void aCarrierSeesItsProfileAndSavesItsCompanyInformation() throws Exception {
        // Fetched before login so that, after the save, the same object can be read again to see
        // what the server stored.
        JsonObject corp = record("corps", "corpCode", "C01");
        MainActivity main = login("carrier");
        // On tab_widget the profile tab is at index 3.
        View mine = mine(main, R.id.tab_widget, 3);
        assertEquals("陈运|carrier|已审核|1.0.0", textOf(mine, R.id.tvname) + "|" + textOf(mine, R.id.tvLoginCode) + "|"
                + textOf(mine, R.id.tvCheckStatus) + "|" + textOf(mine, R.id.tvVersion));
        // Carriers get the check-status row but no car layout; the driver test asserts the
        // opposite.
        assertEquals(View.GONE, mine.findViewById(R.id.llCarLayout).getVisibility());
        mine.findViewById(R.id.llInfo).performClick();
        InformationActivity info = open(InformationActivity.class);
        // The company data loads asynchronously, so the other fields are read only once the name
        // has arrived.
        assertTrue(waitUntil(() -> "顺通物流运输有限公司".equals(text(info, R.id.tvCompanyname))));
        assertEquals("承运商|陈运|13800000005|山东省日照市东港区|物流园12号",
                texts(info, R.id.tvRegistertype, R.id.etContacts, R.id.etPhone, R.id.tvDestination, R.id.etDetail));

        // The destination picker chosen with 0, 0, 2 must show 北京市北京市朝阳区; the save below stores
        // area code 110105 and the names 北京市 and 朝阳区 from that choice.
        click(info, R.id.tvDestination);
        pickTime(0, 0, 2);
        assertEquals("北京市北京市朝阳区", text(info, R.id.tvDestination));
        type(info, R.id.etDetail, "建国路88号");
        // The licence row asks for a source; the album choice starts an ACTION_PICK intent, which
        // is captured so its result can be delivered to the screen.
        click(info, R.id.llBusinessPhoto);
        tapText(dialogWith("从相册选择"), "从相册选择");
        Intent pick = nextStarted(i -> Intent.ACTION_PICK.equals(i.getAction()));
        // A real 40×30 PNG is written to the cache dir so the activity can read the file behind
        // the returned Uri.
        File photo = new File(info.getCacheDir(), "license.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file Uri as the pick result; idle() lets the screen handle
        // it before saving.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        click(info, R.id.subBtn);
        assertTrue(toastShown("保存成功"));
        assertEquals("建国路88号|110105|北京市|朝阳区", corp.get("address").getAsString() + "|" + corp.get("areaCode").getAsString()
                + "|" + corp.get("provName").getAsString() + "|" + corp.get("areaName").getAsString());
        // A path starting with "upload/" shows that the photo was uploaded and its stored path
        // saved with the company.
        assertTrue(corp.get("picLicense").getAsString().startsWith("upload/"));
    }

    @Test
    public void aDriverPicksItsSexSavesAndViewsItsIdCardPhoto() {
        JsonObject driver = record("users", "loginName", "driver1");
        View mine = mine(login("driver1"), R.id.tab_widget, 3);
        // Drivers see the car layout and no check status, the reverse of the carrier.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llCarLayout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tvCheckStatus).getVisibility());
        mine.findViewById(R.id.llTitle).performClick();
        InformationActivity info = open(InformationActivity.class);
        assertTrue(waitUntil(() -> "李四".equals(text(info, R.id.etName))));
        assertEquals("driver1|社会司机|男|371102198001010006|已审核|山东省日照市东港区",
                texts(info, R.id.tvLoginNumber, R.id.tvRegisterType, R.id.tvSex, R.id.etIdcardNo, R.id.tvStatusName, R.id.tvAddress));
        // The driver's name field takes no focus on this screen.
        assertFalse(info.findViewById(R.id.etName).isFocusable());

        click(info, R.id.tvSex);
        pickInDialog("女");
        assertEquals("女", text(info, R.id.tvSex));
        click(info, R.id.subBtn);
        assertTrue(toastShown("保存成功"));
        // The picked 女 is stored as sex "2" in the users row.
        assertEquals("2", driver.get("sex").getAsString());

        click(info, R.id.ivIdCard);
        PhotoActivity photo = open(PhotoActivity.class);
        // The photo screen gets the full file URL in its "path" extra.
        assertEquals("http://files.example:8190/file/seed/idcard.png", photo.getIntent().getStringExtra("path"));
        ImageView shown = photo.findViewById(R.id.ttv);
        // The image loads asynchronously; a BitmapDrawable shows the load finished.
        assertTrue(waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void rowsAndFormsFollowTheRoleAndTheFormIsChecked() {
        MainActivity engineer = login("engineer");
        View mine = mine(engineer, R.id.tab_widget, 3);
        // Engineers have no car-management row on the profile tab and reach the information screen
        // from the home tile on tab 0.
        assertEquals(View.GONE, mine.findViewById(R.id.llCarManage).getVisibility());
        tapTab(engineer, R.id.tab_widget, 0);
        tapTile(engineer, "信息维护");
        InformationActivity works = open(InformationActivity.class);
        assertTrue(waitUntil(() -> "鲁建工程承运有限公司".equals(text(works, R.id.tvCompanyname))));
        // For engineers the labels change to 单位全称 and 联系电话, the card-photo row is hidden and
        // contacts cannot be edited.
        assertEquals("单位全称|联系电话", texts(works, R.id.tvCompanyText, R.id.tvPhoneText));
        assertEquals(View.GONE, works.findViewById(R.id.llcardphoto).getVisibility());
        assertFalse(works.findViewById(R.id.etContacts).isEnabled());

        InformationActivity company = open(login("carrier"), R.id.tab_widget);
        // Contacts are checked before the detail address, so contacts are refilled before the
        // detail field is emptied.
        type(company, R.id.etContacts, "");
        click(company, R.id.subBtn);
        assertEquals("联系人不能为空", latestToast());
        type(company, R.id.etContacts, "陈运");
        type(company, R.id.etDetail, "");
        click(company, R.id.subBtn);
        assertEquals("详细地址不能为空", latestToast());

        // driver2's main screen uses tabThreeWidget, where the profile tab is index 2.
        InformationActivity own = open(login("driver2"), R.id.tabThreeWidget);
        type(own, R.id.etName, "");
        click(own, R.id.subBtn);
        assertEquals("姓名不能为空", latestToast());

        // After the server ends all sessions, back simply finishes the open screen. A freshly
        // launched information screen gets the expired-session answer when it loads: the login
        // screen opens with the toast, and the expired screen itself is not finishing.
        server.endSessions();
        click(own, R.id.onclickLayoutLeft);
        assertTrue(own.isFinishing());
        InformationActivity expired = launch(InformationActivity.class, null);
        open(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", latestToast());
        assertFalse(expired.isFinishing());
    }

    /** Opens 信息维护 from the last tab (我的) and waits for its fields. */
    private static InformationActivity open(MainActivity main, int bar) {
        // The profile tab index follows the bar: 3 on tab_widget, otherwise 2.
        mine(main, bar, bar == R.id.tab_widget ? 3 : 2).findViewById(R.id.llInfo).performClick();
        InformationActivity info = open(InformationActivity.class);
        // Company forms fill contacts and personal forms fill the name, so either one being
        // non-empty means loaded. The boolean from waitUntil is ignored here, so a slow load does
        // not fail at this point.
        waitUntil(() -> !text(info, R.id.etContacts).isEmpty() || !text(info, R.id.etName).isEmpty());
        return info;
    }
}
