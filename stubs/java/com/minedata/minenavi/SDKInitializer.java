// Stand-in for the MineData navigation SDK's SDKInitializer. There is no map or routing engine behind it, so it never
// connects anywhere: the endpoint setters take the app's URLs and keep nothing, and initialize reports success at once.
package com.minedata.minenavi;

import android.content.Context;

public class SDKInitializer {
    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(String reason);
    }

    public static void setStyleUrl(int index, String url) {
    }

    public static void setRouteingUrl(String url) {
    }

    public static void setSearchUrl(String url) {
    }

    public static void setInverseUrl(String url) {
    }

    public static void setRouteTmcUrl(String url) {
    }

    public static void setExpandViewUrl(int index, String url) {
    }

    public static void setDataStoreUrl(String url) {
    }

    public static void setMonitorUrl(String url) {
    }

    public static void initialize(Context context, InitListener listener) {
        listener.onInitSuccess();
    }
}
