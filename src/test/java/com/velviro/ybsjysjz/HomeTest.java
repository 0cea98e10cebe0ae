/*
 * Drives the home fragment inside MainActivity against the per-test server. It covers the stored
 * area code, weather, the banner and its offline cache, the recommendation tabs, lists and pager
 * dots, the loading-layer count, and the clicks that open other screens or the sign-in flow. home
 * builds the activity and settles every request, opened clicks a view and returns the intent it
 * started, and assertOpens checks that intent's target class. Several tests change server.data, or
 * swap in a StubServer subclass, before calling home, since the app reaches the server through the
 * system property.
 */
package com.velviro.ybsjysjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpExchange;
import com.velviro.ybsjysjz.activity.GuideListActivity;
import com.velviro.ybsjysjz.activity.List720Activity;
import com.velviro.ybsjysjz.activity.LoginActivity;
import com.velviro.ybsjysjz.activity.MainActivity;
import com.velviro.ybsjysjz.activity.Robot.ActivityUiDialog;
import com.velviro.ybsjysjz.activity.WebViewActivity1;
import com.velviro.ybsjysjz.activity.message.MessageDetailsActivity;
import com.velviro.ybsjysjz.activity.method.MethodDetailsActivity;
import com.velviro.ybsjysjz.activity.route.RouteDetailsActivity;
import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity;
import com.velviro.ybsjysjz.fragment.HomeFragment;

import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import stubserver.StubServer;

public class HomeTest extends AppTestCase {

    /**
     * Returns the fragment only after settle, so all home requests have been answered and have
     * filled the views.
     */
    static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main.homeFragment;
    }

    static Intent opened(HomeFragment home, int id) {
        home.mRootView.findViewById(id).performClick();
        // lets ButterKnife's click debouncing re-arm
        ShadowLooper.idleMainLooper();
        // Returns null if the click started nothing, and that null then fails inside assertOpens.
        return shadowOf(home.mActivity).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> type, Intent intent) {
        // getComponent is null for an implicit intent, so such an intent throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * With nothing stored, the home saves the area code 130100, shows the sunny icon, the weather
     * text and a high-low range, and hides tv_08.
     */
    @Test
    public void homeStoresTheCityAreaAndShowsWeather() {
        HomeFragment home = home();
        assertEquals("130100", SpUtils.getInstance().getString("LoginKeys_areacode", ""));
        assertEquals("石家庄", home.tv_location_city_name.getText().toString());
        assertEquals(R.drawable.home_weather_sunny, shadowOf(home.iv_03.getDrawable()).getCreatedFromResId());
        assertEquals("晴天", home.tv_06.getText().toString());
        assertEquals("25℃ - 12℃", home.tv_07.getText().toString());
        assertEquals(View.GONE, home.tv_08.getVisibility());
    }

    @Test
    public void storedAreaIsKept() {
        // A code stored before start is used as it is, and for 130200 the scenic list stays empty.
        SpUtils.getInstance().putString("LoginKeys_areacode", "130200");
        HomeFragment home = home();
        assertEquals("130200", home.areaCode);
        assertTrue(home.scenicList.isEmpty());
    }

    @Test
    public void bannerShowsLoopPicturesAndOfflineTheCachedReply() {
        HomeFragment home = home();
        assertEquals(2, home.banner.images.size());
        assertEquals("正定古城", home.banner.titleView.getText().toString());

        // The second home in the same test runs offline; its banner comes from the reply cached by
        // the first run, and the net_error toast is still shown.
        offline();
        HomeFragment offline = home();
        assertEquals("https://tour-portal.example/upload/images/loop2.jpg", offline.banner.images.get(1));
        assertEquals(offline.getString(R.string.net_error), toast());
    }

    @Test
    public void offlineWithoutCacheShowsAnEmptyHome() {
        // A fresh test has no cached reply, so offline the banner stays empty and the loading
        // dialog is closed.
        offline();
        HomeFragment home = home();
        assertTrue(home.banner.images.isEmpty());
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void recommendTabsSwitchTheRow() {
        HomeFragment home = home();
        assertEquals("正定古城", home.selectBeans.get(0).getName());
        assertEquals("https://tour-portal.example/upload/images/zd1.jpg", home.selectBeans.get(0).getImage());
        // Checking rb_2 or rb_3 swaps selectBeans for that tab's data; back on rb_1, the adapter
        // holds two items.
        home.rg_01.check(R.id.rb_2);
        assertEquals("石家庄国际大厦", home.selectBeans.get(0).getName());
        home.rg_01.check(R.id.rb_3);
        assertEquals("正定八大碗", home.selectBeans.get(0).getName());
        assertEquals("正定县", home.selectBeans.get(0).getAddress());
        home.rg_01.check(R.id.rb_1);
        assertEquals(2, home.homeAdapter.getItemCount());
        // The selected tab's text is drawn larger than the text of an unselected tab.
        assertTrue(home.selectedRadioButton.getTextSize() > ((android.widget.RadioButton) home.rg_01.findViewById(R.id.rb_2)).getTextSize());
    }

    @Test
    public void listsRoutesAndPagerDots() {
        HomeFragment home = home();
        assertEquals(2, home.hoteventAdapter.getItemCount());
        assertEquals("古城寻古", home.tv_01.getText().toString());
        assertEquals("1日游", home.tv_02.getText().toString());
        assertEquals(3, home.recommendAdapter8.getItemCount());
        // Each list adapter must hold the count the server data yields, and ll_01 must hold two
        // dots.
        assertEquals(5, home.recommendAdapter9.getItemCount());
        assertEquals(2, home.methordAdapter.getItemCount());
        assertEquals(2, home.ll_01.getChildCount());

        // Moving the pager to page 1 marks dot 1 as current and turns dot 0 gray.
        home.vp_01.setCurrentItem(1);
        assertEquals(R.drawable.aoto_scroll_view_dot_now, shadowOf(home.dotViews.get(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.oval_gray, shadowOf(home.dotViews.get(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shortRouteListLeavesTheRoutesUnchanged() {
        while (server.data.getAsJsonArray("lines").size() > 2) server.data.getAsJsonArray("lines").remove(0);
        // With only two routes left, the test expects tv_01 to stay empty and recommendAdapter8 to
        // get nothing.
        HomeFragment home = home();
        assertEquals("", home.tv_01.getText().toString());
        assertEquals(0, home.recommendAdapter8.getItemCount());
    }

    @Test
    public void errorStatusShowsTheServerMessage() throws Exception {
        // The old server is stopped and the property repointed before home runs, so the app talks
        // to the subclass.
        server.stop();
        server = new StubServer(0) {
            @Override
            public synchronized com.google.gson.JsonObject answer(String path, java.util.Map<String, String> params) {
                // Only the weather path answers with status 500 and a message; every other path
                // keeps its normal reply.
                return path.equals("mobile/weather/getweather") ? reply(500, "天气服务维护中", null) : super.answer(path, params);
            }
        };
        System.setProperty(NetworkUtils.SERVER_PROPERTY, server.address());
        HomeFragment home = home();
        assertEquals("天气服务维护中", toast());
        // The error leaves the weather text empty.
        assertEquals("", home.tv_06.getText().toString());
    }

    @Test
    public void loadingLayerClosesOnlyWhenTheLastCountedRequestEnds() throws Exception {
        server.stop();
        server = new StubServer(0) {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Holding getMethodList for 1.5 s keeps one counted request open while the others
                // finish.
                if (exchange.getRequestURI().getPath().endsWith("getMethodList")) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                super.handle(exchange);
            }
        };
        System.setProperty(NetworkUtils.SERVER_PROPERTY, server.address());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // Waits until one request is still pending and the other lists have filled; at that point
        // the dialog must still show and the method list must be empty.
        await(() -> home.networkReqestCount == 1 && home.recommendAdapter9.getItemCount() > 0);
        assertTrue(home.loadingDialog.isShowing());
        assertEquals(0, home.methordAdapter.getItemCount());
        // After the slow reply is handled, the dialog is closed and the method list is filled.
        settle();
        assertFalse(home.loadingDialog.isShowing());
        assertTrue(home.methordAdapter.getItemCount() > 0);
    }

    @Test
    public void tilesAndButtonsOpenTheirPages() {
        HomeFragment home = home();
        Intent tile = opened(home, R.id.rl_01);
        assertOpens(WebViewActivity1.class, tile);
        WebViewActivity1 page = Robolectric.buildActivity(WebViewActivity1.class, tile).setup().get();
        assertEquals("https://tour-portal.example/h5/index.html#/pages/cate/destination?guid=16&region=130123",
                shadowOf(page.web_01).getLastLoadedUrl());
        // The rl_05 URL's second query parameter carries a different region from rl_01's.
        assertEquals("region=130121", opened(home, R.id.rl_05).getStringExtra("url").split("&")[1]);
        assertOpens(VideoScenucSpotListActivity.class, opened(home, R.id.iv_04));
        assertOpens(GuideListActivity.class, opened(home, R.id.daoLanTuBTN));
        assertOpens(List720Activity.class, opened(home, R.id.iv_06));
        assertOpens(ActivityUiDialog.class, opened(home, R.id.iv_12));

        // iv_01 opens the first route, guid l1, whose details screen shows its title and finishes
        // on the back icon.
        Intent route = opened(home, R.id.iv_01);
        assertOpens(RouteDetailsActivity.class, route);
        assertEquals("l1", route.getStringExtra("guid"));
        RouteDetailsActivity details = Robolectric.buildActivity(RouteDetailsActivity.class, route).setup().get();
        assertEquals("古城寻古", ((android.widget.TextView) details.findViewById(R.id.tv_title_text)).getText().toString());
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void listRowsOpenTheirDetails() {
        HomeFragment home = home();
        // row lays the list out first so the view holder exists; the intent carries the row's guid
        // and its position as posion.
        row(home.rv_02, 1).performClick();
        Intent event = shadowOf(home.mActivity).getNextStartedActivity();
        assertOpens(MessageDetailsActivity.class, event);
        assertEquals("m2", event.getStringExtra("guid"));
        assertEquals(1, event.getIntExtra("posion", -1));

        // The grid rows pass mc and sid extras taken from their items.
        row(home.gridView3, 0).performClick();
        Intent route = shadowOf(home.mActivity).getNextStartedActivity();
        assertEquals("红色西柏坡", route.getStringExtra("mc"));

        row(home.gridView4, 1).performClick();
        assertEquals("sp2", shadowOf(home.mActivity).getNextStartedActivity().getStringExtra("sid"));

        row(home.rv_03, 1).performClick();
        Intent method = shadowOf(home.mActivity).getNextStartedActivity();
        assertOpens(MethodDetailsActivity.class, method);
        assertEquals("g2", method.getStringExtra("guid"));
    }

    @Test
    public void signInThenTheMemberButtonChecksTheMemberTab() {
        HomeFragment home = home();
        Intent login = opened(home, R.id.iv_02);
        assertOpens(LoginActivity.class, login);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();

        // With both fields empty, the screen toasts login_empty.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.login_empty), toast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        // A wrong password shows the server's message and keeps the screen open; the right one
        // finishes it and stores LoginKeys_alreadyLogin as true.
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("手机号或密码错误", toast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("LoginKeys_alreadyLogin", false));

        // Once signed in, the member button toasts no_page and the home tab stays checked.
        home.mRootView.findViewById(R.id.iv_02).performClick();
        assertEquals(home.getString(R.string.no_page), toast());
        assertTrue(((MainActivity) home.mActivity).rb_home.isChecked());
    }

    @Test
    public void tabsWithoutPagesKeepTheHome() {
        MainActivity main = (MainActivity) home().mActivity;
        // A tab with no page toasts no_page, and the home tab and fragment stay shown.
        main.findViewById(R.id.rb_nearby).performClick();
        assertEquals(main.getString(R.string.no_page), toast());
        assertTrue(main.rb_home.isChecked());
        assertTrue(main.homeFragment.isVisible());
    }
}
