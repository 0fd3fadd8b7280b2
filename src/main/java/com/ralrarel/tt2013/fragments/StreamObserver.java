/*
 * Receives built stream pages on the main thread and applies them to StreamFragment. onNext
 * appends rows to the shared items list and refreshes the adapter. Completion or an error ends the
 * refresh state and hides the loading view, and an error also shows the no-network view.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import com.ralrarel.tt2013.models.StreamItem;

import java.util.List;

import rx.Observer;

class StreamObserver implements Observer<List<StreamItem>> {

    final StreamFragment fragment;

    StreamObserver(StreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        fragment.setRefreshing(false);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable) {
        // A page that could not be built counts as a failed feed, as in StreamFeedCallback.
        throwable.printStackTrace();
        fragment.setRefreshing(false);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.noNetworkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(List<StreamItem> streamItems) {
        // Each page adds to the rows already shown, and in this stream code only
        // StreamRefreshRunnable clears the list.
        fragment.items.addAll(streamItems);
        fragment.adapter.notifyDataSetChanged();
    }
}
