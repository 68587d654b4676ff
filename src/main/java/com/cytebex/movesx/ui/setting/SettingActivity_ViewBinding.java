/*
 * Links SettingActivity's fields and click handlers to its layout when the activity calls
 * ButterKnife.bind. The constructor looks up each required view, stores it on the target and wraps
 * each click in a DebouncingOnClickListener that calls the matching handler; unbind undoes both.
 */
package com.cytebex.movesx.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

/**
 * Connects the BindView fields and the OnClick handlers of SettingActivity to views in the layout.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held so unbind can remove their listeners; the back button has no field on the target, so this
   * is its only reference here.
   */
  private View unitClickView;
  private View aboutClickView;
  private View backClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field or method in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_unit, "field 'unitView' and method 'onUnitClicked'");
    target.unitView = view;
    unitClickView = view;
    // The debouncing listener ignores clicks on any bound view until the main thread runs its next
    // posted task, so a fast double tap calls onUnitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'aboutView' and method 'onAboutClicked'");
    target.aboutView = view;
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_nav_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.unitView = null;
    target.aboutView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
