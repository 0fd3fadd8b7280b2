/*
 * Applies a fetched video feed to a VideosFragment. On success the fragment's items are replaced
 * with the feed's items. On failure the error is only printed, and the current items stay as they
 * are.
 */
package com.ralrarel.tt2013.fragments;

import com.ralrarel.tt2013.models.VideosFeedReceiver;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class VideosFeedCallback implements Callback<VideosFeedReceiver> {

    final VideosFragment fragment;

    VideosFeedCallback(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(VideosFeedReceiver videosFeedReceiver, Response response) {
        // Clearing first makes each feed replace the previous one instead of adding to it, and the
        // list object stays the one the adapter was built on.
        fragment.items.clear();
        fragment.items.addAll(videosFeedReceiver.getItems());
        // Before onCreateView there is no adapter; the items are shown once it is built.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        error.printStackTrace();
    }

}
