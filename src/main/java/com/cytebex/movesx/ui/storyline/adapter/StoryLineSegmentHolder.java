/*
 * Holds the segments header row, which shows only its inflated layout; the adapter binds no data
 * to it.
 */
package com.cytebex.movesx.ui.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StoryLineSegmentHolder extends RecyclerView.ViewHolder {

    public StoryLineSegmentHolder(@NonNull View itemView) {
        super(itemView);
    }
}
