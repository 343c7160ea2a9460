/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.soltabex.share;

public class ShareController {
}
