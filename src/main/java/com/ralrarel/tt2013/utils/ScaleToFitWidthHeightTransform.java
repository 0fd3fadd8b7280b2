/*
 * A Picasso transformation that resizes a picture to a fixed width or height. Its key names that
 * target, so cached results for different sizes stay apart.
 */
package com.ralrarel.tt2013.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a picture so that its width, or its height when isHeight, is size, keeping its aspect
 * ratio.
 */
public class ScaleToFitWidthHeightTransform implements Transformation {

    private final int size;
    private final boolean isHeight;

    public ScaleToFitWidthHeightTransform(int size, boolean isHeight) {
        this.size = size;
        this.isHeight = isHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width;
        int height;
        if (isHeight) {
            height = size;
            // For example, a 400×300 source with size 150 as the height gives a width of round(400
            // × 150 / 300) = 200.
            width = Math.round(source.getWidth() * (float) size / source.getHeight());
        } else {
            width = size;
            height = Math.round(source.getHeight() * (float) size / source.getWidth());
        }
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when the size already matches. The
        // source is recycled only when a new bitmap replaced it.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "scaleTo" + (isHeight ? "Height" : "Width") + size;
    }
}
