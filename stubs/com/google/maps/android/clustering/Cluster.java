// Stand-in for the Google Maps Android API utility library (marker clustering on top of the Play
// services map, not available here): Cluster, a group of items shown as one marker.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
