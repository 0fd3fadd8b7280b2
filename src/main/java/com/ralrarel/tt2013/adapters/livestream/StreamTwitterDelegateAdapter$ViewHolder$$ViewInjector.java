/*
 * Adds a tweet row's user and tweet text views to the shared row bindings. Reset clears both after
 * the superclass reset has run.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamTwitterDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamTwitterDelegateAdapter.ViewHolder>
        extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each lookup throws if its id is missing from the layout. castView then casts the view to
        // TextView for the field.
        view = finder.findRequiredView(source, R.id.user, "field 'user'");
        target.user = finder.castView(view, R.id.user, "field 'user'");
        view = finder.findRequiredView(source, R.id.tweet, "field 'tweet'");
        target.tweet = finder.castView(view, R.id.tweet, "field 'tweet'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.user = null;
        target.tweet = null;
    }
}
