/*
 * Binds the four views of a news page to NewsFragment's package-private fields and clears them
 * again. inject looks each view up by resource id, fails with the quoted field description if the
 * layout lacks it, and casts it to the field's type. reset nulls every field so the fragment stops
 * holding the views.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class NewsFragment$$ViewInjector<T extends NewsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_title, "field 'mTVTitle'");
    target.titleView = finder.castView(view, R.id.news_title, "field 'mTVTitle'");
    view = finder.findRequiredView(source, R.id.news_body, "field 'mWvBody'");
    target.bodyView = finder.castView(view, R.id.news_body, "field 'mWvBody'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
    target.scrollView = finder.castView(view, R.id.scroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.news_image, "field 'mImageView'");
    target.imageView = finder.castView(view, R.id.news_image, "field 'mImageView'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.bodyView = null;
    target.scrollView = null;
    target.imageView = null;
  }
}
