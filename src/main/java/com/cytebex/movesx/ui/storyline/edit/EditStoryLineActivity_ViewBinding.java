/*
 * ButterKnife binding for EditStoryLineActivity. The one-argument constructor searches under the
 * window's decor view and assigns the required RecyclerView to the target's field. unbind clears
 * that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.cytebex.movesx.ui.storyline.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class EditStoryLineActivity_ViewBinding implements Unbinder {
  private EditStoryLineActivity target;

  @UiThread
  public EditStoryLineActivity_ViewBinding(EditStoryLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStoryLineActivity_ViewBinding(EditStoryLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, and the
    // quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.storyline_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoryLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes any later unbind hit the guard above.
    this.target = null;

    target.recyclerView = null;
  }
}
