/*
 * Connects StoryLineFragment's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each view by id in the given root and assigns it to the fragment, failing
 * if a required view is missing or has the wrong type. unbind sets the same seven fields back to
 * null and may be called only once.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytebex.movesx.R;
import com.google.android.gms.ads.AdView;

public class StoryLineFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private StoryLineFragment target;

    @UiThread
    public StoryLineFragment_ViewBinding(StoryLineFragment target, View source) {
        this.target = target;

        // Each lookup must succeed; if the id is absent, the quoted field name is used in the
        // error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.storyline_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.barView = Utils.findRequiredView(source, R.id.storyline_top_bar, "field 'barView'");
        target.topBarImgView = Utils.findRequiredViewAsType(source, R.id.storyline_top_bar_img, "field 'topBarImgView'", ImageView.class);
        target.topBarTxtView = Utils.findRequiredViewAsType(source, R.id.storyline_top_bar_txt, "field 'topBarTxtView'", TextView.class);
        target.topBarProgressView = Utils.findRequiredView(source, R.id.storyline_top_bar_progress, "field 'topBarProgressView'");
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.loadingContainer = Utils.findRequiredView(source,R.id.loading_container,"field 'loadingContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryLineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding cannot unbind twice.
        this.target = null;

        target.recyclerView = null;
        target.barView = null;
        target.topBarImgView = null;
        target.topBarTxtView = null;
        target.topBarProgressView = null;
        target.mAdView = null;
        target.loadingContainer = null;
    }
}
