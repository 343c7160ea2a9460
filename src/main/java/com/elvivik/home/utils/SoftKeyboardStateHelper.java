/*
 * Checks the window's visible frame on every global layout of a root view to decide whether the
 * soft keyboard is up, and calls each registered listener with onShown and the height, or with
 * onHidden. Listeners are called on every layout pass, not only when the state flips, so they can
 * hear the same state many times in a row.
 */
package com.elvivik.home.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private View observedView;
    private int keyboardHeight;

    public SoftKeyboardStateHelper(View activityRootView) {
        observedView = activityRootView;
        // Once registered here, every later global layout of the view tree runs onGlobalLayout.
        observedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = getKeyboardHeight();
        // A gap over a third of the screen height counts as a keyboard. With a 1920 px screen the
        // limit is 640, so a gap of 800 means shown and a gap of 100 means hidden.
        if (keyboardHeight > AdaptScreenUtils.getScreenHeight() / 3) {
            notifyShown(keyboardHeight);
        } else {
            notifyHidden();
        }
    }

    private int getKeyboardHeight() {
        Rect r = new Rect();
        observedView.getWindowVisibleDisplayFrame(r);
        // The strip of the root view below the visible frame's bottom edge is taken as the
        // keyboard. A negative gap is clamped to 0.
        int height = observedView.getRootView().getHeight() - r.bottom;
        return height > 0 ? height : 0;
    }

    public void addListener(SoftKeyboardStateListener softKeyboardStateListener) {
        listeners.add(softKeyboardStateListener);
    }

    private void notifyShown(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        for (SoftKeyboardStateListener l : listeners) {
            // Null entries added through addListener are skipped rather than called.
            if (l != null) {
                l.onShown(keyboardHeight);
            }
        }
    }

    private void notifyHidden() {
        for (SoftKeyboardStateListener l : listeners) {
            if (l != null) {
                l.onHidden();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onShown(int height);

        void onHidden();
    }

}
