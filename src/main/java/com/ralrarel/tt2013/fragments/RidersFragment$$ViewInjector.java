/*
 * Copies the view with id recyclerview from the source into the fragment's recyclerView field on
 * inject, passing a field description for error reporting, and sets that field back to null on
 * reset.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class RidersFragment$$ViewInjector<T extends RidersFragment> implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
  }
}
