/*
 * Wires AboutActivity's annotated fields and click handlers to views in the activity's window. The
 * constructor looks up each required view by id, stores the title, policy, build and version views
 * on the target, and attaches click listeners that call onPolicyClicked and onBackClicked. unbind
 * reverses this. The two clicked views are kept here so their listeners can be removed later.
 */
package com.cytebex.movesx.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View policyClickView;
  private View backClickView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    View view;
    // A required lookup throws when the id is absent, and the quoted text names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.about_policy, "field 'policyView' and method 'onPolicyClicked'");
    target.policyView = view;
    policyClickView = view;
    // The debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClicked();
      }
    });
    target.buildView = Utils.findRequiredView(source, R.id.about_build_title, "field 'buildView'");
    target.versionView = Utils.findRequiredView(source, R.id.setting_version, "field 'versionView'");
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
    AboutActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.policyView = null;
    target.buildView = null;
    target.versionView = null;

    policyClickView.setOnClickListener(null);
    policyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
