/*
 * Converts dp to pixels with rounding and scales text sizes by screen width relative to a design
 * width.
 */
package common.framework.app.util;

import android.content.Context;

import com.velviro.ybsjysjz.BaseApp;

public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * BaseApp.appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按设计稿宽度（dp）换算字号：屏幕越宽字越大
     */
    public static float adaptTextSize(Context context, float size, int designWidth) {
        // Float division: 14 on a 411 dp screen against a 375 design gives about 15.34; a
        // designWidth of 0 yields Infinity.
        return size * context.getResources().getConfiguration().screenWidthDp / designWidth;
    }
}
