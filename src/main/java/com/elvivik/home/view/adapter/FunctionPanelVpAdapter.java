/*
 * Pages through a fixed list of prebuilt views, each view serving as its own page key.
 * instantiateItem adds and returns the view, isViewFromObject compares identity, and destroyItem
 * removes the same view.
 */
package com.elvivik.home.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FunctionPanelVpAdapter extends PagerAdapter {

    private List<View> views;

    public FunctionPanelVpAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 inserts the page before any other child of the container.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
