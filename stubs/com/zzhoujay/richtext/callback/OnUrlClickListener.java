/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which is not served: a tap on a link of
 * the text; true when the tap was handled.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
