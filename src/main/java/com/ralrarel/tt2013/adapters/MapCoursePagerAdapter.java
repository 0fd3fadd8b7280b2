package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralrarel.tt2013.fragments.CourseViewPagerInstanceFragment;
import com.ralrarel.tt2013.models.Corner;

import java.util.List;

/**
 * Pager adapter for the course map, one page per corner.
 * 
 */
public class MapCoursePagerAdapter extends FragmentStatePagerAdapter {

    private List<Corner> corners;
    Context context;

    public MapCoursePagerAdapter(final FragmentManager fm,
	    final Context context, List<Corner> corners) {
	super(fm);
	this.context = context;
	this.corners = corners;
    }

    /**
     * Creates the page for the corner at the given position.
     */
    @Override
    public Fragment getItem(final int position) {
	// This adapter type may drop off-screen pages and ask for them again, so each page must be
	// buildable from its corner alone.
	return CourseViewPagerInstanceFragment.newInstance(corners
		.get(position));
    }

    @Override
    public int getCount() {
	// Positions run from 0 to corners.size() - 1. An empty list gives no pages.
	return corners.size();
    }

}
