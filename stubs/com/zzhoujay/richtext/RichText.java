/*
 * Stand-in for the rich-text library com.zzhoujay.richtext, which is not served: HTML text into a
 * TextView through android.text.Html, with link and image taps reported to their listeners.
 * Images are not fetched: an <img> shows as Html's placeholder and is tappable, so the image
 * options (cache, size fixing, scale type) are taken as given and change nothing here.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichText {
    private final String html;
    private OnImageClickListener imageClickListener;
    private OnUrlClickListener urlClickListener;
    private boolean clickable;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Where fetched images would be cached; nothing is fetched here. */
    public static void initCacheDir(File cacheDir) {
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText resetSize(boolean resetSize) {
        return this;
    }

    public RichText cache(CacheType cacheType) {
        return this;
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    /** Whether links and images take taps at all. */
    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        if (clickable) {
            for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (urlClickListener != null) {
                            urlClickListener.urlClicked(span.getURL());
                        }
                    }
                });
            }
            final List<String> images = new ArrayList<>();
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final int position = images.size();
                images.add(span.getSource());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (imageClickListener != null) {
                            imageClickListener.imageClicked(images, position);
                        }
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private static void replace(SpannableStringBuilder text, Object span, Object by) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        text.removeSpan(span);
        text.setSpan(by, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
