/*
 * Turns one fetched stream page into the rows the fragment will show, as the OnSubscribe that runs
 * when StreamFeedCallback subscribes. Each item's type string is matched to a view type. Items
 * with an unmatched or preference-disabled type are dropped, and kept items get a header id
 * derived from their date. After emitting the list and completing, it passes the page's next-page
 * token to the fragment, and if nothing was kept it requests that page at once.
 */
package com.ralrarel.tt2013.fragments;

import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.models.StreamReceiver;
import com.ralrarel.tt2013.provider.PreferencesProvider;
import com.ralrarel.tt2013.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class StreamObservable implements Observable.OnSubscribe<List<StreamItem>> {

    final StreamFragment fragment;
    final StreamReceiver receiver;

    StreamObservable(StreamFragment fragment, StreamReceiver receiver) {
        this.fragment = fragment;
        this.receiver = receiver;
    }


    /**
     * Matching uses each enum constant's toString, so a type string that matches none leaves type
     * null. WEATHER splits in two: an item with a today value becomes WEATHER_TODAY_TONIGHT, and
     * any other becomes WEATHER_STATUS.
     */
    private StreamItem.ViewType resolveViewType(StreamItem item) {
        StreamItem.ViewType type = null;
        String typeName = item.getType();
        if (typeName.equals(StreamItem.ViewType.COMMENTS.toString())) {
            type = StreamItem.ViewType.COMMENTS;
        } else if (typeName.equals(StreamItem.ViewType.LAPTIMES.toString())) {
            type = StreamItem.ViewType.LAPTIMES;
        } else if (typeName.equals(StreamItem.ViewType.PICTURES.toString())) {
            type = StreamItem.ViewType.PICTURES;
        } else if (typeName.equals(StreamItem.ViewType.RESULTS.toString())) {
            type = StreamItem.ViewType.RESULTS;
        } else if (typeName.equals(StreamItem.ViewType.NEWS.toString())) {
            type = StreamItem.ViewType.NEWS;
        } else if (typeName.equals(StreamItem.ViewType.TRAFFIC.toString())) {
            type = StreamItem.ViewType.TRAFFIC;
        } else if (typeName.equals(StreamItem.ViewType.TWITTER.toString())) {
            type = StreamItem.ViewType.TWITTER;
        } else if (typeName.equals(StreamItem.ViewType.VIDEO.toString())) {
            type = StreamItem.ViewType.VIDEO;
        } else if (typeName.equals(StreamItem.ViewType.ADVERT.toString())) {
            type = StreamItem.ViewType.ADVERT;
        } else if (typeName.equals(StreamItem.ViewType.WEATHER.toString())) {
            if (item.getToday() != null) {
                type = StreamItem.ViewType.WEATHER_TODAY_TONIGHT;
            } else {
                type = StreamItem.ViewType.WEATHER_STATUS;
            }
        }

        // An unmatched name passes null to isViewTypeEnabled, and the result is null whatever that
        // check returns.
        return isViewTypeEnabled(type) ? type : null;
    }

    private boolean isViewTypeEnabled(StreamItem.ViewType type) {
        return PreferencesProvider.isEnabled(type);
    }

    public void buildItems(Subscriber<? super List<StreamItem>> subscriber) {
        List<StreamItem> itemList = receiver.getStreamItems();
        List<StreamItem> newItems = new ArrayList<>();

        for (StreamItem item : itemList) {
            // The header id is computed for every item but stored only on the items that are kept.
            long headerId = Utils.getHeaderId(item.getDate());
            StreamItem.ViewType type = resolveViewType(item);

            if (type != null) {
                item.setHeaderId(headerId);
                item.setViewType(type);

                newItems.add(item);
            }
        }

        String nextPage = receiver.getNextPage();

        // The observer appends this list on the main thread because of observeOn, and onCompleted
        // ends the refresh state and hides the loading view.
        subscriber.onNext(newItems);
        subscriber.onCompleted();

        // Runs on the IO thread after emission. setNextPage either clears the scroll listener's
        // loading flag and stores the token, or disables paging when the token is null or "false".
        fragment.setNextPage(nextPage);

        // Nothing on this page is shown, so fetch the next one right away
        if (newItems.isEmpty() && nextPage != null && !nextPage.equals("false")) {
            // Example: a page whose ten items all have disabled types emits an empty list and then
            // fetches the next page, which passes through StreamFeedCallback again. This repeats
            // until a page keeps an item or the token runs out.
            fragment.loadFeed(nextPage);
        }
    }


    @Override
    public void call(Subscriber<? super List<StreamItem>> subscriber) {
        buildItems(subscriber);
    }
}
