/*
 * Binds CourseViewPagerFragment's pagerContainer to R.id.pager_container in the inflated view, and
 * clears it again in reset.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class CourseViewPagerFragment$$ViewInjector<T extends CourseViewPagerFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.pager_container, "field 'mPagerContainer'");
    target.pagerContainer= finder.castView(view, R.id.pager_container, "field 'mPagerContainer'");
  }

  @Override public void reset(T target) {
    target.pagerContainer= null;
  }
}
