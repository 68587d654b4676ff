/*
 * Adds the third tile to the two-tile binding. After the parent constructor has bound the earlier
 * tiles, it finds, casts and stores thiedView and routes its debounced clicks to onThirdView.
 * unbind releases this tile's field and listener and then calls the parent's unbind.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.widgets.TypeLinearLayout;

public class StoryLineSummaryThreeHolder_ViewBinding extends StoryLineSummaryTwoHolder_ViewBinding {
  private StoryLineSummaryThreeHolder target;

  private View thirdClickView;

  @UiThread
  public StoryLineSummaryThreeHolder_ViewBinding(final StoryLineSummaryThreeHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View thiedView = Utils.findRequiredView(source, R.id.item_storyline_summary_third, "field 'thiedView' and method 'onThirdView'");
    target.thiedView = Utils.castView(thiedView, R.id.item_storyline_summary_third, "field 'thiedView'", TypeLinearLayout.class);
    // Held in a field so that unbind can detach the listener later.
    thirdClickView = thiedView;
    thiedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onThirdView();
      }
    });
  }

  @Override
  public void unbind() {
    StoryLineSummaryThreeHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.thiedView = null;

    thirdClickView.setOnClickListener(null);
    thirdClickView = null;

    // Called last, after this level is cleared; a second unbind throws above before it reaches the
    // parent.
    super.unbind();
  }
}
