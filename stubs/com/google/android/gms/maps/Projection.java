// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): Projection, between map coordinates and screen pixels. This one is a plain linear
// projection around the camera target at the camera zoom: 256 * 2^zoom pixels for 360 degrees,
// the same scale for latitude and longitude, y growing downward, and the camera target at the
// centre of the viewport. It is a snapshot of the camera when GoogleMap.getProjection was called.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final LatLng target;
    private final double pixelsPerDegree;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.pixelsPerDegree = 256 * Math.pow(2, zoom) / 360;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double x = width / 2.0 + (location.longitude - target.longitude) * pixelsPerDegree;
        // Latitude is scaled linearly here, while the real Projection uses Web Mercator, so points
        // far from the equator land on other pixels.
        double y = height / 2.0 - (location.latitude - target.latitude) * pixelsPerDegree;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double longitude = target.longitude + (point.x - width / 2.0) / pixelsPerDegree;
        double latitude = target.latitude - (point.y - height / 2.0) / pixelsPerDegree;
        return new LatLng(latitude, longitude);
    }
}
