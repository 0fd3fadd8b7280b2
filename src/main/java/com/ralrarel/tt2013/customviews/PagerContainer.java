/*
 * Hosts a ViewPager as its first child and turns any touch on the container into a touch on the
 * pager, so gestures anywhere in the container move the pages. It sets itself as the pager's page
 * change listener and forwards each callback to the listener given through
 * setOnPageChangeListener, repainting while pages move. Child clipping is off so the pager can
 * draw outside its own bounds.
 */
package com.ralrarel.tt2013.customviews;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //Disable clipping of children
        setClipChildren(false);

        //Draw through a software layer on API 11 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    boolean	scrolling	= false;

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Each forwarded callback calls pageListener directly, so setOnPageChangeListener must run
        // before the pager reports any page event.
        pageListener.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraw while the pager is not idle
        if (scrolling) {
            invalidate();
        }
        pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /*
     * Listener that receives the page callbacks forwarded by this container.
     */

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state but idle, that is dragging or settling, counts as scrolling.
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
        pageListener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onFinishInflate() {
        try {
            // A missing first child, or one that is not a ViewPager, raises an exception here,
            // which is rethrown as IllegalStateException.
            pager = ((ViewPager) getChildAt(0));
            pager.setOnPageChangeListener(this);
        } catch (Exception ex) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    private Point	center		= new Point();
    private Point	touchOffset	= new Point();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A 720 by 400 container gives a center of (360, 200).
        center.x = w / 2;
        center.y = h / 2;
    }

    /*
     * Touches on the container are moved so they land on the center of the pager.
     */

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down event records its point; later events of the gesture reuse that
                // offset.
                touchOffset.x = (int) ev.getX();
                touchOffset.y = (int) ev.getY();
                break;
        }

        // With center (360, 200) and a down at (100, 50), every event shifts by (260, 150). The
        // down lands on (360, 200), and a move to (130, 50) becomes (390, 200), so the finger's
        // motion is kept.
        ev.offsetLocation(center.x - touchOffset.x, center.y - touchOffset.y);
        return pager.dispatchTouchEvent(ev);
    }
}
