// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): CameraPosition, the camera's target and zoom as handed to the camera-change listener.
package com.google.android.gms.maps.model;

/**
 * It lacks the real class's tilt and bearing fields.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
