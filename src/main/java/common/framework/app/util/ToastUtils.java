/*
 * Shows short toasts through the application context, either from a string or after resolving a
 * string resource id.
 */
package common.framework.app.util;

import android.widget.Toast;

import com.velviro.ybsjysjz.BaseApp;

public class ToastUtils {

    public static void show(int resId) {
        show(BaseApp.appContext.getString(resId));
    }

    public static void show(String msg) {
        Toast.makeText(BaseApp.appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
