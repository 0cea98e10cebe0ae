/*
 * Small app helpers: reads the installed version code, returning 0 when the package lookup fails,
 * and produces a millisecond timestamp string that prepareRequest writes to the debug log.
 */
package common.framework.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 请求用的时间戳（毫秒）
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 发请求前记下请求时间
     */
    public static void prepareRequest() {
        LogUtils.debug("request at " + getTimestamp());
    }
}
