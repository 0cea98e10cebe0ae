/*
 * Opens the dial screen with the number filled in as a tel: URI, without placing the call;
 * NEW_TASK is needed because it starts from the application context.
 */
package common.framework.app.util;

import android.content.Intent;
import android.net.Uri;

import com.velviro.ybsjysjz.BaseApp;

public class PhoneUtils {

    /**
     * 打开拨号界面
     */
    public static void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.appContext.startActivity(intent);
    }
}
