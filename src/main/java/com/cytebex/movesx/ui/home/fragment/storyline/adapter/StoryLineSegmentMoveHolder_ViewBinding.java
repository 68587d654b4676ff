/*
 * Connects the move row holder's fields to views in its layout and sends taps on the text area to
 * onDetailClicked. unbind undoes both, so the holder no longer refers to the views.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineSegmentMoveHolder_ViewBinding implements Unbinder {
  private StoryLineSegmentMoveHolder target;

  /**
   * Kept so that unbind can remove the click listener set up here.
   */
  private View txtLayView;

  @UiThread
  public StoryLineSegmentMoveHolder_ViewBinding(final StoryLineSegmentMoveHolder target, View source) {
    this.target = target;

    target.bottomView = Utils.findRequiredView(source, R.id.item_storyline_move_bottom, "field 'bottomView'");
    target.placeLineView = Utils.findRequiredView(source, R.id.item_storyline_move_line, "field 'placeLineView'");
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_time, "field 'timeView'", TextView.class);
    target.typeLineView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_type_line, "field 'typeLineView'", TextView.class);
    target.typeImgView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_type_img, "field 'typeImgView'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_type, "field 'typeView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.item_storyline_move_desc, "field 'descView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_storyline_move_txt_lay, "method 'onDetailClicked'");
    txtLayView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onDetailClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryLineSegmentMoveHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;
    target.placeLineView = null;
    target.timeView = null;
    target.typeLineView = null;
    target.typeImgView = null;
    target.typeView = null;
    target.descView = null;

    // Removing the listener drops its reference to the holder before the view reference itself is
    // cleared.
    txtLayView.setOnClickListener(null);
    txtLayView = null;
  }
}
