/*
 * Renders HTML content into a TextView with the RichText library and caches the loaded images.
 * Tapping an image opens a preview of that image, and tapping a link is passed to the caller's
 * listener.
 */
package com.elvivik.home.utils;

import android.util.Log;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

public class RichTextProvider {

    public static void setRichText(final TextView textView, String content, OnUrlClickListener listener) {
        RichText.fromHtml(content)
                .autoFix(false)
                .resetSize(false)
                .cache(CacheType.all)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> list, int pos) {
                        ImagePreview.getInstance().setContext(textView.getContext())
                                .setImage(list.get(pos))
                                .start();
                        Log.d("elvivik", "pic click 0" + list.get(pos));
                    }
                })
                .urlClick(listener)
                .scaleType(ImageHolder.ScaleType.center_crop)
                .clickable(true)
                .into(textView);
    }
}
