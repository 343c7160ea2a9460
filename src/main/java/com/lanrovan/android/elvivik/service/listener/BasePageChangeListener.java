/*
 * Gives every ViewPager page-change callback an empty body, so subclasses override only the
 * callbacks they need, and their super calls do nothing.
 */
package com.lanrovan.android.elvivik.service.listener;

import android.support.v4.view.ViewPager;

public class BasePageChangeListener implements ViewPager.OnPageChangeListener{

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    @Override
    public void onPageSelected(int position){
    }

    @Override
    public void onPageScrollStateChanged(int state){
    }
}
