/*
 * Shows the course on a map centred on ApiParamsProvider.MAP_CENTER. Through showCorner it keeps
 * at most one marker, for the selected corner. Each call removes the previous marker, adds a new
 * one, and animates the camera so the marker sits above the centre of the screen.
 */
package com.ralrarel.tt2013.fragments;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrarel.tt2013.models.Corner;
import com.ralrarel.tt2013.provider.ApiParamsProvider;

public class CourseMapFragment extends SupportMapFragment {

    private Marker marker;

    public CourseMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // getMap() can be null when the map is not available yet, so setup is skipped in that
        // case.
        if (getMap() != null) {
            getMap().getUiSettings().setZoomControlsEnabled(false);
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(ApiParamsProvider.MAP_CENTER, 9));
        }
        return view;

    }

    public void showCorner(Corner corner) {
        // Removing the old marker first keeps only one corner marker on the map at a time.
        if (marker != null) {
            marker.remove(); // we remove the marker
            marker = null;
        }
        LatLng latLng = corner.getLatlong();

        GoogleMap map = getMap();
        if (map != null) {
            // we prepare for the marker to be shown close to the top side of the screen
            marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(corner.getTitle()));

            // The camera target is the point 150 pixels below the marker on screen, so after the
            // move the marker ends up 150 pixels above the centre. For example, a marker at y=400
            // gives a target at y=550.
            Point markerPoint = map.getProjection().toScreenLocation(latLng);
            markerPoint.set(markerPoint.x, markerPoint.y + 150);

            map.animateCamera(CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(markerPoint)));


        }

    }
}
