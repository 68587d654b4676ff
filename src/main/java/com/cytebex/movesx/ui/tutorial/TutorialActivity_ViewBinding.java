/*
 * ButterKnife binding for TutorialActivity. It finds the required ViewPager under the decor view,
 * or under a given root, and assigns it to the target's vp field. unbind nulls both that field and
 * the stored target, and throws IllegalStateException if called again.
 */
package com.cytebex.movesx.ui.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // Assigns the protected field directly, which works because this class shares the activity's
    // package.
    target.vp = Utils.findRequiredViewAsType(source, R.id.tut_viewpager, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
