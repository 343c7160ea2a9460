/*
 * Presenter lifecycle contract: start begins work and destroy releases it.
 */
package com.elvivik.home.fragment.mvp;

public interface BasePresenter {
    /**启动**/
    void start();

    /**销毁**/
    void destroy();
}
