/*
 * Stand-in for the maker's multimedia manager (com.jalvotra.multimediamanager), which is not
 * served. Its media pickers and caches are not part of this build, so init keeps nothing.
 */
package com.jalvotra.multimediamanager;

import android.app.Application;

public class MultimediaRepository {
    public static void init(Application application) {
    }
}
