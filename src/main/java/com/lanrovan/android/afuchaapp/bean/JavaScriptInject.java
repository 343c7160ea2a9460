/*
 * Injection config read from storage by JavaScriptInjectMiddleWare; @Keep preserves the field
 * names Gson maps.
 */
package com.lanrovan.android.afuchaapp.bean;

import android.support.annotation.Keep;

@Keep
public class JavaScriptInject {
    public String jScript;
    public String cScript;
    public String cityId;
}
