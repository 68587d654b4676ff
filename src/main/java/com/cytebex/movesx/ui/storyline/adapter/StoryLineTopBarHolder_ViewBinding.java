/*
 * Binds the top bar holder. The time and year text views go into the holder's fields, while the
 * calendar and settings views are only looked up to attach debouncing click listeners that call
 * onCalendarClicked and onSettingClicked. Those two views are kept in this object's own fields,
 * since the holder has no field for them and unbind must reach them to remove the listeners.
 * unbind clears the holder reference and its two fields, then detaches both listeners; a second
 * call throws because the target is already null.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineTopBarHolder_ViewBinding implements Unbinder {
  private StoryLineTopBarHolder target;

  private View calendarView;

  private View settingView;

  @UiThread
  public StoryLineTopBarHolder_ViewBinding(final StoryLineTopBarHolder target, View source) {
    this.target = target;

    View view;
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_topbar_time, "field 'timeView'", TextView.class);
    target.yearView = Utils.findRequiredViewAsType(source, R.id.item_storyline_topbar_year, "field 'yearView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_storyline_topbar_calendar, "method 'onCalendarClicked'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_storyline_topbar_setting, "method 'onSettingClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StoryLineTopBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.yearView = null;

    calendarView.setOnClickListener(null);
    calendarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
