/*
 * Adds a picture row's caption, image and subtitle views to the shared row bindings. On reset it
 * clears them after the superclass has cleared its own fields.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class StreamPicturesDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamPicturesDelegateAdapter.ViewHolder>
        extends StreamAdapter$ViewHolder$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each lookup throws if its id is missing from the row layout. The description string is
        // used only in that error message.
        view = finder.findRequiredView(source, R.id.caption, "field 'caption'");
        target.caption = finder.castView(view, R.id.caption, "field 'caption'");
        // The image field is cast to the holder's ImageView type, so a view of another type under
        // this id fails during inject.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
        target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.caption = null;
        target.image = null;
        target.subtitle = null;
    }
}
