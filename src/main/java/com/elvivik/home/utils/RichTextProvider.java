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

    /**
     * The listener handles link taps. Images are cached with CacheType.all and shown
     * center-cropped.
     */
    public static void setRichText(final TextView textView, String content, OnUrlClickListener listener) {
        RichText.b(content)
                .c(false)
                .b(false)
                .a(CacheType.all)
                .a(new OnImageClickListener() {
                    @Override
                    public void a(List<String> list, int pos) {
                        // Tapping an image opens a preview of the tapped one, list.get(pos), using
                        // the text view's own context.
                        ImagePreview.a().a(textView.getContext())
                                .a(list.get(pos))
                                .x();
                        Log.d("elvivik", "pic click 0" + list.get(pos));
                    }
                })
                .a(listener)
                .a(ImageHolder.ScaleType.center_crop)
                .a(true)
                .a(textView);
    }
}
