package com.ralrarel.tt2013.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

/**
 * Binds the view with id recyclerview from the inflated layout into RidersFragment.recyclerView.
 */
public class RidersFragment$$ViewInjector<T extends RidersFragment> implements Injector<T> {

  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  @Override
  public void reset(T target) {
    // After reset the fragment holds no reference to the old view.
    target.recyclerView = null;
  }
}
