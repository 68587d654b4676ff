/*
 * Binds the summary holder's first view and routes its clicks to onWalkView. The view is stored
 * both in the holder and in this object's own field, because unbind nulls the holder's field first
 * and still needs a reference to remove the click listener. DebouncingOnClickListener drops taps
 * that arrive too soon after the last one.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineSummaryHolder_ViewBinding implements Unbinder {
  private StoryLineSummaryHolder target;

  private View walkView;

  @UiThread
  public StoryLineSummaryHolder_ViewBinding(final StoryLineSummaryHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_storyline_summary_first, "field 'walkView' and method 'onWalkView'");
    target.walkView = view;
    walkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalkView();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StoryLineSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walkView = null;

    walkView.setOnClickListener(null);
    walkView = null;
  }
}
