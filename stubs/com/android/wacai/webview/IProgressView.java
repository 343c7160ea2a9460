/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a page-load progress view that a middleware puts into the page's progress slot.
 */
package com.android.wacai.webview;

import android.view.View;

public interface IProgressView {
    void onProgressChanged(int newProgress);

    void show();

    void hide();

    View getView();
}
