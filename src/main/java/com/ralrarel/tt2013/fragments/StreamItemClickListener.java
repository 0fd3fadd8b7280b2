/*
 * Opens the detail screen for a tapped stream row, choosing the target from the row's view type.
 * Pictures open the gallery and news opens the article, each given the row's image view along with
 * the item data. Videos open through Utils, and adverts open in a web view titled with the
 * advertisement string.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.GalleryPagerActivity;
import com.ralrarel.tt2013.NewsActivity;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.WebViewActivity;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.Utils;

class StreamItemClickListener implements AdapterView.OnItemClickListener {

    final StreamFragment fragment;

    StreamItemClickListener(StreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Positions outside 0 to count minus one are ignored, so items.get is only reached for a
        // position the adapter reports.
        if (position < fragment.adapter.getCount() && position >= 0) {
            StreamItem item = fragment.items.get(position);

            switch (item.getViewType()) {
                case PICTURES:
                    GalleryPagerActivity.start(fragment.getActivity(), ButterKnife.findById(view, R.id.image), item.getImage());
                    break;
                case NEWS:
                    NewsActivity.startWithSharedImage(fragment.getActivity(), item.getTitle(), item.getContent(),
                            item.getImage(), item.getUrl(), ButterKnife.findById(view, R.id.image));
                    break;
                case VIDEO:
                    Utils.openVideo(fragment.getActivity(), item.getUrl());
                    break;
                case ADVERT:
                    fragment.startActivity(WebViewActivity.createIntentForUrl(fragment.getActivity(),
                            item.getUrl(), fragment.getString(R.string.advertisement)));
                    break;
                // Comments, lap times, results, traffic, Twitter and both weather types have no
                // tap action.
                default:
                    break;
            }
        }
    }
}
