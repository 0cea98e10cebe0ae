package com.velviro.ybsjysjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.velviro.ybsjysjz.activity.GuideActivity;
import com.velviro.ybsjysjz.activity.MainActivityWeb;

import common.framework.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WebShellTest extends AppTestCase {

    @Test
    public void firstStartShowsGuideThenProtocolAndAgreeAsksLocation() {
        MainActivityWeb web = Robolectric.buildActivity(MainActivityWeb.class).setup().get();
        Intent guideIntent = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        shadowOf(web).receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_agree).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse((Boolean) SpUtils.getInstance().get("LoginKeys_FirstEntry", true));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
    }
}
