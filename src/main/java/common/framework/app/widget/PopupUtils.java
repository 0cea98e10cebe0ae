/*
 * Shows a non-cancelable agreement dialog built from a layout and reports the user's choice to a
 * Handler as an empty message whose what is AGREE or DISAGREE.
 */
package common.framework.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.velviro.ybsjysjz.R;

public class PopupUtils {

    public static final int DISAGREE = 1001;
    public static final int AGREE = 1002;

    /**
     * 弹出协议框：同意给 handler 发 1002，不同意发 1001
     */
    public static Dialog showPopup(Activity activity, int layoutId, final Handler handler) {
        final Dialog dialog = new Dialog(activity);
        // The layout must contain btn_agree and btn_disagree; otherwise findViewById returns null
        // and setting the listener throws.
        dialog.setContentView(layoutId);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the message is queued, and the handler receives the
                // message on a later turn of its own looper.
                dialog.dismiss();
                handler.sendEmptyMessage(AGREE);
            }
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.sendEmptyMessage(DISAGREE);
            }
        });
        dialog.show();
        return dialog;
    }
}
