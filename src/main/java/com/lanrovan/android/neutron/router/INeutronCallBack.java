/*
 * Gets a route's outcome: the result text, or a NeutronError.
 */
package com.lanrovan.android.neutron.router;

public interface INeutronCallBack {
    void onDone(String result);

    void onError(NeutronError error);
}
