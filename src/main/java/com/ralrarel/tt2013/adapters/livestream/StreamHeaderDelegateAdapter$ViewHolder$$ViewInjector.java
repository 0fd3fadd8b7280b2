/*
 * Binds the date and weekday text views of a header row's holder by their ids, and sets both
 * fields back to null on reset.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class StreamHeaderDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamHeaderDelegateAdapter.ViewHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent under the source, quoting the field
        // description; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.weekday, "field 'weekday'");
        target.weekday = finder.castView(view, R.id.weekday, "field 'weekday'");
    }

    @Override public void reset(T target) {
        target.date = null;
        target.weekday = null;
    }
}
