/*
 * Binds StoryLineMapActivity's MapView field and back-button click, and undoes both on unbind. The
 * one-argument constructor looks up views under the activity's decor view. The click goes through
 * DebouncingOnClickListener to onBackClicked. unbind nulls mMapView and detaches the listener. It
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.cytebex.movesx.ui.map.storyline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.google.android.gms.maps.MapView;

public class StoryLineMapActivity_ViewBinding implements Unbinder {
  private StoryLineMapActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View storylinemapBackView;

  @UiThread
  public StoryLineMapActivity_ViewBinding(StoryLineMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryLineMapActivity_ViewBinding(final StoryLineMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.storylinemap_mapview, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.storylinemap_back, "method 'onBackClicked'");
    storylinemapBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryLineMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    storylinemapBackView.setOnClickListener(null);
    storylinemapBackView = null;
  }
}
