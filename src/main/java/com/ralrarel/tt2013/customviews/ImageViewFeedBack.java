/*
 * Draws the theme's selectableItemBackground drawable over the image, so the view shows press and
 * focus feedback on top of its picture. The constructor resolves the drawable and registers the
 * view as its callback. The overrides keep the drawable's state, hotspot and bounds in step with
 * the view and draw it after the image.
 */
package com.ralrarel.tt2013.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewFeedBack extends ImageView {

    private Drawable selectableBackground;

    public ImageViewFeedBack(Context context) {
        this(context, null);
    }

    public ImageViewFeedBack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewFeedBack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Resolved from the view's theme; if the theme defines none, the field stays null and
        // every override skips it.
        TypedArray typedArray =
                getContext().obtainStyledAttributes(new int[]{ android.R.attr.selectableItemBackground });
        selectableBackground = typedArray.getDrawable(0);
        // As callback, the view receives the drawable's redraw requests, which verifyDrawable then
        // accepts.
        if (selectableBackground != null)
            selectableBackground.setCallback(this);
        typedArray.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the image so the feedback lies on top of it.
        super.dispatchDraw(canvas);
        if (selectableBackground != null)
            selectableBackground.draw(canvas);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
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
        // A drawable's bounds start empty, so without this it would draw nothing; here it covers
        // the whole view.
        if (selectableBackground != null)
            selectableBackground.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (who == selectableBackground);
    }

}
