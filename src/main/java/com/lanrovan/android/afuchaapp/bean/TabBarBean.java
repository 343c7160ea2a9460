/*
 * Title and fragment pair; MyFragmentPagerAdapter reads both for each page position.
 */
package com.lanrovan.android.afuchaapp.bean;

import android.support.v4.app.Fragment;

public class TabBarBean {


    public String title;

    public Fragment fragment;

}
