/*
 * Shows a single campsite on a small map with one pin and zoom controls turned off. newInstance
 * stores the CampsiteItem under CampsiteDetailFragment's argument key, onCreate reads it back, and
 * onCreateView places the marker and the camera. CampsiteDetailFragment embeds it as a child map.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.CampsiteItem;

public class CampsiteMapSingleFragment extends SupportMapFragment {

    private CampsiteItem campsite;

    /**
     * The framework re-creates the fragment through this constructor; the campsite then comes back
     * from the arguments Bundle.
     */
    public CampsiteMapSingleFragment() {
    }

    public static Fragment newInstance(CampsiteItem campsiteItem) {
        Fragment fragment = new CampsiteMapSingleFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CampsiteDetailFragment.ARG_CAMPSITE, campsiteItem);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        getMap().getUiSettings().setZoomControlsEnabled(false);

        // campsite is only set in onCreate(), which must have run before the view is created.
        LatLng latLng = new LatLng(campsite.getLatitude(), campsite.getLongitude());

        getMap().getUiSettings().setZoomControlsEnabled(false);
        // The pin uses the pin_active drawable and carries the campsite title as its marker title.
        getMap().addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_active))
                .title(campsite.getTitle()));
        // The camera is centered slightly north of the campsite
        getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(campsite.getLatitude() + 9e-4, campsite.getLongitude()),
                15));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the item under the same key that newInstance wrote it with.
        campsite = (CampsiteItem) getArguments().get(CampsiteDetailFragment.ARG_CAMPSITE);
    }


}
