/*
 * Lists campsites in a ListView and opens the detail screen for a tapped row. The fragment owns
 * the campsites list, and onCreateView builds the adapter on that same list object, so
 * addCampsites only appends and tells the adapter to redraw. addCampsites needs onCreateView to
 * have run first, because adapter is null until then.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.CampSiteDetailActivity;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.CampsiteListAdapter;
import com.ralrarel.tt2013.models.CampsiteItem;

import java.util.ArrayList;
import java.util.List;

public class CampsiteListFragment extends Fragment {

    ListView listView;

    private CampsiteListAdapter adapter;

    private List<CampsiteItem> campsites = new ArrayList<CampsiteItem>();

    public static Fragment newInstance() {
        return new CampsiteListFragment();
    }

    public void openCampsiteDetail(int position) {
        // The position comes straight from the row click and indexes campsites, the list the
        // adapter was built on.
        startActivity(CampSiteDetailActivity.newIntent(getActivity(), campsites.get(position)));
    }

    public void addCampsites(List<CampsiteItem> items) {
        campsites.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campsite_list, container, false);
        ButterKnife.inject(this, view);

        adapter = new CampsiteListAdapter(getActivity(), campsites);
        listView.setAdapter(adapter);
        return view;
    }


}
