/*
 * Resolves a colour resource through ContextCompat, taking the resource id before the context.
 */
package com.lanrovan.android.bbs.lib.noprofession.system;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class BBSResourcesCompat {

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
