/*
 * Writes debug messages under one fixed tag; a null message is logged as the text null.
 */
package common.framework.app.util;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "ybsjysjz";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
