/*
 * Stand-in for the updater library common.update.app (not served by any registry): download
 * progress of the new APK, on the main thread.
 */
package common.update.app.listener;

import java.io.File;

public interface DownloadListener {

    void onDownloadStart();

    void onDownloadUpdate(int total, int size);

    void onDownloadSuccess(File file);

    void onDownloadProgress(int progress);

    void onDownloadFailed(Exception e);
}
