/*
 * Adds the news row's title, summary and image views to the shared row bindings. On reset it
 * clears all three after the superclass clears its own fields.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamNewsDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamNewsDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The title field is bound from the caption id, so the layout needs a caption view. The
        // error text names the field rather than the id.
        view = finder.findRequiredView(source, R.id.caption, "field 'title'");
        target.title = finder.castView(view, R.id.caption, "field 'title'");
        view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
        target.summary = finder.castView(view, R.id.summary, "field 'summary'");
        // castView casts this view to ImageView, so a view of another type under the image id
        // fails at inject time.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.title = null;
        target.summary = null;
        target.image = null;
    }
}
