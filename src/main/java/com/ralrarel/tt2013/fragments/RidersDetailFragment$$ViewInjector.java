/*
 * Looks up the required ViewPager with id pager, assigns it to RidersDetailFragment.pager, and
 * fails with the quoted field description if it is missing. reset sets the field back to null.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class RidersDetailFragment$$ViewInjector<T extends RidersDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.pager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.pager = null;
  }
}
