/*
 * Binds the VideosFragment grid from the layout and attaches a click listener that opens the
 * tapped video. reset only nulls the field and does not detach the listener from the old view.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class VideosFragment$$ViewInjector<T extends VideosFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid, "field 'mGridView' and method 'onItemClick'");
        // The same found view is cast into the field and then given the click listener below.
        target.gridView = finder.castView(view, R.id.grid, "field 'mGridView'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new VideosItemClickListener(target)

        );
    }

    public void reset(T target) {
        target.gridView = null;
    }
}
