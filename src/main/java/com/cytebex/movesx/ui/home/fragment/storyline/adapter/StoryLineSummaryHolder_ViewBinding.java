/*
 * Connects the first summary tile to its holder. It finds the view by id, casts it to
 * TypeLinearLayout, stores it in firstView and sends debounced clicks to onFirstView. Subclass
 * bindings run this constructor first and reach this unbind last; a second unbind throws
 * IllegalStateException.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.widgets.TypeLinearLayout;

public class StoryLineSummaryHolder_ViewBinding implements Unbinder {
  private StoryLineSummaryHolder target;

  private View firstClickView;

  @UiThread
  public StoryLineSummaryHolder_ViewBinding(final StoryLineSummaryHolder target, View source) {
    this.target = target;

    View firstView = Utils.findRequiredView(source, R.id.item_storyline_summary_first, "field 'firstView' and method 'onFirstView'");
    // The cast throws, naming the field, if the view with this id is not a TypeLinearLayout.
    target.firstView = Utils.castView(firstView, R.id.item_storyline_summary_first, "field 'firstView'", TypeLinearLayout.class);
    firstClickView = firstView;
    firstView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFirstView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryLineSummaryHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.firstView = null;

    firstClickView.setOnClickListener(null);
    // After this the binding holds no view references.
    firstClickView = null;
  }
}
