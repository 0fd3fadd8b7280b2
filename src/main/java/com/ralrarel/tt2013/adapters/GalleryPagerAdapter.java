/*
 * Supplies the gallery ViewPager with one GalleryInstanceFragment per image path, passing the path
 * and its index. FragmentPagerAdapter calls getItem only when the page's fragment is not already
 * held by the FragmentManager, and the ViewPager reports the visible page through setPrimaryItem,
 * which getCurrentFragment then exposes.
 */
package com.ralrarel.tt2013.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ralrarel.tt2013.fragments.GalleryInstanceFragment;

import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    private List<String> paths;
    private GalleryInstanceFragment currentFragment;

    public GalleryPagerAdapter(final FragmentManager fm, final List<String> paths) {
	super(fm);
	this.paths = paths;

    }

    @Override
    public Fragment getItem(final int position) {
	return GalleryInstanceFragment
		.newInstance(paths.get(position), position);
    }

    @Override
    public int getCount() {
	return paths.size();
    }

    // Keeps a reference to the fragment that is currently the primary page
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position,
	    final Object object) {
	super.setPrimaryItem(container, position, object);
	currentFragment = (GalleryInstanceFragment) object;
    }

    /**
     * Returns null until the pager has first called setPrimaryItem.
     */
    public GalleryInstanceFragment getCurrentFragment() {
	return currentFragment;
    }

}
