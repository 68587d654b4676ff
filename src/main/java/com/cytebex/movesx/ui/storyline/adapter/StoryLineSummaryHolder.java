/*
 * Makes the summary row's first view bounce when tapped. The constructor binds the view through
 * ButterKnife, which also routes its clicks to onWalkView, and gives the holder its own Rebound
 * spring system. Each click creates a spring, jumps it to 0.8 and lets it settle at 1.0, copying
 * every intermediate value into the view's X and Y scale.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class StoryLineSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_storyline_summary_first)
    public View walkView;

    private BaseSpringSystem mSpringSystem;

    public StoryLineSummaryHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        mSpringSystem = SpringSystem.create();
    }

    @OnClick(R.id.item_storyline_summary_first)
    public void onWalkView() {
        Spring spring = mSpringSystem.createSpring();
        // spring config values
        spring.getSpringConfig().friction = 1.0;
        spring.getSpringConfig().tension = 88.0;
        spring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringAtRest(Spring spring) {
                super.onSpringAtRest(spring);
                // With friction 1 and tension 88 the spring overshoots 1.0 and oscillates before
                // resting. Destroying it at rest keeps finished springs from piling up in the
                // system.
                spring.destroy();
                walkView.clearAnimation();
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                float mCurrentScale = (float) spring.getCurrentValue();
                walkView.setScaleX(mCurrentScale);
                walkView.setScaleY(mCurrentScale);
            }
        });
        spring.setCurrentValue(0.8d);
        spring.setEndValue(1.0);
    }
}
