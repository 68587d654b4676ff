/*
 * PagerAdapter over a fixed list of pages that were inflated beforehand. Each page is added to the
 * container when instantiated and removed when destroyed. The View itself is the page key, and
 * isViewFromObject checks it by identity.
 */
package com.cytebex.movesx.ui.tutorial;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    //界面列表
    private List<View> views;

    public GuideViewPagerAdapter (List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        if (views != null){
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inserted at child index 0, and the returned view is the key that is later
        // passed to isViewFromObject and destroyItem.
        container.addView(views.get(position),0);
        return views.get(position);
    }

}
