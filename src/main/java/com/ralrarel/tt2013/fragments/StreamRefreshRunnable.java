/*
 * Carries out the delayed part of StreamFragment.refresh(): it empties the shown list, redraws it,
 * and requests the first page, "feed.js".
 */
package com.ralrarel.tt2013.fragments;

class StreamRefreshRunnable implements Runnable {

    final StreamFragment fragment;

    StreamRefreshRunnable(StreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();

        fragment.loadFeed("feed.js");
    }
}
