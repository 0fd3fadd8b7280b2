/*
 * Shows all campsites as clustered markers on a full map, and opens a campsite's detail screen
 * when its info window is tapped. onCreateView centres the camera, creates the ClusterManager with
 * a custom renderer, and wires it in as the map's camera, marker and info-window click listener.
 * addCampsites wraps each CampsiteItem in a MapClusterItem and re-clusters. The renderer draws
 * single markers with a tent icon chosen by pinned state, and packs the info-window text into each
 * marker's snippet.
 */
package com.ralrarel.tt2013.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.ralrarel.tt2013.CampSiteDetailActivity;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.CampsiteInfoWindowAdapter;
import com.ralrarel.tt2013.models.CampsiteItem;
import com.ralrarel.tt2013.models.MapClusterItem;
import com.ralrarel.tt2013.provider.ApiParamsProvider;

import java.util.List;

public class CampsiteMapFragment extends MapFragment {

    CampsiteInfoWindowAdapter infoWindowAdapter;

    /**
     * Holds every item added through addCampsites. It is created in onCreateView, so it is null
     * before then.
     */
    ClusterManager<MapClusterItem> clusterManager;

    private GoogleMap map;

    public CampsiteMapFragment() {
    }

    /**
     * Calling this before onCreateView throws NullPointerException, since clusterManager is
     * created there. Items are added one by one, and clusterManager.cluster() runs once after the loop.
     */
    public void addCampsites(List<CampsiteItem> items) {
        for (CampsiteItem item : items) {
            clusterManager.addItem(new MapClusterItem(item));
        }
        clusterManager.cluster();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        map = getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(ApiParamsProvider.MAP_CENTER, 9));

        //now it's time for the clusters
        clusterManager = new ClusterManager<MapClusterItem>(getActivity(), map);
        // The renderer's constructor passes clusterManager to its superclass, so the renderer can
        // only be built after the assignment above.
        clusterManager.setRenderer(new CampsiteRenderer(getActivity()));

        // Routing camera changes to the ClusterManager lets it re-cluster as the zoom changes.
        // Marker and info-window clicks go through it so it can report which MapClusterItem was
        // hit.
        map.setOnCameraChangeListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);

        // The adapter is kept in a field because the renderer reads its separator when it builds
        // each marker's snippet.
        infoWindowAdapter = new CampsiteInfoWindowAdapter(getActivity());
        map.setInfoWindowAdapter(infoWindowAdapter);
        map.setOnInfoWindowClickListener(clusterManager);
        clusterManager.setOnClusterItemInfoWindowClickListener(clusterItemClickListener);
        return view;
    }

    @SuppressWarnings("unchecked")
    private ClusterManager.OnClusterItemInfoWindowClickListener<MapClusterItem> clusterItemClickListener =
            new ClusterManager.OnClusterItemInfoWindowClickListener<MapClusterItem>() {

                @Override
                public void onClusterItemInfoWindowClick(MapClusterItem mapClusterItem) {
                    startActivity(CampSiteDetailActivity.newIntent(getActivity(), mapClusterItem.getCampsiteItem()));
                }
            };

    class CampsiteRenderer extends DefaultClusterRenderer<MapClusterItem> {

        private final IconGenerator iconGenerator;

        /**
         * One ImageView is reused for every marker, so each makeIcon call captures whatever image
         * was set on it last.
         */
        private ImageView imageView;
        private final int clusterSize;

        public CampsiteRenderer(Context context) {
            super(context, CampsiteMapFragment.this.getMap(), clusterManager);
            iconGenerator = new IconGenerator(getActivity().getApplicationContext());
            imageView = new ImageView(context);

            // The icon view is a square whose side is the cluster_size dimension, in pixels.
            clusterSize = Math.round(getResources().getDimensionPixelSize(R.dimen.cluster_size));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(clusterSize, clusterSize));
            iconGenerator.setContentView(imageView);
        }

        private int getIconResource(MapClusterItem item) {
            // Pinned campsites get the active tent icon; all others get the inactive one.
            return item.getCampsiteItem().isPinned() ? R.drawable.ic_tent_active : R.drawable.ic_tent_inactive;
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<MapClusterItem> cluster, MarkerOptions markerOptions) {
            // Clusters of several items keep the default rendering.
            super.onBeforeClusterRendered(cluster, markerOptions);
        }

        @Override
        protected void onBeforeClusterItemRendered(MapClusterItem item, MarkerOptions markerOptions) {
            imageView.setImageResource(getIconResource(item));

            //We generate the icon
            Bitmap icon = iconGenerator.makeIcon();
            String title = item.getCampsiteItem().getTitle();
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .title(title);

            // The info window fields are joined with the adapter's separator
            String separator = infoWindowAdapter.getSeparator();
            // The snippet order is title, pitches, tents, caravans. With a separator of "|", a
            // site titled A with 5 pitches, 3 tents and 2 caravans gives "A|5|3|2". The info
            // window adapter has to read the fields in this same order.
            markerOptions.snippet(title + separator
                    + item.getCampsiteItem().getPitches() + separator
                    + item.getCampsiteItem().getTents() + separator
                    + item.getCampsiteItem().getCaravans());
        }
    }

}
