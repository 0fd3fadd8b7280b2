/*
 * Binds CampsiteListFragment's list view and routes each row click to the fragment's
 * openCampsiteDetail, passing the clicked position.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class CampsiteListFragment$$ViewInjector<T extends CampsiteListFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView' and method 'onListItemClick'");
    target.listView= finder.castView(view, R.id.list, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.openCampsiteDetail(position);
      }
    });
  }

  @Override public void reset(T target) {
    target.listView= null;
  }
}
