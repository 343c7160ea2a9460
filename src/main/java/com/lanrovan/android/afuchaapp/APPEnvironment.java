/*
 * Holds process-wide mutable settings: the base URL and a debug switch.
 */
package com.lanrovan.android.afuchaapp;

public class APPEnvironment {

    public static String baseUrl = "https://www.app-host.example";

    public static boolean debugEnabled = false;
}
