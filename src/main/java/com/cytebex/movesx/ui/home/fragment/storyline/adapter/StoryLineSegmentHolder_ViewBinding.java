/*
 * Connects the segments header holder's two text fields to views looked up by id in the row, and
 * clears those fields again on unbind.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineSegmentHolder_ViewBinding implements Unbinder {
  private StoryLineSegmentHolder target;

  @UiThread
  public StoryLineSegmentHolder_ViewBinding(StoryLineSegmentHolder target, View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws if the id is missing or the view is not a
    // TextView, naming the field in the message.
    target.totalDistanceView = Utils.findRequiredViewAsType(source, R.id.item_storyline_segment_total_distance, "field 'totalDistanceView'", TextView.class);
    target.distanceUnitView = Utils.findRequiredViewAsType(source, R.id.item_storyline_segment_distance_unit, "field 'distanceUnitView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryLineSegmentHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalDistanceView = null;
    target.distanceUnitView = null;
  }
}
