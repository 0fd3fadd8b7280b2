/*
 * Pages through rider detail pages in a ViewPager. onCreate reads the start position and the rider
 * list from the arguments and builds the adapter on the child fragment manager. onCreateView,
 * which runs after onCreate, then attaches that adapter to the injected pager with a depth
 * transformer. In portrait, each page selection is posted on the app bus. The remaining public
 * methods either move the pager or delegate to the adapter's current page fragment for its profile
 * image and photos.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.RiderPagerAdapter;
import com.ralrarel.tt2013.models.EventViewPager;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.transformations.DepthPageTransformer;

import java.util.ArrayList;

public class RidersDetailFragment extends Fragment {

    private RiderPagerAdapter adapter;
    /**
     * Assigned only when the arguments hold a non-empty list. Otherwise it stays null and is
     * passed to the adapter as null.
     */
    private ArrayList<Rider> riders;
    /**
     * Falls back to 0 when the arguments carry no position.
     */
    private int currentPosition;

    ViewPager pager;

    public static RidersDetailFragment newInstance(int currentItemPosition, ArrayList<Rider> riders) {
        RidersDetailFragment fragment = new RidersDetailFragment();

        Bundle args = new Bundle();
        args.putInt("extra_current_item_position", currentItemPosition);
        args.putParcelableArrayList("RIDERS", riders);
        fragment.setArguments(args);

        return fragment;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Posts the new page index, for example 2 when the third rider is selected, for other
            // parts of the app to react to.
            IOMTT.getBus().post(new EventViewPager(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /*
    Profile image of the rider on the current page
     */
    public View getCurrentView() {
        // Resolves through the adapter's current page fragment to that page's profile image view.
        return adapter.getCurrentFragment().getProfileImage();
    }

    public RidersDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_viewpager_riders, container, false);
        ButterKnife.inject(this, rootView);

        pager.setPageTransformer(true, new DepthPageTransformer());
        pager.setAdapter(adapter);
        // Comes after setAdapter so the pager has pages to select.
        pager.setCurrentItem(currentPosition);

        // Page changes are only broadcast when the is_portait resource is true.
        if (getResources().getBoolean(R.bool.is_portait)) {
            pager.setOnPageChangeListener(pageChangeListener);
        }

        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPosition = getArguments().getInt("extra_current_item_position", 0);

        ArrayList<Rider> passedRiders = getArguments().getParcelableArrayList("RIDERS");
        if (passedRiders != null && !passedRiders.isEmpty()) {
            riders = passedRiders;
        }

        // Uses the child fragment manager because the rider pages are fragments nested inside this
        // one.
        adapter = new RiderPagerAdapter(getChildFragmentManager(), riders);
    }

    public View findViewByTag(String tag) {
        // Returns whatever the current page's findPhotoByTag returns for this tag.
        return adapter.getCurrentFragment().findPhotoByTag(tag);
    }

    public void goToPage(int position) {
        pager.setCurrentItem(position);
    }

    public void showView(View view) {
        // Delegates to the current page, which scrolls its photo strip only if the view is not
        // already visible.
        adapter.getCurrentFragment().scrollToPhoto(view);
    }

    public void scrollToPageOnDraw(final int newPage) {
        ViewTreeObserver vto = pager.getViewTreeObserver();
        // Defers the page change until the pager is about to draw, so its layout is ready.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first, so the page change happens only once.
                pager.getViewTreeObserver().removeOnPreDrawListener(this);
                pager.setCurrentItem(newPage);
                // Returning false cancels this one draw pass, and the pager draws again showing
                // the new page.
                return false;
            }
        });
    }
}
