/*
 * Drives the three live-TV screens through Robolectric against the stub server: the spot screen
 * with its stream pager, the paged list screen, and the pager screen with full-screen rotation.
 * Each test opens a screen with open(), which builds the activity through setup() and then settles
 * pending work, so lists are loaded before any assertion. Shared state runs through SpUtils
 * preferences, the server field and the NetworkUtils.SERVER_PROPERTY system property. storeArea
 * stores area code 130100 before every test, and tests that want no area code overwrite it
 * afterwards.
 */
package com.velviro.ybsjysjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velviro.ybsjysjz.activity.scenic.FullScreenVideoActivity;
import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity;
import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity2;
import com.velviro.ybsjysjz.activity.scenic.VideoScenucSpotListActivity3;

import com.google.gson.JsonObject;

import common.framework.app.PlayerManager;
import common.framework.app.util.NetworkUtils;
import common.framework.app.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

public class LiveTvTest extends AppTestCase {

    @Before
    public void storeArea() {
        // Runs before each test, so a test that stores an empty area code must do it after this
        // and before opening a screen.
        SpUtils.getInstance().putString("LoginKeys_areacode", "130100");
    }

    /**
     * A null sid leaves the "sid" extra out of the intent entirely; calling settle() after setup()
     * lets the requests started during creation deliver, so callers see loaded lists rather than
     * empty ones.
     */
    static <T extends android.app.Activity> ActivityController<T> open(Class<T> type, String sid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (sid != null) intent.putExtra("sid", sid);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /**
     * Brings the last row into view with row(), then calls RecyclerView's non-public
     * dispatchOnScrollStateChanged by reflection with SCROLL_STATE_IDLE, so scroll listeners see
     * the list stop at its end; callers still settle() afterwards for the next page to arrive.
     */
    static void scrolledToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrollStateChanged",
                ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    /** A pull: the spinner shows, then the listener runs. */
    static void refresh(SwipeRefreshLayout swipe) {
        // setRefreshing alone never calls the listener, so the private mListener is read by
        // reflection and called directly; settle() then lets the reload finish, which lets tests
        // check that the spinner stopped.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settle();
    }

    /**
     * With no sid the first spot's streams load: 3 spots and 2 streams, and the header shows the
     * first stream's name, read count 5 and like count 2; moving the pager to page 1 rewrites the
     * header, and the like button's tag holds the page index 1.
     */
    @Test
    public void spotScreenLoadsTheFirstSpotsStreamsAndHeaderFollowsThePage() {
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, null).get();
        assertEquals(3, activity.scenicList.size());
        assertEquals(2, activity.liveTvList.size());
        assertEquals("正定古城南门", text(activity, R.id.tv_02));
        assertEquals("5", text(activity, R.id.tv_05));
        assertEquals("点赞量 2", text(activity, R.id.rb_01));

        activity.vp_01.setCurrentItem(1);
        assertEquals("隆兴寺", text(activity, R.id.tv_02));
        assertEquals(1, activity.rb_01.getTag());
    }

    /**
     * A "sid" of "sp2" loads that spot's streams directly, and tapping row 1 of the spot list
     * gives the same header; row 2 leaves the pager with no pages.
     */
    @Test
    public void spotRowAndSidLoadThatSpotsStreams() {
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, "sp2").get();
        assertEquals("西柏坡纪念馆", text(activity, R.id.tv_02));

        VideoScenucSpotListActivity first = open(VideoScenucSpotListActivity.class, null).get();
        row(first.rv_01, 1).performClick();
        settle();
        assertEquals("西柏坡纪念馆", text(first, R.id.tv_02));

        row(first.rv_01, 2).performClick();
        settle();
        assertEquals(0, first.pagerAdapter.getCount());
    }

    /**
     * Typing "山" filters the list to 3 spots led by 苍岩山; clearing the text and pulling restores
     * the unfiltered order. The offline pull checks that the spinner still stops when the request
     * fails.
     */
    @Test
    public void searchAndRefreshReloadTheList() {
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, null).get();
        activity.et_01.setText("山");
        settle();
        assertEquals(3, activity.scenicList.size());
        assertEquals("苍岩山", activity.scenicList.get(0).getScenicname());
        activity.et_01.setText("");
        refresh(activity.swipe_01);
        assertEquals("正定古城", activity.scenicList.get(0).getScenicname());
        assertFalse(activity.swipe_01.isRefreshing());

        offline();
        refresh(activity.swipe_01);
        assertFalse(activity.swipe_01.isRefreshing());
    }

    /**
     * Tapping iv_02 moves the shared player into the page's adapter_super_video slot, hides the
     * page's control view, plays that page's stream and raises the read count from 5 to "6 ",
     * trailing space included.
     */
    @Test
    public void playCountsAReadLikeCountsALikeAndTapOpensFullScreen() {
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, null).get();
        View page = activity.pagerAdapter.getCurrentView();
        page.findViewById(R.id.iv_02).performClick();
        settle();
        assertSame(activity.player, ((ViewGroup) page.findViewById(R.id.adapter_super_video)).getChildAt(0));
        assertEquals(View.GONE, page.findViewById(R.id.adapter_player_control).getVisibility());
        assertEquals("rtmp://live.example/zd/south", activity.player.path);
        assertTrue(activity.player.isPlaying());
        assertEquals("6 ", text(activity, R.id.tv_05));

        // A like updates both the button text and the model's zannum, from 2 to 3.
        activity.rb_01.performClick();
        settle();
        assertEquals("点赞量 3", text(activity, R.id.rb_01));
        assertEquals("3", activity.liveTvList.get(0).getZannum());

        // Tapping the player starts FullScreenVideoActivity; building that activity from the same
        // intent shows it carries the stream path and starts playing.
        activity.player.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), full.getComponent().getClassName());
        FullScreenVideoActivity fullScreen = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup().get();
        assertEquals("rtmp://live.example/zd/south", fullScreen.player.path);
        assertTrue(fullScreen.player.isPlaying());

        // Moving to page 1 must leave that stream's like count at its loaded value of 1.
        activity.vp_01.setCurrentItem(1);
        settle();
        assertEquals("1", activity.liveTvList.get(1).getZannum());
    }

    @Test
    public void clockTicksEverySecond() {
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, null).get();
        // Advancing the looper clock by one second lets the clock tick once and write a
        // "yyyy-MM-dd HH:mm:ss" shaped time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String first = text(activity, R.id.tv_01);
        assertTrue(first, first.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Clearing the text first proves that the next second's tick wrote a new time rather than
        // the old one surviving.
        activity.tv_01.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(activity, R.id.tv_01).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void pauseResumeAndLeavingReleaseThePlayer() {
        ActivityController<VideoScenucSpotListActivity> controller = open(VideoScenucSpotListActivity.class, null);
        VideoScenucSpotListActivity activity = controller.get();
        activity.pagerAdapter.getCurrentView().findViewById(R.id.iv_02).performClick();
        settle();
        // Pause stops playback and resume restarts it while the playing page is still current.
        controller.pause();
        assertFalse(activity.player.isPlaying());
        controller.resume();
        assertTrue(activity.player.isPlaying());
        // After moving to page 1, a pause and resume leaves playback stopped.
        activity.vp_01.setCurrentItem(1);
        controller.pause().resume();
        assertFalse(activity.player.isPlaying());
        // The back icon finishes the screen and clears both the activity's player and the
        // PlayerManager singleton's player.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.player);
        assertNull(PlayerManager.getInstance().player);
    }

    @Test
    public void noAreaCodeRequestsNothingAndOfflineShowsNetError() {
        // An empty area code must start no request, so the list stays empty and no toast appears;
        // tapping like with no streams loaded must not throw.
        SpUtils.getInstance().putString("LoginKeys_areacode", "");
        VideoScenucSpotListActivity activity = open(VideoScenucSpotListActivity.class, null).get();
        assertTrue(activity.scenicList.isEmpty());
        assertNull(toast());
        activity.rb_01.performClick();

        // Offline with a valid area code, the list screen shows net_error and keeps an empty list.
        offline();
        SpUtils.getInstance().putString("LoginKeys_areacode", "130100");
        VideoScenucSpotListActivity2 second = open(VideoScenucSpotListActivity2.class, null).get();
        assertEquals(second.getString(R.string.net_error), toast());
        assertTrue(second.dataList.isEmpty());
    }

    @Test
    public void listScreenPagesSearchesAndRefreshes() {
        VideoScenucSpotListActivity2 activity = open(VideoScenucSpotListActivity2.class, null).get();
        // The first page holds 10 rows and reaching the end appends the second page, giving 12; a
        // further scroll to the end adds nothing, as the server has no third page for this area.
        assertEquals(10, activity.dataList.size());
        scrolledToEnd(activity.rv_01);
        settle();
        assertEquals(12, activity.dataList.size());
        scrolledToEnd(activity.rv_01);
        settle();
        assertEquals(12, activity.dataList.size());

        // A search replaces the rows with its single match; clearing the search or pulling reloads
        // from the first page, so both give 10 and not 12.
        activity.et_01.setText("西柏");
        settle();
        assertEquals(1, activity.dataList.size());
        activity.et_01.setText("");
        settle();
        assertEquals(10, activity.dataList.size());
        refresh(activity.swipe_01);
        assertEquals(10, activity.dataList.size());

        // A row tap opens the spot screen with that row's sid, "sp2" for row 1.
        row(activity.rv_01, 1).performClick();
        Intent spot = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoScenucSpotListActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("sp2", spot.getStringExtra("sid"));
    }

    @Test
    public void listScreenDropsAStalePageAndAsksAgainForAFailedOne() throws Exception {
        // The shared server is stopped and replaced on port 0, which takes any free port; its
        // answer sleeps 500 ms for pageno 2, so page 2 is still in flight when the search below is
        // typed.
        server.stop();
        server = new StubServer(0) {
            @Override
            public JsonObject answer(String path, Map<String, String> params) {
                if ("2".equals(params.get("pageno"))) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.answer(path, params);
            }
        };
        // The activity reads the server address from this property, so it must point at the new
        // server before the screen opens.
        System.setProperty(NetworkUtils.SERVER_PROPERTY, server.address());
        VideoScenucSpotListActivity2 activity = open(VideoScenucSpotListActivity2.class, null).get();
        // Scrolling starts the slow page-2 request and the search is typed before it returns; a
        // list of exactly 1 row after settling shows that the late page 2 was dropped rather than
        // appended.
        scrolledToEnd(activity.rv_01);
        activity.et_01.setText("西柏");
        settle();
        assertEquals(1, activity.dataList.size());

        activity.et_01.setText("");
        settle();
        // Port 1 on localhost refuses the next page request, so a toast shows; after the address
        // is restored, another scroll asks for the same page again and the list reaches 12.
        System.setProperty(NetworkUtils.SERVER_PROPERTY, "http://localhost:1");
        scrolledToEnd(activity.rv_01);
        settle();
        assertNotNull(toast());
        System.setProperty(NetworkUtils.SERVER_PROPERTY, server.address());
        scrolledToEnd(activity.rv_01);
        settle();
        assertEquals(12, activity.dataList.size());
    }

    @Test
    public void pagerScreenPlaysATappedPageOnceMovesToAnotherPageAndRotatesIntoFullScreen() {
        VideoScenucSpotListActivity3 activity = open(VideoScenucSpotListActivity3.class, null).get();
        assertEquals(2, activity.viewList.size());
        assertEquals(10, activity.dataList.size());
        // A one-element array lets the lambda count the calls, as a lambda can only capture
        // effectively final locals; play() calls the listener once per stream start.
        final int[] plays = {0};
        activity.player.setPlayerListener(() -> plays[0]++);
        View page0 = activity.viewList.get(0);
        // A second tap on the page that is already playing must not start the stream again, so the
        // count stays at 1.
        page0.performClick();
        page0.performClick();
        assertEquals(1, plays[0]);
        assertEquals("rtmp://live.example/zd/south", activity.player.path);
        assertEquals(0, activity.playingIndex);

        // Tapping page 1 moves the player into page 1's slot and plays its stream; page 0 gets its
        // control view back and its slot ends empty.
        activity.vp_01.setCurrentItem(1);
        View page1 = activity.viewList.get(1);
        page1.performClick();
        ViewGroup slot = page1.findViewById(R.id.adapter_super_video);
        assertSame(activity.player, slot.getChildAt(0));
        assertEquals("rtmp://live.example/zd/lxs", activity.player.path);
        assertEquals(1, activity.playingIndex);
        assertEquals(View.VISIBLE, page0.findViewById(R.id.adapter_player_control).getVisibility());
        assertEquals(0, ((ViewGroup) page0.findViewById(R.id.adapter_super_video)).getChildCount());

        // Landscape shows fullScreen holding the player, hides the list and stretches the player's
        // bottom bar to MATCH_PARENT width.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        assertEquals(View.VISIBLE, activity.fullScreen.getVisibility());
        assertSame(activity.player, activity.fullScreen.getChildAt(0));
        assertEquals(View.GONE, activity.superRecyclerView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.player.findViewById(R.id.app_video_bottom_box).getLayoutParams().width);

        // Portrait hides fullScreen and puts the player back into the slot of the page that
        // played, page 1.
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(portrait);
        assertEquals(View.GONE, activity.fullScreen.getVisibility());
        assertSame(activity.player, slot.getChildAt(0));
    }

    @Test
    public void pagerScreenReloadReplacesItsPages() {
        // A tap before the pull lets the player sit in an old page; after the reload rebuilds
        // viewList with 2 pages, a tap on the new page 0 must still place the player in that
        // page's slot.
        VideoScenucSpotListActivity3 activity = open(VideoScenucSpotListActivity3.class, null).get();
        activity.viewList.get(0).performClick();
        refresh(activity.swipe_01);
        assertEquals(2, activity.viewList.size());
        View page0 = activity.viewList.get(0);
        page0.performClick();
        assertSame(activity.player, ((ViewGroup) page0.findViewById(R.id.adapter_super_video)).getChildAt(0));
    }

    @Test
    public void rotationWithNothingPlayedOrLoadedLeavesFullScreenEmpty() {
        // Rotating before anything played shows fullScreen empty, since no player has been placed
        // in it.
        VideoScenucSpotListActivity3 activity = open(VideoScenucSpotListActivity3.class, null).get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        assertEquals(View.VISIBLE, activity.fullScreen.getVisibility());
        assertEquals(0, activity.fullScreen.getChildCount());

        // With no area code nothing loads, and a landscape then portrait turn must still hide
        // fullScreen without throwing.
        SpUtils.getInstance().putString("LoginKeys_areacode", "");
        VideoScenucSpotListActivity3 empty = open(VideoScenucSpotListActivity3.class, null).get();
        empty.onConfigurationChanged(landscape);
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        empty.onConfigurationChanged(portrait);
        assertEquals(View.GONE, empty.fullScreen.getVisibility());
    }
}
