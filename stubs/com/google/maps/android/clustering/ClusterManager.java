// Stand-in for the Google Maps Android API utility library (marker clustering on top of the Play
// services map, not available here): ClusterManager keeps the items, groups them on cluster()
// (items at the very same position form one cluster; every other item is a cluster of its own)
// and hands the groups to its renderer, which puts them on the map as markers. It is set on the
// map as the camera-change, marker-click and info-window-click listener: a zoom change clusters
// again, a marker click is left to the map (so the info window shows), and a click on an item's
// info window reaches the OnClusterItemInfoWindowClickListener with that item.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private final List<T> items = new ArrayList<T>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;
    private float clusteredZoom;
    private final GoogleMap map;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<T>(context, map, this);
        // Starting from the current zoom means a first camera change without a zoom change does
        // not cluster; the real manager clusters on its first camera change.
        this.clusteredZoom = map.getCameraPosition().zoom;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void addItem(T item) {
        items.add(item);
    }

    /**
     * Clustering and rendering happen at once on the calling thread, whereas the real manager does
     * both in the background, so here the markers exist as soon as this returns.
     */
    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        Map<LatLng, List<T>> byPosition = new LinkedHashMap<LatLng, List<T>>();
        for (T item : items) {
            List<T> group = byPosition.get(item.getPosition());
            if (group == null) {
                group = new ArrayList<T>();
                byPosition.put(item.getPosition(), group);
            }
            group.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<Cluster<T>>();
        for (Map.Entry<LatLng, List<T>> entry : byPosition.entrySet()) {
            clusters.add(new PositionCluster<T>(entry.getKey(), entry.getValue()));
        }
        renderer.onClustersChanged(clusters);
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && onClusterItemInfoWindowClickListener != null) {
            onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    private static class PositionCluster<T extends ClusterItem> implements Cluster<T> {

        private final LatLng position;
        private final List<T> items;

        PositionCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
