/*
 * Shows a plain spinning progress bar in a dialog that back presses and outside taps cannot close,
 * so callers must dismiss it.
 */
package common.framework.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载层
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
