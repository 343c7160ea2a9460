package com.lanrovan.android.neutron.lifecycle;

import rx.Observable;

/**
 * A gate that every route passes at each stage. The route goes on once the observable emits; an
 * error (a NeutronError reaches the route's callbacks) stops it.
 */
public interface INeutronLifecycle {
    Observable<String> onLifecycle(NeutronContext context);
}
