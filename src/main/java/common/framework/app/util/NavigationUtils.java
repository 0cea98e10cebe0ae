/*
 * Asks an app that handles the androidamap navigation URI to route to a point, reporting 0 when
 * none can and 1 after starting it.
 */
package common.framework.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NavigationUtils {

    /**
     * 用导航应用导航到终点
     *
     * @return 0 没有应用能导航，1 已打开导航
     */
    public static int navigate(Context context, double lat, double lon, String name) {
        // The place name is URI-encoded; the doubles are inserted as plain decimal text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + lat + "&lon=" + lon + "&dev=0&poiname=" + Uri.encode(name)));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return 0;
        }
        // Needed when the context is not an activity, since starting an activity from other
        // contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return 1;
    }
}
