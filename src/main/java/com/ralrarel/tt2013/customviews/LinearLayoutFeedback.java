/*
 * Lays out children like a LinearLayout and draws the theme's selectableItemBackground drawable
 * over them, so a tap anywhere on the layout shows press and ripple feedback above its children.
 * The drawable is resolved once in the constructor and kept final. The overrides pass it the
 * view's state, touch hotspot, size and redraw callback.
 */
package com.ralrarel.tt2013.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutFeedback extends LinearLayout {

    private final Drawable selectableBackground;

    public LinearLayoutFeedback(Context context) {
        this(context, null);
    }

    public LinearLayoutFeedback(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutFeedback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // If the theme has no such attribute the drawable is null, and each override then leaves
        // it alone.
        TypedArray typedArray =
                getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        selectableBackground = typedArray.getDrawable(0);
        if (selectableBackground != null)
            selectableBackground.setCallback(this);
        // The TypedArray is recycled once the drawable has been read from it.
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the feedback drawable is painted above them.
        super.dispatchDraw(canvas);
        if (selectableBackground != null)
            selectableBackground.draw(canvas);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Moves the ripple's origin to the touch point; this callback exists on Lollipop and
        // later.
        if (selectableBackground != null)
            selectableBackground.setHotspot(x, y);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (selectableBackground != null)
            selectableBackground.setState(getDrawableState());
        invalidate();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (selectableBackground != null)
            selectableBackground.jumpToCurrentState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (selectableBackground != null)
            selectableBackground.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (who == selectableBackground);
    }

}
