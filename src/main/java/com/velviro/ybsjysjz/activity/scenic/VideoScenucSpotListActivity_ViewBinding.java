/*
 * Binds eleven views of a VideoScenucSpotListActivity from source into its fields and routes
 * iv_back clicks, debounced, to onViewClicked. Each lookup fails with an error naming the field if
 * the id is missing or the view has another type. unbind reverses both steps and throws when run a
 * second time.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviro.ybsjysjz.R;

public class VideoScenucSpotListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind; the check in unbind treats null as the already-cleared marker.
   */
  public VideoScenucSpotListActivity target;

  /**
   * Held only so that unbind can detach the listener it set.
   */
  public View viewIvBack;

  @UiThread
  public VideoScenucSpotListActivity_ViewBinding(final VideoScenucSpotListActivity target, View source) {
    this.target = target;

    View view;
    target.rb_01 = Utils.findRequiredViewAsType(source, R.id.rb_01, "field 'rb_01'", RadioButton.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", ImageView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.vp_01 = Utils.findRequiredViewAsType(source, R.id.vp_01, "field 'vp_01'", ViewPager.class);
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.et_01, "field 'et_01'", EditText.class);
    target.rv_01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv_01'", RecyclerView.class);
    target.swipe_01 = Utils.findRequiredViewAsType(source, R.id.swipe_01, "field 'swipe_01'", SwipeRefreshLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
    // Bound as a LinearLayout despite its recycleview-style id; a view of any other type under
    // this id makes binding fail.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recycle_super_video_recycleview, "field 'superRecyclerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // doClick runs once for each debounced click and passes the clicked view through.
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
    VideoScenucSpotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    target.rb_01 = null;
    target.tv_02 = null;
    target.tv_05 = null;
    target.iv_01 = null;
    target.tv_01 = null;
    target.vp_01 = null;
    target.et_01 = null;
    target.rv_01 = null;
    target.swipe_01 = null;
    target.fullScreen = null;
    target.superRecyclerView = null;

    // Unhooking the listener removes its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
