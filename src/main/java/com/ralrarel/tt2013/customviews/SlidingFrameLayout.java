/*
 * Moves the layout vertically by a fraction of its own height. When asked before layout, it waits
 * for the first pre-draw pass, when the height is known, to apply the stored fraction.
 */
package com.ralrarel.tt2013.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SlidingFrameLayout extends FrameLayout {

    public SlidingFrameLayout(Context context) {
        super(context);
    }

    public SlidingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    float yFraction = 0;

    public float getYFraction() {
        return this.yFraction;
    }

    ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;
        // A height of zero means the fraction cannot be turned into pixels yet.
        if (getHeight() == 0) {
            // Not laid out yet: apply the fraction once the height is known
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs once. It reapplies the
                        // latest stored fraction, so several calls before layout end with the last
                        // value.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setYFraction(SlidingFrameLayout.this.yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
            return;
        }

        // A height of 400 and a fraction of 0.5 move the layout 200 pixels down; -1 moves it a
        // full height up.
        float translationY = getHeight() * yFraction;
        setTranslationY(translationY);
    }
}
