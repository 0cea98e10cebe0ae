/*
 * Stand-in for the updater library common.update.app (not served by any registry): how an update
 * is offered and installed.
 */
package common.update.app.config;

import common.update.app.listener.DownloadListener;
import common.update.app.listener.UpdateControl;

public class UpdateConfig {

    public boolean silent;
    public boolean showDialog = true;
    public int themeId = -1;
    public boolean autoInstall = true;
    public boolean showProgress = true;
    public boolean forceUpdate;
    public DownloadListener downloadListener;
    public UpdateControl updateControl;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setUpdateControl(UpdateControl updateControl) {
        this.updateControl = updateControl;
    }
}
