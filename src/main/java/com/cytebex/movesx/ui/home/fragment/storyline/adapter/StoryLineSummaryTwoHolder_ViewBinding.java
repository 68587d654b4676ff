/*
 * Binds the second summary card of StoryLineSummaryTwoHolder. The super constructor runs first and
 * binds the parent holder's views. This class then finds the required card container, casts it
 * into secodeView and routes its clicks to onSecond. unbind clears this class's own references and
 * listener before letting the parent clear its own.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.widgets.TypeLinearLayout;

public class StoryLineSummaryTwoHolder_ViewBinding extends StoryLineSummaryHolder_ViewBinding {
    private StoryLineSummaryTwoHolder target;

    private View secodeClickView;

    @UiThread
    public StoryLineSummaryTwoHolder_ViewBinding(final StoryLineSummaryTwoHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.item_storyline_summary_second, "field 'secodeView' and method 'onSecond'");
        target.secodeView = Utils.castView(view, R.id.item_storyline_summary_second, "field 'secodeView'", TypeLinearLayout.class);
        // The clicked view is kept so unbind can detach the listener even after target.secodeView
        // has been cleared.
        secodeClickView = view;
        // The debouncing listener ignores rapid repeat taps, so onSecond runs once per distinct
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecond();
            }
        });
    }

    @Override
    public void unbind() {
        StoryLineSummaryTwoHolder target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.secodeView = null;

        secodeClickView.setOnClickListener(null);
        secodeClickView = null;

        // The parent is unbound last, after this subclass has released its own view.
        super.unbind();
    }
}
