package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.facebook.rebound.b_2;
import com.facebook.rebound.d;
import com.facebook.rebound.e;
import com.facebook.rebound.j;

/**
 * Summary row. Tapping the walk view plays a spring-driven scale animation on it.
 */
public class StoryLineSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_summary_first)
    public View walkView;

    private b_2 mSpringSystem;

    public StoryLineSummaryHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.a(this, itemView);

        mSpringSystem = j.b();
    }

    @OnClick(R.id.item_storyline_summary_first)
    public void onWalkView() {
        // Each tap creates a new spring from the spring system shared by this holder.
        e spring = mSpringSystem.a();
        // spring config values
        spring.a.a = 1.0;
        spring.a.b = 88.0;
        spring.a(new d() {

            @Override
            public void onSpringAtRest(e spring) {
                super.onSpringAtRest(spring);
                spring.c();
                walkView.clearAnimation();
            }

            @Override
            public void onSpringUpdate(e spring) {
                // X and Y get the same value, so the view keeps its aspect ratio while it scales.
                float mCurrentScale = (float) spring.d.a;
                walkView.setScaleX(mCurrentScale);
                walkView.setScaleY(mCurrentScale);
            }
        });
        spring.a(0.8d);
        spring.b(1.0);
    }
}
