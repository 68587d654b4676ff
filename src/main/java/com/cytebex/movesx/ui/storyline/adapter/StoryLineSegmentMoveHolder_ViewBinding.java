/*
 * Wires the move holder's four text views by resource id. ButterKnife.bind in the holder's
 * constructor finds this class by its name and runs its constructor. That constructor looks up
 * each required view, checks that it is a TextView and stores it in the holder's package-visible
 * field; a missing or mistyped view fails at that point. unbind nulls those fields and drops the
 * holder, so a second call throws.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineSegmentMoveHolder_ViewBinding implements Unbinder {
  private StoryLineSegmentMoveHolder target;

  @UiThread
  public StoryLineSegmentMoveHolder_ViewBinding(StoryLineSegmentMoveHolder target, View source) {
    this.target = target;

    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_time, "field 'timeView'", TextView.class);
    target.typeLineView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_type_line, "field 'typeLineView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_type, "field 'typeView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_desc, "field 'descView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoryLineSegmentMoveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.typeLineView = null;
    target.typeView = null;
    target.descView = null;
  }
}
