/*
 * Debug hook for the application; init does nothing with its argument.
 */
package com.lanrovan.android.afuchaapp;

import android.app.Application;

public class DebugTool {

    public static void init(Application context){
    }
}
