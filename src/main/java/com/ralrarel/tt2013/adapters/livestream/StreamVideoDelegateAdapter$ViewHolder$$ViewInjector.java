/*
 * Binds the caption and image views of a video stream row into its holder's title and image
 * fields, after the base holder binder has bound the shared fields; reset clears the same two
 * fields again.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamVideoDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamVideoDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared row views are set before these.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.caption, "field 'title'");
    target.title = finder.castView(view, R.id.caption, "field 'title'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.title = null;
    target.image = null;
  }
}
