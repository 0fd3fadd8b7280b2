/*
 * Binds the grandstand list to GrandstandFragment.listView and sends each row click to openItem
 * with the raw adapter position, which still counts header rows; openItem removes that offset.
 * reset clears the field but leaves the click listener on the view.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class GrandstandFragment$$ViewInjector<T extends GrandstandFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'mListView' and method 'OnItemClick'");
        target.listView = finder.castView(view, R.id.list, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
                target.openItem(position);
            }
        });
    }

    @Override public void reset(T target) {
        target.listView = null;
    }
}
