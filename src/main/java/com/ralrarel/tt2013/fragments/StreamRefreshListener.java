package com.ralrarel.tt2013.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler, attached in onCreateView. Its onRefresh() restarts the feed through refresh().
 */
class StreamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StreamFragment fragment;

    StreamRefreshListener(StreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
