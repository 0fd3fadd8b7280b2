// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): UiSettings, the map's user interface switches; only the zoom controls are kept.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        // The flag is only stored; no zoom buttons are actually shown or hidden.
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
