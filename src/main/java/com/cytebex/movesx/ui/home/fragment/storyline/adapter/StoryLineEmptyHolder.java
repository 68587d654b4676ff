/*
 * Holds the trailing filler row; it binds no data, and the adapter resizes its view directly.
 */
package com.cytebex.movesx.ui.home.fragment.storyline.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StoryLineEmptyHolder extends RecyclerView.ViewHolder {

    public StoryLineEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }
}
