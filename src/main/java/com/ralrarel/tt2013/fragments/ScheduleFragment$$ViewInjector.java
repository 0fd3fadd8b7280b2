/*
 * Copies the view with id list from the source into the fragment's listView field on inject,
 * passing a field description for error reporting, and sets that field back to null on reset.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class ScheduleFragment$$ViewInjector<T extends ScheduleFragment> implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mStickyListHeadersListView'");
    target.listView = finder.castView(view, R.id.list, "field 'mStickyListHeadersListView'");
  }

  @Override
  public void reset(T target) {
    target.listView = null;
  }
}
