/*
 * Event carrying a final boxed id, which may be null; @Keep preserves its shape.
 */
package com.lanrovan.android.afuchaapp.event;

import android.support.annotation.Keep;

@Keep
public class ServiceEvent {
    public final Integer id;

    public ServiceEvent(Integer id) {
        this.id = id;
    }
}
