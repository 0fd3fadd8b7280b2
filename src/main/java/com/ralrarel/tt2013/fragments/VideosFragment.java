/*
 * Shows a grid of channel videos loaded from a URL given by the caller, and opens one when it is
 * tapped. loadVideos scrolls the grid back to the first cell when the grid exists and sends the
 * request, and VideosFeedCallback replaces items with the result. The adapter built in
 * onCreateView reads that same list, so loadVideos may be called before the view exists.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.VideosAdapter;
import com.ralrarel.tt2013.models.ChannelVideoItem;
import com.ralrarel.tt2013.models.VideosFeedReceiver;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

public class VideosFragment extends Fragment {

    public static final String TAG = VideosFragment.class.getSimpleName();

    public static VideosFragment newInstance() {
        VideosFragment videosFragment = new VideosFragment();
        Bundle args = new Bundle();
        videosFragment.setArguments(args);
        return videosFragment;
    }

    GridView gridView;

    VideosAdapter adapter;

    List<ChannelVideoItem> items = new ArrayList<>();

    private Callback<VideosFeedReceiver> feedCallback = new VideosFeedCallback(this);

    void openVideo(int index) {
        // index is the grid position from VideosItemClickListener, and it maps directly to items
        // because the adapter is built on this list.
        ChannelVideoItem item = items.get(index);
        Utils.openVideo(getActivity(), item.getUrl());
    }

    public void loadVideos(String url) {

        // gridView is null before onCreateView and after reset, and in that case only the request
        // is sent.
        if (gridView != null) {
            gridView.setSelection(0);
        }

        NetworkManager.getInstance().loadVideos(feedCallback, url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        ButterKnife.inject(this, view);

        // VideosFeedCallback calls notifyDataSetChanged on this once it exists; items that arrived
        // before it are shown from the start.
        adapter = new VideosAdapter(getActivity(), items);
        // Items that arrived before the view existed are shown from the start through this
        // adapter.
        gridView.setAdapter(adapter);

        return view;
    }
}
