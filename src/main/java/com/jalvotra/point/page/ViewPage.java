package com.jalvotra.point.page;

import com.jalvotra.point.PointSDK;

/**
 * Page views: the start and the end of each visit of a page.
 */
public class ViewPage {

    public static void onPageStart(String page) {
        PointSDK.track("page_start_" + page);
    }

    public static void onPageEnd(String page) {
        PointSDK.track("page_end_" + page);
    }
}
