/*
 * Binds VideosActivity's toolbar and spinner through ButterKnife's finder after the base class has
 * bound its own views, and reset clears both fields after the base reset.
 */
package com.ralrarel.tt2013;

import android.view.View;

import butterknife.ButterKnife;

public class VideosActivity$$ViewInjector<T extends VideosActivity> extends BaseNoConnectionActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing, so both views must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.spinner_toolbar, "field 'mSpinner'");
    target.spinner = finder.castView(view, R.id.spinner_toolbar, "field 'mSpinner'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.toolbar = null;
    target.spinner = null;
  }
}
