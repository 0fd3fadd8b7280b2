// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): SupportMapFragment, a support-library fragment (android.support.v4.app.Fragment) that
// shows a GoogleMap. Its view is a plain View; the map exists from construction, so getMap() is
// never null.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank View is returned, with no map drawn; the real fragment's view renders the map.
        View view = new View(inflater.getContext());
        map.setView(view);
        return view;
    }

    public GoogleMap getMap() {
        return map;
    }
}
