/*
 * Wires the place holder's views by resource id. The constructor finds each required view, checks
 * its type (three TextViews and one ImageView) and stores it in the holder's package-visible
 * field. It fails if any view is missing or has another type. ButterKnife.bind in the holder's
 * constructor runs it. unbind clears the holder reference first and then the four fields, so a
 * second call finds no target and throws.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineSegmentPlaceHolder_ViewBinding implements Unbinder {
  private StoryLineSegmentPlaceHolder target;

  @UiThread
  public StoryLineSegmentPlaceHolder_ViewBinding(StoryLineSegmentPlaceHolder target, View source) {
    this.target = target;

    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_time, "field 'timeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_image, "field 'imageView'", ImageView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_address, "field 'addressView'", TextView.class);
    target.timeLongView = Utils.findRequiredViewAsType(source, R.id.item_storyline_place_timelong, "field 'timeLongView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoryLineSegmentPlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.imageView = null;
    target.addressView = null;
    target.timeLongView = null;
  }
}
