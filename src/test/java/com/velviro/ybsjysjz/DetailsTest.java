/*
 * Checks the detail screens for events and guides: what they show after loading from the per-test
 * server, liking, refused likes, back navigation with the caller's position, unknown items,
 * offline use and map navigation. Each test opens a screen with open, which passes a guid and the
 * position 2 and then waits for all requests. The tests then read views or inspect started intents
 * and results through Robolectric shadows. Some tests edit server.data before or after opening to
 * steer the replies.
 */
package com.velviro.ybsjysjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonArray;
import com.velviro.ybsjysjz.activity.base.BaseActivity;
import com.velviro.ybsjysjz.activity.message.MessageDetailsActivity;
import com.velviro.ybsjysjz.activity.message.MessageDetailsActivity2;
import com.velviro.ybsjysjz.activity.method.MethodDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

public class DetailsTest extends AppTestCase {

    /**
     * Builds the activity with the guid and posion extras and runs it to resumed, then settles so
     * the details reply has been answered and applied before any assertion.
     */
    static <T extends Activity> T open(Class<T> type, String guid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("guid", guid).putExtra("posion", 2);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The m1 record fills the text fields, the like and view counts, the web page URL and the two
     * banner images; after settle the loading dialog must be closed.
     */
    @Test
    public void eventDetailShowsEverythingAndCountsTheView() {
        MessageDetailsActivity activity = open(MessageDetailsActivity.class, "m1");
        assertEquals("正定古城灯会", text(activity, R.id.tv_02));
        assertEquals("节庆活动", text(activity, R.id.tv_05));
        assertEquals("12 人点赞", text(activity, R.id.rb_01));
        assertEquals("正定县", text(activity, R.id.tv_03));
        assertEquals("参与时间：2027-02-12", text(activity, R.id.tv_04));
        assertEquals("举办单位：正定县文旅局", text(activity, R.id.tv_07));
        assertEquals("古城灯会，持续十天", text(activity, R.id.tv_11).trim());
        assertEquals("101 人浏览", text(activity, R.id.tv_06));
        assertEquals("https://portal.example/h5/message/m1.html", shadowOf(activity.web_01).getLastLoadedUrl());
        assertEquals(Arrays.asList("https://portal.example/upload/images/m1a.jpg", "https://portal.example/upload/images/m1b.jpg"),
                activity.banner.images);
        assertEquals("元宵灯会", activity.banner.titleView.getText().toString());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void likingAnEventShowsTheNewCount() {
        MessageDetailsActivity activity = open(MessageDetailsActivity.class, "m1");
        // The new count of 13 appears only after settle has run the like request and handled its
        // reply.
        activity.rb_01.performClick();
        settle();
        assertEquals("13 人点赞", text(activity, R.id.rb_01));
    }

    @Test
    public void refusedLikeShowsTheServerMessage() {
        // All three screens load first, and only then are the messages and methods arrays emptied.
        // Loading succeeds, but each like then finds nothing, so the server's message is toasted
        // and the label must stay as it was.
        BaseActivity[] screens = {open(MessageDetailsActivity.class, "m1"), open(MessageDetailsActivity2.class, "m2"),
                open(MethodDetailsActivity.class, "g1")};
        server.data.add("messages", new JsonArray());
        server.data.add("methods", new JsonArray());
        for (BaseActivity activity : screens) {
            String label = text(activity, R.id.rb_01);
            activity.findViewById(R.id.rb_01).performClick();
            settle();
            assertEquals("未找到该内容", toast());
            assertEquals(label, text(activity, R.id.rb_01));
        }
    }

    @Test
    public void backAndBackIconReturnThePosition() {
        for (BaseActivity activity : new BaseActivity[]{open(MessageDetailsActivity.class, "m1"), open(MethodDetailsActivity.class, "g1")}) {
            activity.onBackPressed();
            // A back press sets result code 1191 and returns the posion extra 2 that open passed
            // in.
            assertEquals(1191, shadowOf(activity).getResultCode());
            assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("posion", -1));
        }
        MessageDetailsActivity2 second = open(MessageDetailsActivity2.class, "m2");
        // The second event screen is checked through its back icon instead, which must finish it
        // with the same result.
        second.findViewById(R.id.iv_back).performClick();
        assertTrue(second.isFinishing());
        assertEquals(1191, shadowOf(second).getResultCode());
        assertEquals(2, shadowOf(second).getResultIntent().getIntExtra("posion", -1));
    }

    @Test
    public void unknownGuidShowsTheServerMessage() {
        MessageDetailsActivity activity = open(MessageDetailsActivity.class, "nope");
        assertEquals("未找到该内容", toast());
        // For guid nope nothing is filled in and detailData stays null.
        assertEquals("", text(activity, R.id.tv_02));
        assertNull(activity.detailData);
    }

    @Test
    public void offlineShowsNetErrorWithoutLoadingLayer() {
        // Going offline before opening makes the screen toast net_error, and the loading dialog
        // must not be left showing.
        offline();
        MethodDetailsActivity activity = open(MethodDetailsActivity.class, "g1");
        assertEquals(activity.getString(R.string.net_error), toast());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void secondEventScreenShowsInlineContentAndNavigates() {
        // An activity with a VIEW filter for the scheme that the navigation intent uses is
        // registered, so that intent can resolve to an installed app.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName map = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Map");
        packages.addActivityIfNotPresent(map);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("androidamap");
        packages.addIntentFilterForActivity(map, filter);

        MessageDetailsActivity2 activity = open(MessageDetailsActivity2.class, "m2");
        // This screen renders inline HTML through loadDataWithBaseURL rather than loading a URL.
        assertEquals("<p>研学详情</p>", shadowOf(activity.web_01).getLastLoadDataWithBaseURL().data);
        assertEquals("21 人浏览", text(activity, R.id.tv_06));
        activity.findViewById(R.id.iv_01).performClick();
        // The started intent's data must carry the m2 record's coordinates.
        String navigation = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(navigation, navigation.contains("lat=38.349&lon=113.951"));
    }

    @Test
    public void navigationWithoutCoordinatesDoesNothing() {
        // Blanks the lat of the second messages record before opening, so navigation has no
        // coordinates to use.
        server.data.getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("lat", "");
        MessageDetailsActivity2 activity = open(MessageDetailsActivity2.class, "m2");
        activity.findViewById(R.id.iv_01).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Offline, the details never load, so the icon again starts nothing.
        offline();
        activity = open(MessageDetailsActivity2.class, "m2");
        activity.findViewById(R.id.iv_01).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void methodDetailShowsTitleLikesViewsAndPage() {
        MethodDetailsActivity activity = open(MethodDetailsActivity.class, "g1");
        assertEquals("正定一日游攻略", text(activity, R.id.tv_02));
        assertEquals("7 人点赞", text(activity, R.id.rb_01));
        assertEquals("41 人浏览", text(activity, R.id.tv_06));
        // Guide pages come from a different host than event pages, and liking takes the count from
        // 7 to 8.
        assertEquals("https://service.example/h5/method/g1.html", shadowOf(activity.web_01).getLastLoadedUrl());
        activity.rb_01.performClick();
        settle();
        assertEquals("8 人点赞", text(activity, R.id.rb_01));
    }
}
