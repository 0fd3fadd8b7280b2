/*
 * Binds the video holder's titleView and imageView to the views with the caption and image ids;
 * reset clears both. The caption id is the one named 'title' in a missing-view failure message.
 */
package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class VideosAdapter$ViewHolder$$ViewInjector<T extends VideosAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.caption, "field 'title'");
    target.titleView = finder.castView(view, R.id.caption, "field 'title'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.imageView = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.imageView = null;
  }
}
