/*
 * Fills StoryLineActivity's three annotated view fields by looking each id up in a source view,
 * and unbind sets them back to null.
 */
package com.cytebex.movesx.ui.storyline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;

public class StoryLineActivity_ViewBinding implements Unbinder {
    private StoryLineActivity target;

    @UiThread
    public StoryLineActivity_ViewBinding(StoryLineActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set. In
        // onCreate, ButterKnife.bind runs after setContentView for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoryLineActivity_ViewBinding(StoryLineActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw when an id is missing from the layout, and the quoted
        // field description appears in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.storyline_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.storyline_background_image, "field 'backgroundView'");
        target.mainView = Utils.findRequiredView(source, R.id.storyline_main_lay, "field 'mainView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryLineActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails fast instead of
        // running again on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.backgroundView = null;
        target.mainView = null;
    }
}
