/*
 * Shows course corners in a paged carousel and reports the selected corner to the host activity.
 * loadCorners asks NetworkManager for the course feed. On success the shared corners list is
 * refilled in place, the pager adapter is notified, and the first corner is announced. Success and
 * failure both report the connection state. Page changes announce the corner at the new position.
 * onAttach checks that the host activity implements both OnCornerSelectionListener and
 * OnConnectionListener.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.MapCoursePagerAdapter;
import com.ralrarel.tt2013.customviews.PagerContainer;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.models.Corner;
import com.ralrarel.tt2013.models.CourseMapFeedReceiver;
import com.ralrarel.tt2013.network.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseViewPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {

    MapCoursePagerAdapter pagerAdapter;
    OnCornerSelectionListener cornerSelectionListener;
    OnConnectionListener connectionListener;
    /**
     * The pager adapter is given this same list object, so it is cleared and refilled rather than
     * replaced.
     */
    List<Corner> corners = new ArrayList<Corner>();
    PagerContainer pagerContainer;
    private ViewPager viewPager;
    private Callback<CourseMapFeedReceiver> feedCallback = new Callback<CourseMapFeedReceiver>() {
        public void handleCorners(CourseMapFeedReceiver courseMapFeedReceiver, Response response) {
            connectionListener.setConnected(true);
            // Clearing before adding makes each load replace the corners instead of appending
            // duplicates. pagerAdapter must already exist, so onCreateView has to run before a
            // successful load arrives.
            corners.clear();
            corners.addAll(courseMapFeedReceiver.getCorners());
            pagerAdapter.notifyDataSetChanged();
            // An empty feed announces no corner, which avoids calling get(0) on an empty list.
            if (!corners.isEmpty()) {
                cornerSelectionListener.onCornerSelected(corners.get(0));
            }

        }

        @Override
        public void failure(RetrofitError error) {
            error.printStackTrace();
            connectionListener.setConnected(false);
        }

        @Override
        public void success(CourseMapFeedReceiver courseMapFeedReceiver, Response response) {
            handleCorners(courseMapFeedReceiver, response);
        }
    };

    public void loadCorners() {
        NetworkManager.getInstance().loadCourseMaps(this.feedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager_mapcourse, container, false);
        ButterKnife.inject(this, view);
        pagerAdapter = new MapCoursePagerAdapter(getChildFragmentManager(), getActivity(), corners);

        pagerContainer.setOnPageChangeListener(this);
        viewPager = pagerContainer.getViewPager();
        // Keeping three pages alive on each side and turning off child clipping lets neighbouring
        // pages stay drawn beside the current one, spaced by standard_space.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.standard_space));

        viewPager.setAdapter(pagerAdapter);
        return view;
    }

    @Override
    public void onPageSelected(int pos) {
        // pos indexes corners directly, the same list the adapter pages through.
        cornerSelectionListener.onCornerSelected(corners.get(pos));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here with a clear message means a host that lacks the interface fails at attach
        // time rather than at the first callback.
        try {
            cornerSelectionListener = (OnCornerSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + OnCornerSelectionListener.class.getSimpleName());
        }


        //We also test if they are implementing the ConnectionListener
        try {
            connectionListener = (OnConnectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + OnConnectionListener.class.getSimpleName());
        }

    }

    public interface OnCornerSelectionListener {
        public void onCornerSelected(Corner corner);
    }
}
