/*
 * Adds a traffic row's content text view to the shared row bindings. Reset nulls it after the
 * superclass reset.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamTrafficDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamTrafficDelegateAdapter.ViewHolder>
        extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws when the content id is missing, and castView then casts it to
        // TextView.
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.content = null;
    }
}
