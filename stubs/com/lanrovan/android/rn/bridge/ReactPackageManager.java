/*
 * Stand-in for the maker's React Native host (com.lanrovan.android.rn.bridge), which can't run
 * here: the packages that React Native pages would load.
 */
package com.lanrovan.android.rn.bridge;

import com.facebook.react.ReactPackage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactPackageManager {
    private static final List<ReactPackage> PACKAGES = new CopyOnWriteArrayList<>();

    public static List<ReactPackage> getPackages() {
        return PACKAGES;
    }

    public static void register(ReactPackage reactPackage) {
        PACKAGES.add(reactPackage);
    }
}
