// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): BitmapDescriptor, a marker icon. It keeps the bitmap or the drawable resource id it was
// made from; the two getters are host-side only (not members of the real library).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Host side only: the bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Host side only: the resource id given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
