/*
 * Minimal view contract: shows an error text and reports whether the view is still usable.
 */
package com.elvivik.home.fragment.mvp;

public interface BaseView {
    /**错误**/
    void showError(String message);
    /**view是否有效**/
    boolean isActive();
}
