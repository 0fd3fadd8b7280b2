/*
 * Adds the description text view of a results row to the shared row bindings. Both methods call
 * the superclass first.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamResultsDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamResultsDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The lookup throws if the layout has no description view, and the message names the
        // field.
        view = finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = finder.castView(view, R.id.description, "field 'description'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Clearing after the superclass reset means every bound view is released.
        target.description = null;
    }
}
