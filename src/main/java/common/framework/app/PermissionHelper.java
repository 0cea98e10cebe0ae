/*
 * Requests one runtime permission at a time and routes the answer to a stored callback. When the
 * permission is already held, onGranted fires at once and nothing is stored; otherwise the
 * callback waits until the page forwards its onRequestPermissionsResult here.
 */
package common.framework.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 申请单个运行时权限，结果回调 granted / denied。页面的 onRequestPermissionsResult 需转给它。
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 1101;
    public static final PermissionHelper instance = new PermissionHelper();

    /**
     * Only one pending callback is held; a newer request before the answer replaces it.
     */
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted(String permission);

        void onDenied(String permission);
    }

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(permission);
            return;
        }
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback pending = callback;
        // Ignores other request codes, nothing pending, and empty arrays, which Android passes
        // when the request is interrupted.
        if (requestCode != REQUEST_CODE || pending == null || permissions.length == 0) {
            return;
        }
        // Cleared before invoking, so a callback that starts another request keeps its new
        // callback.
        callback = null;
        // Only the first permission is examined, matching the single-permission request above.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pending.onGranted(permissions[0]);
        } else {
            pending.onDenied(permissions[0]);
        }
    }

    public void release() {
        callback = null;
    }
}
