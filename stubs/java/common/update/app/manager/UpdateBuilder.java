/*
 * Stand-in for the updater library common.update.app (not served by any registry): a small working
 * updater. start() shows a dialog with the new version's content; "update" downloads the APK into
 * savePath/apkName with progress to the DownloadListener, then starts the install (through the
 * app's FileProvider from Android 7); "later" (only for an optional update) calls
 * UpdateControl.cancel(). The JVM system property app.server, when set, sends the app's
 * https://<host>.example addresses to that server instead.
 */
package common.update.app.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import common.update.app.config.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBuilder {

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String apkName;
    public String url;
    public int icon;
    public boolean notification;
    public UpdateConfig config = new UpdateConfig();
    public String savePath;
    public int versionCode;
    public String versionName;
    public String packageName;
    public String content;
    public AlertDialog dialog;

    public UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    public static UpdateBuilder create(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setConfig(UpdateConfig config) {
        this.config = config;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void start() {
        if (config.silent || !config.showDialog) {
            download();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download();
                    }
                });
        if (!config.forceUpdate) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (config.updateControl != null) config.updateControl.cancel();
                }
            });
        }
        dialog = builder.show();
    }

    public void download() {
        if (config.downloadListener != null) config.downloadListener.onDownloadStart();
        final String server = System.getProperty("app.server");
        final String target = server == null ? url : url.replaceFirst("^https://[^/]+\\.example", server);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(target).build()).execute()) {
                    if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
                    File dir = new File(savePath);
                    dir.mkdirs();
                    File file = new File(dir, apkName);
                    int total = (int) response.body().contentLength();
                    int size = 0;
                    int percent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            size += n;
                            int now = total > 0 ? (int) (size * 100L / total) : 0;
                            if (now != percent) {
                                percent = now;
                                progress(total, size, now);
                            }
                        }
                    }
                    finished(file, null);
                } catch (Exception e) {
                    finished(null, e);
                }
            }
        }).start();
    }

    public void progress(final int total, final int size, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (config.downloadListener == null) return;
                config.downloadListener.onDownloadUpdate(total, size);
                config.downloadListener.onDownloadProgress(percent);
            }
        });
    }

    public void finished(final File file, final Exception error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (config.downloadListener != null) config.downloadListener.onDownloadFailed(error);
                    return;
                }
                if (config.downloadListener != null) config.downloadListener.onDownloadSuccess(file);
                if (config.autoInstall) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // from Android 7 a file is handed to the installer through the app's FileProvider
                    Uri apk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                            : Uri.fromFile(file);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(install);
                }
            }
        });
    }
}
