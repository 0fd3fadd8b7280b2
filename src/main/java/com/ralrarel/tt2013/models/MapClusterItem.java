/*
 * Adapts a CampsiteItem for the Maps clustering library, fixing its position once, at
 * construction, from the campsite's parsed coordinates.
 */
package com.ralrarel.tt2013.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MapClusterItem implements ClusterItem {

    private final LatLng mPosition;
    private CampsiteItem mCampsiteItem;


    /**
     * Coordinates are parsed here, so bad latitude or longitude text fails at construction rather
     * than when the position is read.
     */
    public MapClusterItem(CampsiteItem campsiteItem) {
        mPosition = new LatLng(campsiteItem.getLatitude(), campsiteItem.getLongitude());
        mCampsiteItem = campsiteItem;
    }

    public CampsiteItem getCampsiteItem() {
        return mCampsiteItem;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
