package com.lanrovan.android.afuchaapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrovan.android.afuchaapp.bean.TabBarBean;

import java.util.ArrayList;

/**
 * Serves each page's fragment and title from tabs by position. tabs must be set before the pager
 * asks for getCount.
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

    protected MyFragmentPagerAdapter() {
        super(null);
    }
}
