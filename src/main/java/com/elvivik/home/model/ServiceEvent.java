/*
 * Event object carrying a single integer id, set at construction. The field is public, so it can
 * also change later.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class ServiceEvent {

    // ---------------------- field BEGIN ---------------------

    public int id;

    // ---------------------- fields END ----------------------

    // ----------------------- inits BEGIN --------------------

    public ServiceEvent(int id) {
        this.id = id;
    }

    // ---------------------- inits END -----------------------

}
