package com.lanrovan.android.agreement;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable range drawn without the link underline; its colour comes from the spans beside it.
 */
public abstract class NoLineClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
