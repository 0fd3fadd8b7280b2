/*
 * Handles the outcome of a stream page request for a StreamFragment. On success it shows the
 * loading view and hides the no-network view. It then passes the received page to the fragment's
 * observable, which is built on an IO thread and delivered on the main thread to the fragment's
 * observer. On failure it ends the refresh state and shows the no-network view.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import com.ralrarel.tt2013.models.StreamReceiver;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class StreamFeedCallback implements Callback<StreamReceiver> {

    final StreamFragment fragment;

    StreamFeedCallback(StreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(StreamReceiver streamReceiver, Response response) {
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.noNetworkView.setVisibility(View.GONE);

        // The subscription is stored on the fragment so that onDestroy can unsubscribe it, and
        // each successful page overwrites the previous reference.
        fragment.subscription = fragment.createStreamObservable(streamReceiver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.streamObserver);
    }


    @Override
    public void failure(RetrofitError error) {
        error.printStackTrace();

        fragment.setRefreshing(false);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.noNetworkView.setVisibility(View.VISIBLE);
    }
}
