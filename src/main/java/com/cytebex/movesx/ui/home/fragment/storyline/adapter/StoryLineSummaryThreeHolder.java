/*
 * Third level of the summary holder chain: adds a third tappable tile to the two handled by
 * StoryLineSummaryTwoHolder. setData passes the first two summaries up and then fills this tile.
 * Each tap plays the spring and moves the tile to its next face through the shared changeViewUi
 * rules.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.widgets.TypeLinearLayout;

public class StoryLineSummaryThreeHolder extends StoryLineSummaryTwoHolder {

    @BindView(R.id.item_storyline_summary_third)
    public TypeLinearLayout thiedView;

    private SummaryModel mthiedSummary;
    /**
     * Tap count for the third tile alone; taps on other tiles leave it unchanged.
     */
    private int mthiedClickStatus = 0;
    public ImageView thiedImgView;
    public TextView thiedNumView;
    public TextView thiedDescView;

    public StoryLineSummaryThreeHolder(@NonNull View itemView, Context context, SystemModel systemModel) {
        super(itemView, context, systemModel);
        // Fills thiedView, which the findById lookups below search inside, so it must come first.
        ButterKnife.bind(this, itemView);
        thiedImgView = ButterKnife.findById(thiedView, R.id.item_storyline_summary_type_img);
        thiedNumView = ButterKnife.findById(thiedView, R.id.item_storyline_summary_type_num);
        thiedDescView = ButterKnife.findById(thiedView, R.id.item_storyline_summary_type_desc);

    }

    @OnClick({R.id.item_storyline_summary_third})
    public void onThirdView() {
        setViewClickAnimation(thiedView);
        mthiedClickStatus++;
        changeViewUi(mthiedSummary, thiedView, thiedImgView, thiedNumView, thiedDescView, mthiedClickStatus);
    }


    /**
     * Tiles are filled in order: the first two through the parent, then this one. A null
     * thirdSummary shows the fallback walking tile.
     */
    public void setData(SummaryModel firstSummary, SummaryModel secondSummary, SummaryModel thirdSummary) {
        super.setData(firstSummary, secondSummary);
        this.mthiedSummary = thirdSummary;

        setLinearLayoutPadding(thiedView, mthiedSummary);
        changeViewUi(mthiedSummary, thiedView, thiedImgView, thiedNumView, thiedDescView, mthiedClickStatus);
    }

}
