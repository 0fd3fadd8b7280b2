/*
 * Adds, finds and replaces fragments in the framework FragmentManager, using a FragmentTags
 * constant's name as the fragment tag. showFragment creates fragments only for the livestream and
 * grandstand tags. The other tags work only with find and replace, where the caller supplies the
 * fragment.
 */
package com.ralrarel.tt2013.utils;

import android.app.Fragment;
import android.app.FragmentManager;

import com.ralrarel.tt2013.fragments.GrandstandFragment;
import com.ralrarel.tt2013.fragments.StreamFragment;

/**
 * Fragments of the framework's FragmentManager, found by their tags.
 */
public class FragmentHelper {

    public enum FragmentTags {
        LIVESTREAM_FRAGMENT,
        GRANDSTAND_FRAGMENT,
        NEWS_FRAGMENT,
        RIDERS_FRAGMENT,
        RIDERS_DETAILS_PAGER_FRAGMENT,
        SCHEDULES_FRAGMENT,
        SETTINGS_FRAGMENT,
        VIDEOS_FRAGMENT,
        WEB_FRAGMENT
    }

    private static Fragment newFragment(FragmentTags tag) {
        switch (tag) {
            case LIVESTREAM_FRAGMENT:
                return StreamFragment.newInstance();
            case GRANDSTAND_FRAGMENT:
                return GrandstandFragment.newInstance();
            default:
                // Any other tag reaching showFragment throws here, but only when no fragment with
                // that tag exists yet.
                throw new IllegalArgumentException("No fragment is shown for " + tag);
        }
    }

    /**
     * Adds the tag's fragment to the container unless one with that tag is there already.
     */
    public static void showFragment(FragmentManager fragmentManager, FragmentTags tag, int containerId) {
        // The lookup by tag keeps one fragment per tag, so calling this again, or after
        // recreation, does not add a second copy.
        if (findFragment(fragmentManager, tag) == null) {
            fragmentManager.beginTransaction()
                    .add(containerId, newFragment(tag), tag.toString())
                    .commit();
        }
    }

    public static Fragment findFragment(FragmentManager fragmentManager, FragmentTags tag) {
        return fragmentManager.findFragmentByTag(tag.toString());
    }

    public static void replaceFragment(FragmentManager fragmentManager, FragmentTags tag, Fragment fragment,
                                       int containerId) {
        // Replace removes the fragments added to that container and tags the new one, so
        // findFragment can reach it afterwards.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag.toString())
                .commit();
    }
}
