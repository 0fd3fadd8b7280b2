/*
 * Forwards a grid tap to VideosFragment.openVideo with the tapped position, which opens that
 * item's video URL.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;
import android.widget.AdapterView;

class VideosItemClickListener implements AdapterView.OnItemClickListener {

    final VideosFragment fragment;

    VideosItemClickListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openVideo(position);
    }
}
