/*
 * Keeps a process-wide list of lifecycle gates and chains them, in registration order, into one
 * observable per route stage.
 */
package com.lanrovan.android.neutron.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;

public class NeutronLifecycleManager {
    private static final List<INeutronLifecycle> lifecycles = new CopyOnWriteArrayList<>();

    public static void register(INeutronLifecycle lifecycle) {
        lifecycles.add(lifecycle);
    }

    /** Runs the registered lifecycles in order, each once the one before has emitted. */
    public static Observable<String> dispatch(final NeutronContext context) {
        Observable<String> stages = Observable.just(context.lifecycleType.name());
        for (final INeutronLifecycle lifecycle : lifecycles) {
            // The upstream value is dropped; each emission of a gate runs the next gate once, and
            // an error skips the rest.
            stages = stages.flatMap(value -> lifecycle.onLifecycle(context));
        }
        return stages;
    }
}
