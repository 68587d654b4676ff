/*
 * Wires HomeTestActivity to its layout: each view is looked up by id, cast where a type is needed
 * and stored in the activity's public fields. The six clickable views get debouncing listeners
 * that call the matching activity method, and their views are kept so unbind can detach those
 * listeners. unbind nulls every field it set and may run only once.
 */
package com.cytebex.movesx.ui.home_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.widgets.PathAnimView;
import com.google.android.gms.maps.MapView;

/**
 * Holds the target until unbind so that a second unbind can be detected.
 */
public class HomeTestActivity_ViewBinding implements Unbinder {
  private HomeTestActivity target;

  private View startBtnView;
  private View showBtnView;
  private View cleanBtnView;
  private View calendarView;
  private View snapshotBtnView;
  private View storyLineBtnView;

  @UiThread
  public HomeTestActivity_ViewBinding(HomeTestActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTestActivity_ViewBinding(final HomeTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so each of these
    // views must exist in the layout.
    target.btnLay = Utils.findRequiredView(source, R.id.btn_lay, "field 'btnLay'");
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'startBtn' and method 'onStartBtnClicked'");
    target.startBtn = Utils.castView(view, R.id.btn_start, "field 'startBtn'", Button.class);
    startBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_line, "field 'showBtn' and method 'onShowBtnClicked'");
    target.showBtn = Utils.castView(view, R.id.btn_show_line, "field 'showBtn'", Button.class);
    showBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'cleanBtn' and method 'onCleanBtnClicked'");
    target.cleanBtn = Utils.castView(view, R.id.btn_clean, "field 'cleanBtn'", Button.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCleanBtnClicked();
      }
    });
    // These views are bound to fields only and get no listeners.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTextView'", TextView.class);
    target.stepnumView = Utils.findRequiredViewAsType(source, R.id.stepnum, "field 'stepnumView'", TextView.class);
    target.activityTransition = Utils.findRequiredViewAsType(source, R.id.activityTransition, "field 'activityTransition'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.loadView = Utils.findRequiredView(source, R.id.home_upload_data, "field 'loadView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.calendar1, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.calendar, "field 'calendatView' and method 'onCalendarClicked'");
    target.calendatView = Utils.castView(view, R.id.calendar, "field 'calendatView'", ImageView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCalendarClicked();
      }
    });
    target.pathAnimView = Utils.findRequiredViewAsType(source, R.id.pathAnimView, "field 'pathAnimView'", PathAnimView.class);
    // The snapshot and story-line buttons get only listeners; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_snapshot, "method 'onSnapShotClicked'");
    snapshotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSnapShotClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_story_line, "method 'onStoryLine'");
    storyLineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStoryLine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTestActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLay = null;
    target.startBtn = null;
    target.showBtn = null;
    target.cleanBtn = null;
    target.locationTextView = null;
    target.stepnumView = null;
    target.activityTransition = null;
    target.mMapView = null;
    target.loadView = null;
    target.imageView = null;
    target.calendatView = null;
    target.pathAnimView = null;

    // Detaching the listeners drops their references to the activity held through the listener
    // objects.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    showBtnView.setOnClickListener(null);
    showBtnView = null;
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    snapshotBtnView.setOnClickListener(null);
    snapshotBtnView = null;
    storyLineBtnView.setOnClickListener(null);
    storyLineBtnView = null;
  }
}
