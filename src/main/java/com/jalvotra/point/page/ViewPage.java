/*
 * Records a page's start and end as user actions through PointSDK.saveAction, each storing the
 * page name and starting an upload.
 */
package com.jalvotra.point.page;

import com.jalvotra.point.PointSDK;

/** Page views, stored as user actions. */
public class ViewPage {
    public static final String PAGE_START = "page_start";
    public static final String PAGE_END = "page_end";

    public static void onPageStart(String pageName) {
        PointSDK.saveAction(PAGE_START, pageName);
    }

    public static void onPageEnd(String pageName) {
        PointSDK.saveAction(PAGE_END, pageName);
    }
}
