package com.ralrarel.tt2013.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.RiderListAdapter;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.models.RiderFeedReceiver;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.utils.RecyclerItemClickListener;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists riders from the feed. The host activity must implement OnRiderSelectedListener and
 * OnConnectionListener, or onAttach throws a ClassCastException.
 */
public class RidersFragment extends Fragment implements RecyclerItemClickListener.OnItemClickListener {

    /** The class's TAG. */
    private static final String TAG = RidersFragment.class.getSimpleName();

    /** the listener for when a rider is selected. */
    OnRiderSelectedListener listener;

    /** the mRecyclerview binding. */
    RecyclerView recyclerView;

    /** the listener to notify of connection timeouts. */
    OnConnectionListener connectionListener;

    /** the adapter. */
    RiderListAdapter adapter;

    /** the datamodel. */
    ArrayList<Rider> riders = new ArrayList<>();

    /** The interface to handle the selected rider's actions. */
    public interface OnRiderSelectedListener {
        /**
         * profilePicture is the row's profile_pic view. It is null if the clicked row has
         * no view with that id.
         */
        void onRiderSelected(int position, View profilePicture);
        /**
         * Receives the fragment's own riders list, not a copy, so it is cleared and refilled in
         * place on every later successful load.
         */
        void setRiders(ArrayList<Rider> riders);
    }

    /** Returns a NEW instance of this class. */
    public static RidersFragment newInstance(){
        return new RidersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_riders, container, false);
        // Must run before recyclerView is touched, since injection is what sets that field.
        ButterKnife.inject(this, view);
        //performance sake
        recyclerView.setHasFixedSize(true);
        //use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //handle the click
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this));
        //create the adapter
        adapter = new RiderListAdapter(getActivity(), riders);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Find the view by the specified tag.
     * Will return {@code null} or the View found.
     */
    @SuppressWarnings("ConstantConditions") public View findViewByTag(String tag){
        // Searches only rows that currently exist as views. A rider scrolled out of view yields
        // null.
        return recyclerView.findViewWithTag(tag);
    }

    /** Scrolls recyclerview to specified position. */
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
        ActivityCompat.postponeEnterTransition(getActivity());
        // This listener runs once, on the next draw after the scroll, and then removes itself.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first keeps later frames from repeating this work.
                        // Returning true lets the current frame draw.
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        recyclerView.requestLayout();
                        ActivityCompat.startPostponedEnterTransition(getActivity());
                        return true;
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnRiderSelectedListener) activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement " + OnRiderSelectedListener.class.getSimpleName());
        }
        try {
            connectionListener = (OnConnectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + OnConnectionListener.class.getSimpleName());
        }
    }

    @Override public void onItemClick(View view, int position) {
        // Passes the adapter position and the shared-element view taken from the clicked row.
        listener.onRiderSelected(position, view.findViewById(R.id.profile_pic));
    }

    /** the callback to retrieve the results from the riders feed. */
    private Callback<RiderFeedReceiver> feedCallback = new Callback<RiderFeedReceiver>() {
        @Override public void success(RiderFeedReceiver riderFeedReceiver, Response response) {
            connectionListener.setConnected(true);
            // Clears and refills the same list the adapter was built with, so the adapter sees new
            // data without being recreated. Repeated loads replace the riders rather than
            // appending them.
            riders.clear();
            riders.addAll(riderFeedReceiver.getItems());
            listener.setRiders(riders);
            adapter.notifyDataSetChanged();
        }

        // On failure the previously loaded riders stay shown.
        @Override public void failure(RetrofitError error) {
            connectionListener.setConnected(false);
            error.printStackTrace();
        }
    };

    //region Network ops

    public void loadRiders(){
        // Each call starts a new request. Its result replaces the whole list.
        NetworkManager.getInstance().loadRiders(feedCallback);
    }

    //endregion

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadRiders();
    }

    //region Cleanup

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.notifyDataSetChanged();
    }

    //endregion

}
