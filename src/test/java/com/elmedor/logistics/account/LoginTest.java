package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.util.PreforenceUtils;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void senderLogsInAndReachesTheMainScreen() {
        MainActivity main = login("sender");
        assertEquals("S", PreforenceUtils.getStringData("loginInfo", "corpType"));
        assertEquals("0", PreforenceUtils.getStringData("loginInfo", "driverType"));
    }
}
