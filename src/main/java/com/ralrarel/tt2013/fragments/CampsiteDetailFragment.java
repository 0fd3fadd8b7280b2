/*
 * Shows one campsite's details. newInstance stores a CampsiteItem as a Parcelable argument and
 * onCreate reads it back. onCreateView then writes it into nine text views and hands it to a
 * nested single-campsite map. The arguments Bundle keeps the item when the framework re-creates
 * the fragment, which a plain setter would not.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.CampsiteItem;

public class CampsiteDetailFragment extends Fragment {

    /**
     * CampsiteMapSingleFragment reads its campsite under this same key.
     */
    static final String ARG_CAMPSITE = "CAMPSITE";

    TextView titleView;

    TextView subtitleView;

    TextView tentsView;

    TextView caravansView;

    TextView pitchesView;

    TextView telephoneView;

    TextView emailView;

    TextView websiteView;

    TextView descriptionView;

    private CampsiteItem campsiteItem;

    public static Fragment newInstance(CampsiteItem campsiteItem) {
        Fragment fragment = new CampsiteDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_CAMPSITE, campsiteItem);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Android re-creates fragments through this no-argument constructor, so all state has to come
     * from the arguments Bundle.
     */
    public CampsiteDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campsite_detail, container, false);
        ButterKnife.inject(this, view);

        // campsiteItem is only set in onCreate(), which must have run first; if it has not, every setText
        // below throws NullPointerException.
        titleView.setText(campsiteItem.getTitle());
        subtitleView.setText(campsiteItem.getLocation());
        tentsView.setText(campsiteItem.getTents());
        caravansView.setText(campsiteItem.getCaravans());
        pitchesView.setText(campsiteItem.getPitches());
        telephoneView.setText(campsiteItem.getTelephone());
        emailView.setText(campsiteItem.getEmail());
        websiteView.setText(campsiteItem.getWebsite());
        descriptionView.setText(campsiteItem.getContent());

        // The map is added through the child fragment manager, so it lives inside this fragment.
        // R.id.map must be a container in fragment_campsite_detail, and replace removes any map
        // already there when the view is rebuilt.
        getChildFragmentManager().beginTransaction().replace(R.id.map, CampsiteMapSingleFragment.newInstance(campsiteItem)).commit();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was built without newInstance, and the get
        // call here would then throw.
        campsiteItem = (CampsiteItem) getArguments().get(ARG_CAMPSITE);
    }
}
