// Stand-in for the Google Maps Android API utility library (marker clustering on top of the Play
// services map, not available here): DefaultClusterRenderer puts the clusters that ClusterManager
// hands it on the map, replacing the markers it rendered before. A cluster of two or more items
// becomes one marker at the cluster's position, prepared by onBeforeClusterRendered (by default
// titled with the item count); a single item becomes its own marker at the item's position,
// prepared by onBeforeClusterItemRendered. Subclasses override the two hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final Map<Marker, T> markerItems = new HashMap<Marker, T>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<Marker, Cluster<T>>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called by ClusterManager.cluster(): removes the old markers and renders the clusters. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : markerItems.keySet()) {
            marker.remove();
        }
        for (Marker marker : markerClusters.keySet()) {
            marker.remove();
        }
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            // Two items already make a cluster marker here; the real renderer shows small clusters
            // as their separate items.
            if (cluster.getSize() > 1) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                markerClusters.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    markerItems.put(map.addMarker(options), item);
                }
            }
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        // The count goes in the title, whereas the real renderer draws it into the marker's icon.
        markerOptions.title(String.valueOf(cluster.getSize()));
    }

    /** The item a marker was rendered for, or null when the marker is not a single item's. */
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    /** The cluster a marker was rendered for, or null when the marker is not a cluster's. */
    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }
}
