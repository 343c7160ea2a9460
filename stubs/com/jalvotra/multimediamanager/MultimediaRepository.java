/*
 * Stand-in for the maker's multimedia manager (com.jalvotra.multimediamanager), which is not
 * served: it keeps the application its media pickers and caches would work in.
 */
package com.jalvotra.multimediamanager;

import android.app.Application;

public class MultimediaRepository {
    private static Application application;

    public static void init(Application application) {
        MultimediaRepository.application = application;
    }
}
