/*
 * Binds StreamFragment's four view fields to an inflated layout by resource id, and clears them
 * again. inject looks each view up as required, and the quoted text names the field in the failure
 * message. It casts the list and the swipe container to their field types. reset sets all four
 * fields to null.
 */
package com.ralrarel.tt2013.fragments;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamFragment$$ViewInjector<T extends StreamFragment> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.streamList =
                finder.castView(finder.findRequiredView(source, R.id.list,
                        "field 'mStickyListHeadersListView'"), R.id.list,
                        "field 'mStickyListHeadersListView'");
        target.swipeLayout =
                finder.castView(finder.findRequiredView(source, R.id.swipe_container,
                        "field 'mSwipeLayout'"), R.id.swipe_container,
                        "field 'mSwipeLayout'");
        target.noNetworkView =
                finder.findRequiredView(source, R.id.no_network_stream, "field 'mNoNetworkStream'");
        target.loadingView =
                finder.findRequiredView(source, R.id.loading_stream,
                        "field 'mLoadingStream'");
    }

    /**
     * After this runs, StreamFragment code that touches these views, such as setRefreshing or the
     * feed callbacks, must not run until inject is called again.
     */
    public void reset(T target) {
        target.streamList = null;
        target.swipeLayout = null;
        target.noNetworkView = null;
        target.loadingView = null;
    }
}
