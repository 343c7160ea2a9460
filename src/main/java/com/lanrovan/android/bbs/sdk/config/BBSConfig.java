/*
 * Declares an empty class, with no fields, methods or behavior.
 */
package com.lanrovan.android.bbs.sdk.config;

public class BBSConfig {
}
