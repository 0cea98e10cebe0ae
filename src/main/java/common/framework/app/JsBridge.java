/*
 * Pushes location fixes into page scripts: pushLocation formats a fix as a small JSON object,
 * searches the activity's view tree for a WebView and calls window.onLocation with it, doing
 * nothing when no WebView is found or the page defines no such function.
 */
package common.framework.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;

import java.util.Locale;

/**
 * 网页里的 window.Android：新定位推给页面的 window.onLocation
 */
public class JsBridge {

    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public void pushLocation(AMapLocation aMapLocation) {
        // Locale.US keeps the decimal point a dot, so the JSON stays valid; %f prints six
        // decimals, e.g. 30.5 becomes 30.500000.
        String location = String.format(Locale.US, "{\"latitude\":%f,\"longitude\":%f}",
                aMapLocation.getLatitude(), aMapLocation.getLongitude());
        WebView webView = findWebView(activity.getWindow().getDecorView());
        if (webView != null) {
            // The && guard turns a page without onLocation into a no-op rather than a script
            // error; the result callback is null, so any return value is ignored.
            webView.evaluateJavascript("window.onLocation && window.onLocation(" + location + ")", null);
        }
    }

    /**
     * Depth-first search in child order, returning the first WebView reached or null when none
     * exists.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView webView = findWebView(group.getChildAt(i));
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }
}
