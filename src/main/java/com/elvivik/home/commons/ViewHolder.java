/*
 * RecyclerView holder base whose subclasses fill their item view from one DATA item in onBind.
 */
package com.elvivik.home.commons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

   public abstract void onBind(DATA data);
}
