/*
 * Single no-argument callback that MineItemView runs when its root row is clicked.
 */
package com.lanrovan.android.elvivik.mine.listener;

public interface MineItemClickListener {

    void onItemClick();
}
