package com.ralrarel.tt2013.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler, attached in onCreateView. Its a() restarts the feed through refresh().
 */
class StreamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StreamFragment fragment;

    StreamRefreshListener(StreamFragment f) {
        fragment = f;
    }

    @Override
    public void a() {
        fragment.refresh();
    }
}
