/*
 * Shows two summary cards in one list row. The parent StoryLineSummaryHolder handles the first
 * card, and this class adds the second. The constructor binds the second card's container and then
 * finds its image, number and description views inside it. setData gives the first model to the
 * parent, then pads and renders the second card. Each tap on the second card plays the click
 * animation, bumps a per-holder counter and re-renders the card with that counter.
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

public class StoryLineSummaryTwoHolder extends StoryLineSummaryHolder {

    @BindView(R.id.item_storyline_summary_second)
    public TypeLinearLayout secodeView;
    public ImageView secodeImgView;
    public TextView secodeNumView;
    public TextView secodeDescView;
    private SummaryModel mSecodeSummary;
    /**
     * Starts at 0 and is only ever incremented, in onSecond. setData does not reset it, so a
     * holder that is rebound keeps its earlier tap count.
     */
    private int mSecodeClickStatus = 0;

    public StoryLineSummaryTwoHolder(@NonNull View itemView, Context context, SystemModel systemModel) {
        super(itemView, context, systemModel);
        ButterKnife.bind(this, itemView);

        // These lookups must follow ButterKnife.bind, because secodeView is null until the bind
        // fills it. They search only inside the second card, so the same child ids in the first
        // card are not picked up.
        secodeImgView = ButterKnife.findById(secodeView, R.id.item_storyline_summary_type_img);
        secodeNumView = ButterKnife.findById(secodeView, R.id.item_storyline_summary_type_num);
        secodeDescView = ButterKnife.findById(secodeView, R.id.item_storyline_summary_type_desc);
    }

    @OnClick(R.id.item_storyline_summary_second)
    public void onSecond() {
        setViewClickAnimation(secodeView);
        // The counter is incremented before rendering, so the first tap passes 1 to changeViewUi.
        mSecodeClickStatus++;
        changeViewUi(mSecodeSummary, secodeView, secodeImgView, secodeNumView, secodeDescView, mSecodeClickStatus);
    }

    public void setData(SummaryModel firstModel, SummaryModel secondSummary) {
        super.setData(firstModel);
        mSecodeSummary = secondSummary;
        // Padding and rendering both read mSecodeSummary, so it has to be assigned first.
        setLinearLayoutPadding(secodeView, mSecodeSummary);

        changeViewUi(mSecodeSummary, secodeView, secodeImgView, secodeNumView, secodeDescView, mSecodeClickStatus);
    }
}
