// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): Marker, a marker placed on a GoogleMap. remove() takes it off its map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    /**
     * Host side only (the real Marker has no public constructor): made by GoogleMap.addMarker,
     * which passes its own marker list so that remove() can take the marker out of it.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        // Values are copied once, and the real Marker's setters, such as setPosition and setTitle,
        // are absent here.
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public void remove() {
        owner.remove(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Host side only (not a member of the real Marker): the icon it was added with, or null. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
