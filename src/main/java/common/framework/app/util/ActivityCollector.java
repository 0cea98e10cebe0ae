/*
 * Static registry of activities, added and removed by callers; the list allows duplicates, and
 * remove drops only the first match.
 */
package common.framework.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面
 */
public class ActivityCollector {

    public static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
