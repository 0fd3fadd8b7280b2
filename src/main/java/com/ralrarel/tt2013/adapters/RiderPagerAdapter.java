/*
 * Supplies the rider detail ViewPager with one RidersDetailInstanceFragment per rider, in list
 * order. FragmentStatePagerAdapter removes the fragments of pages that leave the pager's range and
 * keeps only their saved state, so getItem can run again for the same position. setPrimaryItem
 * records the page the pager reports as current, which getCurrentFragment returns, null before the
 * first such call.
 */
package com.ralrarel.tt2013.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralrarel.tt2013.fragments.RidersDetailInstanceFragment;
import com.ralrarel.tt2013.models.Rider;

import java.util.ArrayList;

public class RiderPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Rider> riders;
    private RidersDetailInstanceFragment currentFragment;

    public RiderPagerAdapter(final FragmentManager fm,
	    final ArrayList<Rider> riders) {
	super(fm);
	this.riders = riders;

    }

    @Override
    public Fragment getItem(final int position) {
	return RidersDetailInstanceFragment.newInstance(riders.get(position));
    }

    @Override
    public int getCount() {
	return riders.size();
    }

    // Keeps a reference to the fragment that is currently the primary page
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position,
	    final Object object) {
	super.setPrimaryItem(container, position, object);
	currentFragment = (RidersDetailInstanceFragment) object;
    }

    public RidersDetailInstanceFragment getCurrentFragment() {
	return currentFragment;
    }

}
