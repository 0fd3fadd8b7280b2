/*
 * Drives StreamFragment's paging rules without a network. Recording swaps loadFeed for a list of
 * requested pages and gives the list a settable last visible row. build runs a feed JSON through
 * createStreamObservable to get the rows, page writes such JSON, and arriveAtTheBottom plays a
 * scroll down to the last of ten rows through an EndlessScrollListener. The tests check that feed
 * types map to row types and that unknown or switched-off types are dropped. They also check that
 * a next-page token is asked for once per arrival at the bottom, never while loading or disabled,
 * and at once when a page shows no rows.
 */
package com.ralrarel.tt2013.fragments;

import static com.ralrarel.tt2013.models.StreamItem.ViewType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ralrarel.tt2013.AppHarness;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.models.StreamReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The stream's rules for one page: the rows it shows and what it asks for next. */
public class StreamPagingTest extends AppHarness {

    @Test
    public void feedTypesGetTheirRowTypesAndUnknownOrSwitchedOffTypesAreLeftOut() throws Exception {
        Recording fragment = new Recording();
        // The paths are relative to the working directory; both pages go through one fragment and
        // their rows are joined in feed order.
        List<StreamItem> shown = build(fragment, new String(Files.readAllBytes(Paths.get("stubs/feeds/feed.js")), StandardCharsets.UTF_8));
        shown.addAll(build(fragment, new String(Files.readAllBytes(Paths.get("stubs/feeds/feed2.js")), StandardCharsets.UTF_8)));
        assertEquals(Arrays.asList(COMMENTS, LAPTIMES, PICTURES, RESULTS, NEWS, WEATHER_TODAY_TONIGHT,
                TRAFFIC, TWITTER, VIDEO, ADVERT, WEATHER_STATUS), types(shown));
        // One header for each day
        assertEquals(shown.get(0).getHeaderId(), shown.get(5).getHeaderId());
        assertEquals(shown.get(6).getHeaderId(), shown.get(10).getHeaderId());
        assertNotEquals(shown.get(5).getHeaderId(), shown.get(6).getHeaderId());

        // Switching off weather and pictures has to drop those rows; commit writes synchronously,
        // so the next build sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("stream_weather", false).putBoolean("stream_picture", false).commit();
        // The third type string closes its quote and adds a today field, giving a weather item
        // with today "Sunny"; only news survives, because pictures and weather are off and a poll
        // gives no row.
        shown = build(fragment, page("\"false\"", "picture", "weather\",\"today\":\"Sunny", "weather", "poll", "news"));
        assertEquals(Collections.singletonList(NEWS), types(shown));
    }

    @Test
    public void theLastPageEndsPagingAndAPageWithNothingToShowFetchesTheNextAtOnce() {
        Recording more = new Recording();
        // A page with rows and a token asks for nothing yet; the token waits for the bottom.
        build(more, page("\"feed2.js\"", "comment"));
        assertEquals(Collections.emptyList(), more.requested);
        // The fragment's own listener is taken by reflection so the real one is driven.
        arriveAtTheBottom(more, ReflectionHelpers.getField(more, "scrollListener"));
        assertEquals(Collections.singletonList("feed2.js"), more.requested);

        // page(null) writes nextPage:null; both false and null have to end paging.
        for (String last : new String[] {"\"false\"", null}) {
            Recording end = new Recording();
            build(end, page(last, "comment"));
            arriveAtTheBottom(end, ReflectionHelpers.getField(end, "scrollListener"));
            assertEquals(Collections.emptyList(), end.requested);
            // A refresh that brings a token again pages on
            build(end, page("\"feed2.js\"", "comment"));
            arriveAtTheBottom(end, ReflectionHelpers.getField(end, "scrollListener"));
            assertEquals(Collections.singletonList("feed2.js"), end.requested);
        }

        Recording empty = new Recording();
        // A poll gives no row, so the page shows nothing and feed3.js is fetched at once, with no
        // scroll.
        build(empty, page("\"feed3.js\"", "poll"));
        assertEquals(Collections.singletonList("feed3.js"), empty.requested);
        Recording emptyLast = new Recording();
        // An empty page that is also the last has nothing to fetch.
        build(emptyLast, page("\"false\""));
        assertEquals(Collections.emptyList(), emptyLast.requested);
    }

    @Test
    public void theBottomAsksOncePerArrivalWithATokenAndNotWhileLoadingOrDisabled() {
        Recording fragment = new Recording();
        // A fresh listener holds no token.
        StreamFragment.EndlessScrollListener listener = new StreamFragment.EndlessScrollListener(fragment);
        arriveAtTheBottom(fragment, listener);
        assertEquals("no token, no request", Collections.emptyList(), fragment.requested);

        listener.setNextPage("feed2.js");
        arriveAtTheBottom(fragment, listener);
        // The arguments are first visible row, visible count and total: all ten rows in view while
        // the request is unanswered sends nothing more.
        listener.onScroll(null, 0, 10, 10);
        assertEquals(Collections.singletonList("feed2.js"), fragment.requested);
        arriveAtTheBottom(fragment, listener);
        assertEquals("still loading", 1, fragment.requested.size());

        // The page arrives while the last row is still in view: scrolling on there asks for no more
        listener.setNextPage("feed3.js");
        // Rows 4–9 are in view, so the last row is already showing when the token arrives; staying
        // there is not a new arrival.
        listener.onScroll(null, 4, 6, 10);
        listener.onScroll(null, 4, 6, 10);
        assertEquals("same arrival", 1, fragment.requested.size());
        arriveAtTheBottom(fragment, listener);
        assertEquals(Arrays.asList("feed2.js", "feed3.js"), fragment.requested);

        listener.setNextPage("feed4.js");
        // Marking it loading after the token blocks the request just as an unanswered one does.
        listener.setLoading(true);
        arriveAtTheBottom(fragment, listener);
        listener.setNextPage("feed4.js");
        // Once disabled, even a fresh token and arrival send nothing, which leaves the count at
        // two.
        listener.disable();
        arriveAtTheBottom(fragment, listener);
        assertEquals(2, fragment.requested.size());
    }

    /** A stream fragment that writes its page requests down instead of sending them. */
    private static class Recording extends StreamFragment {
        final List<String> requested = new ArrayList<>();
        int lastVisible;

        Recording() {
            // The list answers getLastVisiblePosition from lastVisible, so tests set what is in
            // view without laying anything out.
            streamList = new StickyListHeadersListView(RuntimeEnvironment.getApplication()) {
                @Override
                public int getLastVisiblePosition() {
                    return lastVisible;
                }
            };
        }

        @Override
        void loadFeed(String page) {
            // Nothing is fetched, so no page ever comes back on its own; tests hand in the next
            // token themselves.
            requested.add(page);
        }
    }

    /** Ten rows: the list is scrolled up, then down until the last row is in view. */
    private static void arriveAtTheBottom(Recording fragment, StreamFragment.EndlessScrollListener listener) {
        // The first scroll leaves row 9 out of view, so the second one counts as a new arrival.
        fragment.lastVisible = 5;
        listener.onScroll(null, 0, 6, 10);
        // Position 9 is the tenth and last row of the total of 10.
        fragment.lastVisible = 9;
        listener.onScroll(null, 4, 6, 10);
    }

    private static List<StreamItem> build(StreamFragment fragment, String json) {
        // toBlocking().single() waits for the one emitted list of rows and fails unless exactly
        // one is emitted; the copy lets callers add to it.
        return new ArrayList<>(fragment.createStreamObservable(new Gson().fromJson(json, StreamReceiver.class))
                .toBlocking().single());
    }

    /** A page with one item of each given type. */
    private static String page(String nextPage, String... types) {
        StringBuilder items = new StringBuilder();
        for (String type : types) {
            // A comma goes before every item but the first; all items share one date, so they fall
            // under one day.
            items.append(items.length() == 0 ? "" : ",")
                    .append("{\"type\":\"").append(type).append("\",\"date\":\"2016-06-02 15:40:00\"}");
        }
        // nextPage is inserted raw, so callers pass quoted text, false or null.
        return "{\"nextPage\":" + nextPage + ",\"items\":[" + items + "]}";
    }

    private static List<StreamItem.ViewType> types(List<StreamItem> items) {
        List<StreamItem.ViewType> types = new ArrayList<>();
        for (StreamItem item : items) {
            types.add(item.getViewType());
        }
        return types;
    }
}
