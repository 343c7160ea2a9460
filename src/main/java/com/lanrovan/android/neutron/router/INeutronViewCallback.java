/*
 * Gets a route's outcome as a Fragment, or a NeutronError.
 */
package com.lanrovan.android.neutron.router;

import android.support.v4.app.Fragment;

public interface INeutronViewCallback {
    void onDone(Fragment fragment);

    void onError(NeutronError error);
}
