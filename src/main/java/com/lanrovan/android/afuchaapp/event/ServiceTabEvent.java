/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.lanrovan.android.afuchaapp.event;

import android.support.annotation.Keep;

@Keep
public class ServiceTabEvent {
}
