/*
 * Connects StoryLineTopBarHolder to its layout. It fills the two required text fields and attaches
 * debounced click listeners to the calendar and settings views, which call onCalendarClicked and
 * onSettingClicked. The two clickable views are kept as fields only so that unbind can remove
 * their listeners. unbind may run once and clears every reference it set.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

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

    private View calendarClickView;
    private View settingClickView;

    @UiThread
    public StoryLineTopBarHolder_ViewBinding(final StoryLineTopBarHolder target, View source) {
        this.target = target;

        // Each lookup is required. A missing or wrongly typed view fails here, with the field name
        // in the error.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.item_storyline_topbar_time, "field 'timeView'", TextView.class);
        target.yearView = Utils.findRequiredViewAsType(source, R.id.item_storyline_topbar_year, "field 'yearView'", TextView.class);
        View view;
        // The local view variable is reused for both buttons, so each one is saved in its own
        // field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.item_storyline_topbar_calendar, "method 'onCalendarClicked'");
        calendarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalendarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_storyline_topbar_setting, "method 'onSettingClicked'");
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryLineTopBarHolder target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the holder fields, so the instance counts as unbound from this
        // point on.
        this.target = null;

        target.timeView = null;
        target.yearView = null;

        // Listeners are removed before the references are dropped, so a later tap cannot reach the
        // released holder.
        calendarClickView.setOnClickListener(null);
        calendarClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
    }
}
