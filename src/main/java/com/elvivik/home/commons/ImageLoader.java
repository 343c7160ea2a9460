/*
 * Contract for loading a possibly null URL into an ImageView, with an optional placeholder.
 */
package com.elvivik.home.commons;

import android.support.annotation.Nullable;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(ImageView view, @Nullable String url, @Nullable Object defaultPlace);
}
