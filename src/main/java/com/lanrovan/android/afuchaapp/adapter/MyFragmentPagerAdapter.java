/*
 * The list is held by reference rather than copied, so its current size is the page count, and a
 * position at or beyond that size makes get throw IndexOutOfBoundsException.
 */
package com.lanrovan.android.afuchaapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrovan.android.afuchaapp.bean.TabBarBean;

import java.util.ArrayList;

/**
 * Serves each page's fragment and title from the tabs it is built with, by position.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<TabBarBean> tabs;
    @Override
    public Fragment getItem(int position) {

        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {

        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabs.get(position).title;
    }

    /**
     * Protected, so only subclasses or code in this package can construct it.
     */
    protected MyFragmentPagerAdapter(FragmentManager fm, ArrayList<TabBarBean> tabs) {
        super(fm);
        this.tabs = tabs;
    }
}
