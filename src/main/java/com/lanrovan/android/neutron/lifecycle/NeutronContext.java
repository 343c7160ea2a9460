/*
 * Carries one route through the lifecycle stages; the same mutable instance goes to every gate,
 * with lifecycleType naming the current stage.
 */
package com.lanrovan.android.neutron.lifecycle;

import android.app.Activity;

import com.lanrovan.android.neutron.router.IBundle;

/** One route as it passes the lifecycle stages. */
public class NeutronContext {

    public enum LifecycleType {
        BEFORE_NEUTRON,
        BEFORE_TARGET,
        AFTER_TARGET,
        AFTER_NEUTRON
    }

    public String source;
    public Activity activity;
    public LifecycleType lifecycleType;
    public String sourceId;
    public String targetCode;
    public IBundle bundle;
    public Object result;
}
