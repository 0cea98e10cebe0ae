/*
 * Connects a VideoScenucSpotListActivity3 to six views found in source, failing if an id is
 * missing or has the wrong type. It sends iv_back clicks, debounced, to the activity's
 * onViewClicked. unbind nulls those fields and the listener, and it throws if called a second
 * time.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviro.ybsjysjz.R;

public class VideoScenucSpotListActivity3_ViewBinding implements Unbinder {
  public VideoScenucSpotListActivity3 target;

  public View viewIvBack;

  @UiThread
  public VideoScenucSpotListActivity3_ViewBinding(final VideoScenucSpotListActivity3 target, View source) {
    this.target = target;

    View view;
    target.rv_01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv_01'", RecyclerView.class);
    target.vp_01 = Utils.findRequiredViewAsType(source, R.id.vp_01, "field 'vp_01'", ViewPager.class);
    target.swipe_01 = Utils.findRequiredViewAsType(source, R.id.swipe_01, "field 'swipe_01'", SwipeRefreshLayout.class);
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.et_01, "field 'et_01'", EditText.class);
    // The full_screen id fills the fullScreen field, so here the field name and the id differ.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
    // The act_recycle_super_video_recycleview id is bound as a LinearLayout, so the layout must
    // put that id on a LinearLayout or binding fails.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recycle_super_video_recycleview, "field 'superRecyclerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScenucSpotListActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rv_01 = null;
    target.vp_01 = null;
    target.swipe_01 = null;
    target.et_01 = null;
    target.fullScreen = null;
    target.superRecyclerView = null;

    viewIvBack.setOnClickListener(null);
    // This releases the last reference the binding holds to the layout.
    viewIvBack = null;
  }
}
