/*
 * Finds four of MainActivity's view fields by id in the source view, and routes clicks on
 * rb_nearby, rb_area and rb_shoppingcar to its onViewClicked through debouncing listeners. The
 * clicked views are kept only so that unbind can detach their listeners. unbind nulls the four
 * fields and those references, and it throws on a second call.
 */
package com.velviro.ybsjysjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviro.ybsjysjz.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View viewRbNearby;

  public View viewRbArea;

  public View viewRbShoppingcar;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    // rb_home and rb_checked are bound as fields only, with no click listener; clicks on them do
    // not reach onViewClicked through this class.
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_checked = Utils.findRequiredViewAsType(source, R.id.rb_checked, "field 'rb_checked'", RadioButton.class);
    // The same local view is reused for each of the three buttons, and each one is saved to its
    // own field before being reassigned.
    view = Utils.findRequiredView(source, R.id.rb_nearby, "method 'onViewClicked'");
    viewRbNearby = view;
    // The three buttons share one handler, so onViewClicked must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_area, "method 'onViewClicked'");
    viewRbArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shoppingcar, "method 'onViewClicked'");
    viewRbShoppingcar = view;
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
    MainActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.rg_main = null;
    target.rb_home = null;
    target.rb_checked = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity.
    viewRbNearby.setOnClickListener(null);
    viewRbNearby = null;
    viewRbArea.setOnClickListener(null);
    viewRbArea = null;
    viewRbShoppingcar.setOnClickListener(null);
    viewRbShoppingcar = null;
  }
}
