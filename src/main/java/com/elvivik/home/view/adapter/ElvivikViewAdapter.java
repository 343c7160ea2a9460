/*
 * Base for adapters that build plain views for ImageLayout, one per list item; a null list counts
 * as zero items.
 */
package com.elvivik.home.view.adapter;

import android.view.View;

import java.util.List;

public abstract class ElvivikViewAdapter<T> {

    private List<T> items;

    public ElvivikViewAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Indexes the list directly, so pos must be below getItemCount.
     */
    public T getItem(int pos) {
        return items.get(pos);
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract View createView(int position);
}
