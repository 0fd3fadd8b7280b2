/*
 * Adds the description text view of a lap-times row to the shared row bindings. Both inject and
 * reset call the superclass first, then handle this class's own field.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamLapTimesDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamLapTimesDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // The superclass binds first, so its fields are already set when the description is looked
        // up.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = finder.castView(view, R.id.description, "field 'description'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.description = null;
    }
}
