/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which is not served: what fetched
 * images are cached as.
 */
package com.zzhoujay.richtext;

public enum CacheType {
    all
}
