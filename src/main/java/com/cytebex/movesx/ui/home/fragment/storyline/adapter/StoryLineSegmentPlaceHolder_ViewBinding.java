/*
 * Wires a place row holder to its layout. It finds each required view by id, stores it in the
 * holder's fields and routes clicks on the text area to onDetailClicked through a debounced
 * listener. unbind reverses this by clearing the fields and the listener. It may run only once per
 * binding; a second call throws IllegalStateException.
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

public class StoryLineSegmentPlaceHolder_ViewBinding implements Unbinder {
  private StoryLineSegmentPlaceHolder target;

  private View txtLayView;

  @UiThread
  public StoryLineSegmentPlaceHolder_ViewBinding(final StoryLineSegmentPlaceHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout, so a layout
    // without these views cannot be bound.
    target.bottomView = Utils.findRequiredView(source, R.id.item_storyline_place_bottom, "field 'bottomView'");
    target.placeLineView = Utils.findRequiredView(source, R.id.item_storyline_place_line, "field 'placeLineView'");
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_time, "field 'timeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_image, "field 'imageView'", ImageView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_address, "field 'addressView'", TextView.class);
    target.timeLongView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_timelong, "field 'timeLongView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_storyline_place_txt_lay, "method 'onDetailClicked'");
    // Kept so that unbind can remove the listener, since the local reference is gone once the
    // constructor returns.
    txtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDetailClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any second call fail the check above.
    StoryLineSegmentPlaceHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bottomView = null;
    target.placeLineView = null;
    target.timeView = null;
    target.imageView = null;
    target.addressView = null;
    target.timeLongView = null;

    txtLayView.setOnClickListener(null);
    txtLayView = null;
  }
}
