/*
 * Extends the three-tile binding with the fourth tile. The parent constructor binds the first
 * three tiles; then this one finds, casts and stores fourView and sends its debounced clicks to
 * onFourView. unbind clears this level first, then hands on to the parent so that every tile is
 * released.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.widgets.TypeLinearLayout;

public class StoryLineSummaryFourHolder_ViewBinding extends StoryLineSummaryThreeHolder_ViewBinding {
  /**
   * Separate from the parent's private target, so each level checks and clears its own reference.
   */
  private StoryLineSummaryFourHolder target;

  private View fourClickView;

  @UiThread
  public StoryLineSummaryFourHolder_ViewBinding(final StoryLineSummaryFourHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent, and the cast below throws if the view is not a TypeLinearLayout.
    View fourView = Utils.findRequiredView(source, R.id.item_storyline_summary_four, "field 'fourView' and method 'onFourView'");
    target.fourView = Utils.castView(fourView, R.id.item_storyline_summary_four, "field 'fourView'", TypeLinearLayout.class);
    fourClickView = fourView;
    fourView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFourView();
      }
    });
  }

  @Override
  public void unbind() {
    StoryLineSummaryFourHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fourView = null;

    fourClickView.setOnClickListener(null);
    fourClickView = null;

    super.unbind();
  }
}
