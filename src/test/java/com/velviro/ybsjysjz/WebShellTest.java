/*
 * Drives MainActivityWeb, the screen that hosts the web app in a WebView, through its start flow
 * and page handling under Robolectric against the stub server. A first start launches the guide
 * for result, then the protocol popup, whose agree button clears the first-entry flag and asks for
 * location; later starts ask the three permissions in turn and then check the version, which ends
 * in an update dialog or a load of HOME. laterStart and pageLoaded set up that later-start state,
 * and web() gives the ShadowWebView that records loads, scripts, cache clears and back calls.
 * Server data, SpUtils preferences and system properties are the state tests change before
 * starting the activity.
 */
package com.velviro.ybsjysjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velviro.ybsjysjz.activity.GuideActivity;
import com.velviro.ybsjysjz.activity.MainActivityWeb;

import common.framework.app.LocationHelper;
import common.framework.app.PermissionHelper;
import common.framework.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

public class WebShellTest extends AppTestCase {

    /**
     * The page each test expects to load once the version check ends in any way other than a
     * forced update.
     */
    static final String HOME = "https://webapp.example/h6/index.html#/pages/index/index";

    /** A later start with every permission already given: goes straight to the version check. */
    ActivityController<MainActivityWeb> laterStart() {
        SpUtils.getInstance().put("LoginKeys_FirstEntry", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivityWeb> controller = Robolectric.buildActivity(MainActivityWeb.class).setup();
        settle();
        return controller;
    }

    MainActivityWeb pageLoaded() {
        // A server version code of "1" leads to no update dialog and a direct load of HOME, as
        // sameVersionLoadsThePageWithoutDialog shows, so tests that only need a loaded page start
        // from here.
        server.data.getAsJsonObject("version").addProperty("versioncode", "1");
        return laterStart().get();
    }

    static ShadowWebView web(MainActivityWeb activity) {
        return shadowOf(activity.mWbview);
    }

    @Test
    public void firstStartShowsGuideThenProtocolAndAgreeAsksLocation() {
        MainActivityWeb web = Robolectric.buildActivity(MainActivityWeb.class).setup().get();
        // The guide starts for result; its result code is fed back by hand, since Robolectric does
        // not deliver it between separately built activities.
        Intent guideIntent = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        shadowOf(web).receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        // One second of looper time lets the protocol popup appear after the guide returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();

        // Agreeing stores FirstEntry as false and asks ACCESS_COARSE_LOCATION first.
        assertFalse((Boolean) SpUtils.getInstance().get("LoginKeys_FirstEntry", true));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void protocolPopupShowsItsWholeTextAndDisagreeingClosesTheApp() {
        MainActivityWeb web = Robolectric.buildActivity(MainActivityWeb.class).setup().get();
        // Result code 1190 is fed back without running the guide at all, which reaches the
        // protocol popup.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, 1190, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View disagree = ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree);
        // The protocol text is the second child of the disagree button's grandparent; its layout
        // fitting inside the padded view height means the whole text shows without clipping.
        TextView text = (TextView) ((ViewGroup) disagree.getParent().getParent()).getChildAt(1);
        assertTrue(text.getLayout().getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        disagree.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());
    }

    @Test
    public void laterStartAsksEachPermissionInTurnThenChecksTheVersion() {
        SpUtils.getInstance().put("LoginKeys_FirstEntry", false);
        MainActivityWeb web = Robolectric.buildActivity(MainActivityWeb.class).setup().get();
        // Each permission is asked in this order, and granting one makes the activity ask the
        // next; after the third grant the version check runs and its dialog shows.
        for (String permission : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}) {
            assertEquals(permission, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            web.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[]{permission},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void deniedPermissionIsAskedAgainUntilTheUserAsksNeverToBeAsked() {
        SpUtils.getInstance().put("LoginKeys_FirstEntry", false);
        MainActivityWeb web = Robolectric.buildActivity(MainActivityWeb.class).setup().get();
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION};
        ShadowPackageManager packages = shadowOf(web.getPackageManager());
        // With a rationale to show, a denial asks for the same permission again; once the
        // rationale is off, standing for "never ask again", a denial moves on to
        // WRITE_EXTERNAL_STORAGE.
        packages.setShouldShowRequestPermissionRationale(location[0], true);
        web.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
        packages.setShouldShowRequestPermissionRationale(location[0], false);
        web.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void acceptedUpdateDownloadsTheApkAndStartsTheInstall() throws Exception {
        MainActivityWeb web = laterStart().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The default version data gives an optional update, so the decline button stays visible.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the first progress loads the page; a link followed there stays while the download goes on
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The download runs off the main thread, so idling alone would not wait for it: one main
        // task runs at a time, with a 10 ms sleep when idle, until web.url is set or 1000 rounds
        // pass.
        for (int i = 0; web.url == null && i < 1000; i++) {
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        String list = "https://webapp.example/h6/index.html#/pages/scenic/list";
        web(web).getWebViewClient().shouldOverrideUrlLoading(web.mWbview, list);
        // Waits until the finished download starts the install activity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent carries the APK MIME type and a content URI, and the saved file's
        // length must equal the server's apkSize, showing the whole file arrived.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(server.data.get("apkSize").getAsLong(), new File(web.updateManager.savePath, "_ybsjy.apk").length());
        assertEquals(list, web(web).getLastLoadedUrl());
    }

    @Test
    public void decliningAnOptionalUpdateLoadsThePage() {
        MainActivityWeb web = laterStart().get();
        // Declining an optional update closes the dialog and loads HOME.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HOME, web(web).getLastLoadedUrl());
    }

    @Test
    public void forcedUpdateCannotBeDeclined() {
        // isupdate "YES" forces the update: the decline button is gone and no page loads until the
        // update happens.
        server.data.getAsJsonObject("version").addProperty("isupdate", "YES");
        MainActivityWeb web = laterStart().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(web(web).getLastLoadedUrl());
    }

    @Test
    public void sameVersionLoadsThePageWithoutDialog() {
        MainActivityWeb web = pageLoaded();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(HOME, web(web).getLastLoadedUrl());
        // No dialog appears, HOME loads and the loading dialog is closed again.
        assertFalse(web.loadingDialog.isShowing());
    }

    @Test
    public void errorStatusShowsMsgAndLoadsThePage() throws Exception {
        server.stop();
        // Every request gets status 500 with a message; the activity must show that message as a
        // toast and still load HOME.
        server = new StubServer(0) {
            @Override
            public synchronized JsonObject answer(String path, Map<String, String> params) {
                return reply(500, "服务维护中", new JsonObject());
            }
        };
        System.setProperty("app.server", server.address());
        MainActivityWeb web = laterStart().get();
        assertEquals("服务维护中", toast());
        assertEquals(HOME, web(web).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsNetErrorAndLoadsThePage() {
        offline();
        MainActivityWeb web = laterStart().get();
        assertEquals(web.getString(R.string.net_error), toast());
        assertEquals(HOME, web(web).getLastLoadedUrl());
    }

    @Test
    public void pageProgressTitleSplashAndCacheFlag() {
        // A CleanWebCache value of "YES" makes the activity clear the WebView cache when it loads.
        SpUtils.getInstance().put("LoginKeys_CleanWebCache", "YES");
        MainActivityWeb web = pageLoaded();
        assertTrue(web(web).wasClearCacheCalled());

        // Progress below 100 shows the bar at that value; the page title goes to the title view.
        web(web).getWebChromeClient().onProgressChanged(web.mWbview, 40);
        assertEquals(View.VISIBLE, web.pb_activity_web_view_progressbar.getVisibility());
        assertEquals(40, web.pb_activity_web_view_progressbar.getProgress());
        web(web).getWebChromeClient().onReceivedTitle(web.mWbview, "石家庄旅游");
        assertEquals("石家庄旅游", web.tv_title_text.getText().toString());
        // Full progress hides the bar, animates the splash image iv_01 and clears splashPending.
        web(web).getWebChromeClient().onProgressChanged(web.mWbview, 100);
        assertEquals(View.GONE, web.pb_activity_web_view_progressbar.getVisibility());
        assertNotNull(web.iv_01.getAnimation());
        assertFalse(web.splashPending);
        web.iv_01.clearAnimation();
    }

    @Test
    public void linksOpenTheRightPlace() {
        MainActivityWeb web = pageLoaded();
        WebViewClient client = web(web).getWebViewClient();

        // The amap app scheme and amap navigation links start an outside activity with the link
        // unchanged as data.
        client.shouldOverrideUrlLoading(web.mWbview, "androidamap://navi?lat=38.1&lon=114.5");
        assertEquals("androidamap://navi?lat=38.1&lon=114.5", shadowOf(web).getNextStartedActivity().getDataString());

        String amap = "https://uri.amap.com/navigation?to=114.57,38.14,%E6%AD%A3%E5%AE%9A&mode=car";
        client.shouldOverrideUrlLoading(web.mWbview, amap);
        assertEquals(amap, shadowOf(web).getNextStartedActivity().getDataString());

        // A tel: link starts ACTION_DIAL, seen on the application shadow because it is started
        // through the application context.
        client.shouldOverrideUrlLoading(web.mWbview, "tel:0311-12345");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-12345", dial.getDataString());

        // A link on the web app's own host loads inside the WebView.
        client.shouldOverrideUrlLoading(web.mWbview, "https://webapp.example/h6/index.html#/pages/scenic/list");
        assertEquals("https://webapp.example/h6/index.html#/pages/scenic/list", web(web).getLastLoadedUrl());

        // Any other host opens in an outside viewer with ACTION_VIEW.
        client.shouldOverrideUrlLoading(web.mWbview, "https://other.example.org/page");
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example.org/page", view.getDataString());
    }

    @Test
    public void locationIsPushedToThePageUntilDestroy() {
        server.data.getAsJsonObject("version").addProperty("versioncode", "1");
        ActivityController<MainActivityWeb> controller = laterStart();
        MainActivityWeb web = controller.get();

        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(38.04);
        location.setLongitude(114.51);
        LocationManager manager = (LocationManager) web.getSystemService(Context.LOCATION_SERVICE);
        // A simulated network fix is pushed to the page as a window.onLocation call with
        // six-decimal coordinates, so 38.04 becomes 38.040000.
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper();
        assertEquals("window.onLocation && window.onLocation({\"latitude\":38.040000,\"longitude\":114.510000})",
                web(web).getLastEvaluatedJavascript());

        // Destroying the activity removes its listener, keyed by web.toString(), from the
        // LocationHelper singleton.
        controller.destroy();
        assertFalse(LocationHelper.getInstance().listeners.containsKey(web.toString()));
    }

    @Test
    public void backGoesBackInHistoryElseNeedsTwoPresses() {
        MainActivityWeb web = pageLoaded();
        // With history to go back to, back calls goBack once and stays on screen.
        web(web).setCanGoBack(true);
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(web).getGoBackInvocations());

        // Without history the first back press only toasts and the second within the wait
        // finishes; two seconds of looper time later the static exitPending is false again.
        web(web).setCanGoBack(false);
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertEquals("再按一次后退键退出程序", toast());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(MainActivityWeb.exitPending);
    }

    @Test
    public void backIconClosesAtOnce() {
        MainActivityWeb web = pageLoaded();
        // The back icon finishes at once, with no second press needed.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }
}
