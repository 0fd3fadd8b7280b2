// Stand-in for the Google Maps Android API utility library (marker clustering on top of the Play
// services map, not available here): ClusterItem, an item that ClusterManager places on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
