// Stand-in for the JPush client's JCommonService, the service an app subclasses so the push connection runs in its
// process. No push connection is made here, so the service only exists to be declared and started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
