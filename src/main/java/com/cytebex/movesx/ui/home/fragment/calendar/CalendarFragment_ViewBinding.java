/*
 * Connects CalendarFragment to its layout. The constructor looks up each view in the given root,
 * stores it in the fragment's field and attaches click listeners for the previous, next and close
 * controls; unbind reverses all of this. The root must contain every id used here, and unbind may
 * run only once.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.haibin.calendarview.CalendarView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  private View previousClickView;
  private View nextClickView;
  private View closeClickView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from source, naming the field or method in its
    // message.
    target.newCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_calendarView, "field 'newCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.calendar_previous_img, "field 'previousView' and method 'onPreviousClick'");
    target.previousView = view;
    previousClickView = view;
    // Debouncing listeners ignore a click that comes while another debounced click is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_next_img, "field 'nextView' and method 'onNextClick'");
    target.nextView = view;
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.currentMonthView = Utils.findRequiredViewAsType(source, R.id.calendar_current_month, "field 'currentMonthView'", TextView.class);
    target.mainLayout = Utils.findRequiredView(source, R.id.calendar_main_layout, "field 'mainLayout'");
    // The close control has no field in the fragment; only closeClickView keeps it, so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.calendar_top_close, "method 'onCloseClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCalendarView = null;
    target.previousView = null;
    target.nextView = null;
    target.currentMonthView = null;
    target.mainLayout = null;

    // Removing the listeners means the views no longer reference the fragment through them.
    previousClickView.setOnClickListener(null);
    previousClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
