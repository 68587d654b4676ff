/*
 * Fourth level of the summary holder chain: adds one more tappable summary tile on top of the
 * three handled by StoryLineSummaryThreeHolder. setData fills the parent's three tiles first and
 * then this one. Each tap on the tile plays the scale spring and moves it to its next face, using
 * the parent's rules for color, icon, number and unit.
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

public class StoryLineSummaryFourHolder extends StoryLineSummaryThreeHolder {

    @BindView(R.id.item_storyline_summary_four)
    public TypeLinearLayout fourView;

    private SummaryModel mfourSummary;
    /**
     * Counts taps on this tile only and picks which face changeViewUi shows; setData does not
     * reset it.
     */
    private int mfourClickStatus = 0;

    public ImageView fourImgView;
    public TextView fourNumView;
    public TextView fourDescView;

    public StoryLineSummaryFourHolder(@NonNull View itemView, Context context, SystemModel systemModel) {
        super(itemView, context, systemModel);
        // Must run before the findById lookups below, which search inside fourView.
        ButterKnife.bind(this, itemView);
        fourImgView = ButterKnife.findById(fourView, R.id.item_storyline_summary_type_img);
        fourNumView = ButterKnife.findById(fourView, R.id.item_storyline_summary_type_num);
        fourDescView = ButterKnife.findById(fourView, R.id.item_storyline_summary_type_desc);
    }


    @OnClick({R.id.item_storyline_summary_four})
    public void onFourView() {
        setViewClickAnimation(fourView);
        mfourClickStatus++;
        // Uses the summary from the last setData. Before any setData it is null, and the tile
        // shows the fallback walking look with "0".
        changeViewUi(mfourSummary, fourView, fourImgView, fourNumView, fourDescView, mfourClickStatus);
    }


    public void setData(SummaryModel firstSummary, SummaryModel secondSummary, SummaryModel thirdSummary, SummaryModel fourSummary) {
        super.setData(firstSummary, secondSummary, thirdSummary);
        // Stored so later taps can redraw this tile without another setData.
        this.mfourSummary = fourSummary;

        setLinearLayoutPadding(fourView, mfourSummary);
        changeViewUi(mfourSummary, fourView, fourImgView, fourNumView, fourDescView, mfourClickStatus);
    }
}
