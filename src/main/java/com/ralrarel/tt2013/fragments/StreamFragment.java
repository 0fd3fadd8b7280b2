/*
 * Shows a paged news stream in a sticky-header list with pull-to-refresh, sharing its state with
 * the helper classes in this package. refresh() marks the list as refreshing, then 500 ms later
 * clears the items and requests the first page. StreamFeedCallback turns each fetched page into a
 * StreamObservable run on an IO thread, and StreamObserver appends the result to items and
 * notifies the adapter. EndlessScrollListener requests the next page by its token when the last
 * row comes into view, and setNextPage keeps that token current. The view fields must be injected
 * in onCreateView before any of this runs.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.livestream.StreamAdapter;
import com.ralrarel.tt2013.models.RefreshEvent;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.models.StreamReceiver;
import com.ralrarel.tt2013.network.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StreamFragment extends Fragment {

    StickyListHeadersListView streamList;

    SwipeRefreshLayout swipeLayout;

    View noNetworkView;

    View loadingView;

    StreamAdapter adapter;
    /**
     * The adapter is built on this same list, so the helpers change it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    List<StreamItem> items = new ArrayList<>();

    private EndlessScrollListener scrollListener = new EndlessScrollListener(this);

    public static Fragment newInstance() {
        return new StreamFragment();
    }

    private Callback<StreamReceiver> feedCallback = new StreamFeedCallback(this);

    /**
     * Holds only the latest page's stream subscription, since each new page overwrites it, and
     * onDestroy unsubscribes only the one held here.
     */
    Subscription subscription;

    Observer<List<StreamItem>> streamObserver = new StreamObserver(this);

    Observable<List<StreamItem>> createStreamObservable(final StreamReceiver streamReceiver) {
        return Observable.create(new StreamObservable(this, streamReceiver));
    }

    /**
     * suffix is either the first-page name or a next-page token, and feedCallback is handed to
     * every request made this way.
     */
    void loadFeed(String suffix) {
        NetworkManager.getInstance().loadStream(feedCallback, suffix);
    }

    private AdapterView.OnItemClickListener itemClickListener = new StreamItemClickListener(this);

    /**
     * Turning refreshing on marks the scroll listener as loading, so scrolling does not start a
     * page load during a refresh. Turning it off leaves that flag alone, because setNextPage
     * clears it when a page arrives. Both branches post a RefreshEvent on the app bus and set the
     * swipe indicator.
     */
    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            scrollListener.setLoading(true);
            IOMTT.getBus().post(new RefreshEvent(true));
            swipeLayout.setRefreshing(true);
        } else {
            IOMTT.getBus().post(new RefreshEvent(false));
            swipeLayout.setRefreshing(false);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new StreamRefreshListener(this);

    /**
     * A null or "false" token means there is no further page, and paging is off until a page
     * brings a token again.
     */
    final void setNextPage(String nextPage) {
        if (nextPage == null || nextPage.equals("false")) {
            scrollListener.disable();
        } else {
            scrollListener.setNextPage(nextPage);
        }
    }

    /**
     * Clearing the list and requesting the first page run 500 ms later on the swipe layout's
     * message queue, after the indicator is already on.
     */
    public void refresh() {
        setRefreshing(true);
        swipeLayout.postDelayed(new StreamRefreshRunnable(this), 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stream, container, false);

        // This must come before the listener and adapter setup below, which dereference the
        // injected fields.
        ButterKnife.inject(this, view);

        adapter = new StreamAdapter(getActivity(), items);

        streamList.setOnScrollListener(scrollListener);
        streamList.setAdapter(adapter);

        streamList.getWrappedList().setSmoothScrollbarEnabled(true);
        streamList.getWrappedList().setOnItemClickListener(itemClickListener);

        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setColorSchemeResources(R.color.light_grey, R.color.yellow,
                R.color.light_grey, R.color.yellow);

        // Every new view starts with a full reload, so recreating the view fetches page one again
        // and StreamRefreshRunnable empties the old items first.
        refresh();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription is still null if no page was fetched successfully before the fragment is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Starts at most one next-page load each time the list reaches its bottom. bottomReached is
     * used only from onScroll, while nextPage, loading and enabled are volatile because
     * setNextPage is reached from StreamObservable on an IO thread.
     */
    public static class EndlessScrollListener implements AbsListView.OnScrollListener {

        final StreamFragment fragment;
        private boolean bottomReached;
        /**
         * Null until the first page delivers a token, and replaced by each later token.
         */
        private volatile String nextPage;
        private volatile boolean loading;
        private volatile boolean enabled;

        public EndlessScrollListener(StreamFragment fragment) {
            this.fragment = fragment;

            bottomReached = false;
            enabled = true;
        }

        public void disable() {
            enabled = false;
        }

        /**
         * A new token means the last page request finished, so loading is cleared here, and that
         * there is a further page, so paging is on again.
         */
        public void setNextPage(String nextPage) {
            loading = false;
            enabled = true;
            this.nextPage = nextPage;
        }

        public void setLoading(boolean value) {
            loading = value;
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Load the next page once each time the last item comes into view
            if (fragment.streamList.getLastVisiblePosition() + 1 == totalItemCount
                    && totalItemCount != 0) {
                // Example: with 20 rows and the last visible position at 19, the first onScroll
                // call requests a page and sets bottomReached. Further calls while row 19 stays
                // visible do nothing, and scrolling up clears bottomReached so that reaching the
                // bottom again can retry.
                if (!bottomReached && enabled && !loading) {
                    loading = true;
                    // If no token has been set yet, loading stays true and no request is made, so
                    // scrolling triggers nothing until setNextPage clears the flag.
                    if (nextPage != null) {
                        fragment.loadFeed(nextPage);
                    }
                }
                bottomReached = true;
            } else {
                bottomReached = false;
            }
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) { }
    }

}
