// Stand-in for the Google Maps Android API utility library (marker helpers on top of the Play
// services map, not available here): IconGenerator draws a content view into a bitmap for a
// marker icon. The view is measured to its LayoutParams width/height when those are set, else to
// its own wrapped size, laid out and drawn into an ARGB_8888 bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class IconGenerator {

    private View contentView;

    /**
     * The context is ignored; the real generator uses it to build a bubble frame around the
     * content, which this one omits.
     */
    public IconGenerator(Context context) {
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public Bitmap makeIcon() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (params != null && params.width >= 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        }
        if (params != null && params.height >= 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        contentView.measure(widthSpec, heightSpec);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
