/*
 * Reports the display width in pixels, which ShowBottomDialogUtil uses to size its dialog.
 */
package com.elmedor.logistics.util;

import android.content.Context;

public class ScreenSizeUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
