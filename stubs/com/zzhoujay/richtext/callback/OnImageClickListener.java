/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which is not served: a tap on an image
 * of the text, with the sources of all its images and the tapped one's position.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
