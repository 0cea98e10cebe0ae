/*
 * Hosts a remote H5 page in a WebView and holds its first load behind a startup chain. On first
 * launch a guide screen runs, and one second after it returns a user-protocol popup appears.
 * Agreeing to it, or any later launch, starts requests for coarse location, then write storage,
 * then read storage, each moving on once granted or refused for good. A version check then either
 * offers an update or loads the page, and the update's cancel and download-progress callbacks also
 * load it. During loading, a chrome client drives the progress bar, the title and a one-shot
 * splash animation, and a URL filter sends map, navigation, dial and foreign links out of the
 * WebView.
 */
package com.velviro.ybsjysjz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import common.update.app.config.UpdateConfig;
import common.update.app.listener.DownloadListener;
import common.update.app.listener.UpdateControl;
import common.update.app.manager.UpdateBuilder;
import common.framework.app.JsBridge;
import common.framework.app.LocationHelper;
import common.framework.app.PermissionHelper;
import common.framework.app.http.HttpRequest;
import common.framework.app.util.ActivityCollector;
import common.framework.app.util.AppUtils;
import common.framework.app.util.LogUtils;
import common.framework.app.util.NavigationUtils;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.PhoneUtils;
import common.framework.app.util.SpUtils;
import common.framework.app.util.ToastUtils;
import common.framework.app.widget.PopupUtils;

import com.amap.api.location.AMapLocation;
import com.velviro.ybsjysjz.R;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.entity.VersionBean;

import java.io.File;
import java.net.URLDecoder;

/**
 * 主页面
 */
public class MainActivityWeb extends BaseActivity implements UpdateControl, DownloadListener {

    @BindView(R.id.wv_activity_web_view_webview)
    public WebView mWbview;

    @BindView(R.id.pb_activity_web_view_progressbar)
    public ProgressBar pb_activity_web_view_progressbar;
    @BindView(R.id.tv_title_text)
    public TextView tv_title_text;
    @BindView(R.id.ll_activity_web_view_rootview)
    public LinearLayout ll_activity_web_view_rootview;
    @BindView(R.id.iv_01)
    public ImageView iv_01;//开机动画

    /**
     * Gets message 0, posted with a 1000 ms delay from onActivityResult, and shows the protocol
     * popup on the looper of the thread that built the activity; the popup reports the user's
     * choice to finishHandler.
     */
    public Handler protocolHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                PopupUtils.showPopup(MainActivityWeb.this, R.layout.pop_userprotocol, finishHandler);
            }
        }
    };

    /**
     * Gets the popup's verdict and acts on it.
     */
    public Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PopupUtils.DISAGREE:
                    finish();
                    break;
                case PopupUtils.AGREE:
                    requestLocationPermission();
                    // Storing false under the first-entry key makes initView skip the guide and
                    // the popup on later launches and go straight to the permission chain.
                    SpUtils.getInstance().put("LoginKeys_FirstEntry", false);
                    break;
            }
        }
    };

    public WebSettings webSettings;
    public JsBridge jsBridge;
    public UpdateBuilder updateManager;


    /**
     * Static, so every instance shares this flag; the first back press sets it and exitHandler
     * clears it after 2000 ms.
     */
    public static boolean exitPending = false; //退出APP是否需要再次点击退出键


    /**
     * Read in initView; it is true when the key was never stored, so a fresh install counts as a
     * first start.
     */
    public Boolean oneStart;
    /**
     * Stays null until loadWebPage sets it. onDownloadProgress uses that null to load the page
     * once, and isAppPage compares targets against this URL's host.
     */
    public String url;


    /**
     * 退出APP是否需要再次点击退出键
     *
     * @param exitPending
     */
    public static boolean setExitPending(boolean exitPending) {
        MainActivityWeb.exitPending = exitPending;
        return exitPending;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view4;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle bundle) {
        //APP是否是第一次启动，是则跳转引导页
        oneStart = (Boolean) SpUtils.getInstance().get("LoginKeys_FirstEntry", true);
        // The guide is started with request code 1191, and onActivityResult goes on to the
        // protocol popup only when it returns result code 1190.
        if (oneStart) {
            startActivityForResult(new Intent(this, GuideActivity.class), 1191);
        } else {
            requestLocationPermission();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1191 && resultCode == 1190) {
            // After the one-second delay, message 0 reaches protocolHandler, which shows the
            // popup.
            protocolHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Step one of location, then write, then read, then onStorageReady. A denial while the system
     * still shows a rationale asks again; a denial without one, such as "don't ask again", moves
     * to the next step, so a permanent refusal does not stop the chain.
     */
    public final void requestLocationPermission() {
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(String permission) {
                        requestWritePermission();
                    }

                    @Override
                    public void onDenied(String permission) {
                        // 拒绝后再次申请，选了不再询问则继续下一步
                        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivityWeb.this, permission)) {
                            requestLocationPermission();
                        } else {
                            requestWritePermission();
                        }
                    }
                });

    }

    /**
     * Step two of the chain; it uses the same retry-or-advance rule as the location request.
     */
    public final void requestWritePermission() {
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                requestReadPermission();
            }

            @Override
            public void onDenied(String permission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivityWeb.this, permission)) {
                    requestWritePermission();
                } else {
                    requestReadPermission();
                }
            }
        });
    }

    /**
     * Last permission request; granted or permanently refused, it ends in onStorageReady.
     */
    public final void requestReadPermission() {
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                    onStorageReady();
            }

            @Override
            public void onDenied(String permission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivityWeb.this, permission)) {
                    requestReadPermission();
                } else {
                    onStorageReady();
                }
            }
        });
    }

    /**
     * The version check starts here, and the shared PermissionHelper is released once the three
     * requests are settled.
     */
    public final void onStorageReady() {
        checkVersion();
        PermissionHelper.getInstance().release();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //拦截返回键，抬起时交给onBackPressed处理
        LogUtils.debug("dispatchKeyEvent");
        // Both the down and up events of the back key are consumed, so the action runs once, on
        // release; other keys go through the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // WebView history is unwound first, and the two-press exit applies only when there is no
        // page left to go back to.
        if (mWbview.canGoBack()) {// 表示按返回键时的操作
            mWbview.goBack();// 后退
        } else {
            // 两秒内再次按下返回键才退出
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
                // exitHandler clears exitPending after 2000 ms, so a second press inside that
                // window finishes. Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5
                // s only show the toast again.
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
        }
    }

    /**
     * Unlike the back key, the title-bar back icon finishes at once when there is no history, with
     * no second-press check.
     */
    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mWbview.canGoBack()) {// 表示按返回键时的操作
                    mWbview.goBack();// 后退
                } else {
                    finish();
                }
                break;
        }
    }


    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and the splash plays the first time only;
            // playSplashAnimation clears splashPending, so later pages that reach 100 skip it.
            if (newProgress == 100) {
                if (splashPending) playSplashAnimation();

                pb_activity_web_view_progressbar.setVisibility(View.GONE);//加载完成
            } else {
                // Makes the bar visible again for each new load after an earlier one hid it.
                if (View.VISIBLE != pb_activity_web_view_progressbar.getVisibility()) {
                    pb_activity_web_view_progressbar.setVisibility(View.VISIBLE);
                }
                pb_activity_web_view_progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tv_title_text.setText(title);
        }

        //允许网页获取定位
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation to whatever origin asks and tells the WebView to retain the
            // grant, so no dialog is shown to the user.
            callback.invoke(origin, true, true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


//    webview定位
    /**
     * 开始定位
     */
    public void startLocation() {
        // The listener is keyed by this activity's toString(), and onDestroy passes the same key
        // to removeListener; non-null fixes are pushed into the page through jsBridge.
        LocationHelper.getInstance().requestLocation(toString(), new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    jsBridge.pushLocation(location);
                }
            }
        });
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        LocationHelper.getInstance().stop();
    }
//    webview定位结束


    public boolean splashPending = true;

    /**
     * url is set before setupWebView reads it. This runs from several paths: no newer version, a
     * failed or non-200 check, no network, a cancelled update, or the first download progress.
     */
    public final void loadWebPage() {
        url = "https://webapp.example/h6/index.html#/pages/index/index";
        LogUtils.debug(url);
        startLocation();
        setupWebView();
    }


    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {
        // 是否清理缓存
        String cleanCache = (String) SpUtils.getInstance().get("LoginKeys_CleanWebCache", "");
        LogUtils.debug("cleanWebCache" + cleanCache);
        // The WebView cache, form data, history and both database files are wiped only when the
        // stored flag is exactly "YES"; the empty default skips this.
        if (!TextUtils.isEmpty(cleanCache)) {
            if (TextUtils.equals(cleanCache, "YES")) {//清除Cache
                mWbview.clearCache(true);
                mWbview.clearFormData();
                mWbview.clearHistory();
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
            }
        }


        webSettings = mWbview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Lays the page out at the width its viewport meta asks for, then zooms out so that width
        // fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //DomStorage
        webSettings.setDomStorageEnabled(true);
        //禁止webview缩放
        webSettings.setSupportZoom(false);
        //===============定位===============
        webSettings.setGeolocationEnabled(true);
        // Geolocation grants are kept under the app-private "database" directory, which getDir
        // creates if it is absent.
        webSettings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);

        mWbview.setWebChromeClient(new ProgressChromeClient());
        mWbview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.debug(url);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.debug(url);
                try {
                    //拦截特定链接以唤起其他APP
                    if (url.startsWith("androidamap")){//如果是高德地图
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("https://uri.amap.com/navigation")){//如果是高德地图
                        // Takes the text between "to=" and "&mode", expected as lat,lon,name.
                        // Example: "…to=30.5,114.3,Park&mode=car" gives lat 30.5, lon 114.3, name
                        // Park; if "&mode" is absent, substring throws and the catch sends the URL
                        // to openUrl.
                        String strNaviMessage = url.substring(url.indexOf("to=") + 3, url.indexOf("&mode"));
                        String[] data = strNaviMessage.split(",");

                        String strNaviEndLat = "";
                        String strNaviEndLon = "";
                        String strNaviEndName = "";
                        // Any other field count leaves lat and lon empty, so
                        // Double.parseDouble("") throws NumberFormatException; that is caught
                        // below and the URL falls through to openUrl.
                        if (data.length == 3) {
                            strNaviEndLat = data[0];
                            strNaviEndLon = data[1];
                            strNaviEndName = data[2];
                        }

                        // The name is percent-decoded as UTF-8, with "+" read as a space.
                        strNaviEndName = URLDecoder.decode(strNaviEndName, "UTF-8");

                        LogUtils.debug(strNaviEndLat);
                        LogUtils.debug(strNaviEndLon);
                        LogUtils.debug(strNaviEndName);

                        //打开高德地图导航
                        int result = NavigationUtils.navigate(MainActivityWeb.this, Double.parseDouble(strNaviEndLon), Double.parseDouble(strNaviEndLat), strNaviEndName);
                        // navigate takes longitude before latitude; a result of 0 falls back to
                        // opening the navigation URL itself.
                        if (result == 0) {
                            openUrl(url);
                        }
                        return true;
                    } else if (url.startsWith("tel:")){//拨号链接
                        // Everything after the first colon is the number; "tel:123" gives "123".
                        CharSequence telNumber = url.subSequence(url.indexOf(":") + 1, url.length());
                        PhoneUtils.call(telNumber.toString());
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached by URLs that match no rule above and by any exception thrown while
                // handling one.
                openUrl(url);
                return true;
            }
        });


        // The bridge is visible to page scripts as window.Android and is registered before
        // loadUrl, so the first page can use it.
        jsBridge = new JsBridge(this);
        mWbview.addJavascriptInterface(jsBridge, "Android");

        // 加载远程H5
        mWbview.loadUrl(url);
    }

    /**
     * True only for https targets whose host equals the home URL's host, ignoring case. An http
     * link, or an https link to another host, is false; if url has no host, every target is false.
     */
    private boolean isAppPage(String target) {
        Uri page = Uri.parse(target);
        String homeHost = Uri.parse(url).getHost();
        return "https".equalsIgnoreCase(page.getScheme())
                && homeHost != null && homeHost.equalsIgnoreCase(page.getHost());
    }

    /**
     * App pages stay in the WebView; anything else opens through an external VIEW intent in a new
     * task, and a failed launch, such as no handler, is only printed.
     */
    private void openUrl(String target) {
        if (isAppPage(target)) {
            mWbview.loadUrl(target);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放开屏动画
     */
    public final void playSplashAnimation() {
        // Cleared first so that later progress callbacks reaching 100 don't start the splash
        // again.
        splashPending = false;
        AnimationSet animationSet = new AnimationSet(true);//集合动画
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);

        Animation alphaAnimation = new AlphaAnimation(1f, 0f);//透明度动画
        alphaAnimation.setDuration(4000);
        alphaAnimation.setStartOffset(1);

        // The image shrinks to 10% around its centre over the same 4 s as the fade.
        Animation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setStartOffset(1);

        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setStartOffset(2000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // After 2000 ms the image turns once per 1000 ms with no end; the fade and scale run
        // alongside it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.5f,  //X轴起点
                Animation.RELATIVE_TO_PARENT, 0.5f,  //X轴终点
                Animation.RELATIVE_TO_SELF, 0.0f,  //Y轴起点
                Animation.RELATIVE_TO_SELF, 0.0f  //Y轴终点
        );
        translateAnimation.setDuration(10000);


        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotateAnimation);//集合动画-旋转
        animationSet.addAnimation(scaleAnimation);


        iv_01.startAnimation(animationSet);//动画开始

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Takes the splash image out of the layout once the fade's end is reported.
                iv_01.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /////////////////////////////////版本更新需要的回调

    @Override
    public void cancel() {
        // Declining the update still loads the page.
        loadWebPage();
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadUpdate(int total, int size) {

    }

    @Override
    public void onDownloadSuccess(File file) {

    }

    @Override
    public void onDownloadProgress(int progress) {
        // 下载开始后加载一次页面
        if (url == null) loadWebPage();
    }

    @Override
    public void onDownloadFailed(Exception e) {

    }
    /////////////////////////////////版本更新需要的回调


    @Override
    public void onPause() {
        // Pauses the WebView's own processing along with the activity; onResume restarts it.
        mWbview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWbview.onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy() so it is no longer in the view
        // tree.
        ll_activity_web_view_rootview.removeView(mWbview);
        mWbview.destroy();

        // Removes the listener that startLocation registered under the same toString() key.
        LocationHelper.getInstance().removeListener(toString());

        // Drops pending messages so the delayed protocol popup or a late verdict can't act on a
        // destroyed activity.
        if (protocolHandler != null)
            protocolHandler.removeCallbacksAndMessages(null);

        if (finishHandler != null)
            finishHandler.removeCallbacksAndMessages(null);

        ActivityCollector.remove(this);

        super.onDestroy();
    }

    //退出程序机制
    public static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends the two-press window; the next back press on the first page shows the toast
            // again.
            setExitPending(false);
        }
    };


    //==========================================更新版本==========================================


    public final void showUpdate(VersionBean.DataBean dataBean) {
        // versioncode must be a decimal integer string, or parseInt throws NumberFormatException.
        int apkCode = Integer.parseInt(dataBean.getVersioncode());
        String downloadUrl = "https://webapp.example/" + dataBean.getAppurl();
        String appName = "_ybsjy.apk"; // 下载应用ApkName
        // The update is forced only when isupdate is exactly "YES".
        boolean isForced = TextUtils.equals("YES", dataBean.getIsupdate());

        UpdateConfig config = new UpdateConfig();
        config.setSilent(false);
        config.setShowDialog(true);
        config.setThemeId(-1);
        config.setAutoInstall(true);
        config.setShowProgress(true);
        config.setForceUpdate(isForced);
        // This activity gets the download callbacks (onDownloadProgress loads the page) and,
        // through setUpdateControl, the cancel callback.
        config.setDownloadListener(this);
        config.setUpdateControl(this);

        updateManager = UpdateBuilder.create(this);
        updateManager.setApkName(appName); // 下载应用ApkName
        updateManager.setUrl(downloadUrl);
        updateManager.setIcon(R.mipmap.logo);
        updateManager.setNotification(true);
        updateManager.setConfig(config);
        // The APK is saved in an "AppUpdate" folder on external storage, which is why the write
        // permission is requested before this.
        updateManager.setSavePath(Environment.getExternalStorageDirectory() + "/AppUpdate");
        updateManager.setVersionCode(apkCode);
        updateManager.setVersionName(dataBean.getVersionname());
        updateManager.setPackageName(getPackageName());
        updateManager.setContent(dataBean.getContent());
        updateManager.start();
    }


    /**
     * Every branch leads to the page loading: directly when offline, on error, on a non-200 status
     * or when there is no newer version, and through cancel or the first download progress when an
     * update is shown.
     */
    public final void checkVersion() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!loadingDialog.isShowing()) loadingDialog.show();

            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url("https://webapp.example/mobile/app/version");
            builder.method(HttpRequest.Method.GET);
            NetworkUtils.request(builder.build(), VersionBean.class, new NetworkUtils.Callback<VersionBean>() {
                @Override
                public void onFinish() {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(VersionBean response) {
                    // onFinish dismisses too; both check isShowing, so a second call does nothing.
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    String msg = response.getMsg();
                    if (response.getStatus() == 200) {
                        // An update is offered only when the server's code is strictly greater.
                        // Example: server 12 against installed 11 shows the update; 11 against 11
                        // loads the page.
                        if (Integer.parseInt(response.getData().getVersioncode()) > AppUtils.getVersionCode(MainActivityWeb.this)) {
                            VersionBean.DataBean dataBean = response.getData();
                            showUpdate(dataBean);
                        } else
                            loadWebPage();
                    } else {
                        ToastUtils.show(msg);
                        loadWebPage();
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.show(msg);
                    loadWebPage();
                }
            });


        } else {
            ToastUtils.show(R.string.net_error);
            loadWebPage();
        }

    }
}
