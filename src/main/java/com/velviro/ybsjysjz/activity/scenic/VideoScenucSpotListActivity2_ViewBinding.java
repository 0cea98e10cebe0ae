/*
 * Generated view binding for VideoScenucSpotListActivity2. The constructor looks up the list, the
 * refresh layout and the search box by id, stores them in the activity's fields, and wires iv_back
 * to onViewClicked. unbind reverses this once and throws if it is called a second time.
 */
package com.velviro.ybsjysjz.activity.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviro.ybsjysjz.R;

public class VideoScenucSpotListActivity2_ViewBinding implements Unbinder {
  public VideoScenucSpotListActivity2 target;

  public View backView;

  @UiThread
  public VideoScenucSpotListActivity2_ViewBinding(final VideoScenucSpotListActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field name, when the id is missing or the view has
    // another type.
    target.rv_01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv_01'", RecyclerView.class);
    target.swipe_01 = Utils.findRequiredViewAsType(source, R.id.swipe_01, "field 'swipe_01'", SwipeRefreshLayout.class);
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.et_01, "field 'et_01'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoScenucSpotListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_01 = null;
    target.swipe_01 = null;
    target.et_01 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
