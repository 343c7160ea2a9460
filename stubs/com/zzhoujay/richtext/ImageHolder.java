/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which is not served: how an image
 * fills its place in the text.
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        center_crop
    }
}
