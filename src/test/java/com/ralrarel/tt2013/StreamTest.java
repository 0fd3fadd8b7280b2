/*
 * Tests the live stream on the main screen: paged loading with day headers, pull to refresh and
 * the toolbar refresh. It also covers the no-network view when the feed server is down or a page
 * cannot be built, and the reuse of news and video row views. The first page holds five rows,
 * reaching the bottom loads the last page for ten, and both refreshes drop back to the first five.
 * The rows helper scrolls each position into view and joins its texts, so the long expected string
 * reads the list top to bottom with a bar between rows.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ralrarel.tt2013.adapters.livestream.StreamNewsDelegateAdapter;
import com.ralrarel.tt2013.adapters.livestream.StreamVideoDelegateAdapter;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StreamTest extends AppHarness {

    @Test
    public void streamShowsEveryRowTypeUnderDayHeadersPagesAtTheBottomAndRefreshes() throws Exception {
        // The stream_lap preference is switched off before the screen is built, so the counts
        // below are for the feed with that setting applied.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("stream_lap", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        StickyListHeadersListView list = (StickyListHeadersListView) main.findViewById(R.id.list);
        idleUntil(() -> list.getCount() == 5);
        // The page's token is kept on the feed's thread just after its rows are handed over
        Thread.sleep(200);

        // The bottom of the list brings the next, last page
        list.setSelection(4);
        idleUntil(() -> list.getCount() == 10);
        // A day header's text appears inside the row where that day begins, and a row with no text
        // leaves an empty slot between two bars.
        assertEquals("15:40 Senior TT under way The riders are away from Glencrutchery Road in perfect conditions."
                + " 2 June - Thursday | 15:10 Ballaugh Bridge Airborne at Ballaugh on the opening lap."
                + " | 14:50 Supersport Race 2: 1. B. Kewley 2. A. Quayle 3. C. Corlett"
                + " | 12:15 Record crowd on Mad Sunday Thousands lined the Mountain Course & the promenade."
                + " | 09:00 Douglas forecast Sunny spells, light westerly wind, 17C. Clear and dry, 9C."
                + " | 18:20 The Mountain Road is closed until 19:30. 1 June - Wednesday"
                + " | 17:05 @ttraces Practice resumes at 18:20. #TT2016 | 16:00 Onboard lap with Colin Corlett"
                + " | 13:00 | 08:00 Ronaldsway, feels like 12C Temperature: 14C Humidity: 78% Visibility: Good"
                + " Wind direction: SW Wind speed: 12 mph UV: 3 Precipitation: 10% | ", rows(list));

        // Pull to refresh: the list starts again from the first page
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly in place of the pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The refreshing state is on at once, and the wait ends only when the count is back to
        // five and refreshing is off.
        assertTrue(swipe.isRefreshing());
        idleUntil(() -> list.getCount() == 5 && !swipe.isRefreshing());

        // The toolbar's refresh button shows its progress until the first page is back
        View refresh = main.findViewById(R.id.action_refresh);
        View progress = main.findViewById(R.id.progress_action_refresh);
        // The click swaps the button for its progress view at once, before the load completes.
        refresh.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());
        idleUntil(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(5, list.getCount());
    }

    @Test
    public void aFailedFeedShowsTheNoNetworkViewAndStopsTheProgress() throws Exception {
        // The feed server is down: nothing listens on its port
        System.setProperty("feeds.endpoint", downAddress());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View noNetwork = main.findViewById(R.id.no_network_stream);
        View refresh = main.findViewById(R.id.action_refresh);
        idleUntil(() -> noNetwork.getVisibility() == View.VISIBLE);
        assertEquals("No connection. Please try again. ", texts(noNetwork));
        assertEquals(View.GONE, main.findViewById(R.id.loading_stream).getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_container)).isRefreshing());
        // No rows are kept after the failure.
        assertEquals(0, ((StickyListHeadersListView) main.findViewById(R.id.list)).getCount());

        // Trying again fails again
        refresh.performClick();
        // The button coming back marks the end of the retry, and the no-network view is still
        // showing.
        idleUntil(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
    }

    @Test
    public void aPageThatCannotBeBuiltStopsTheProgressAndShowsTheNoNetworkView() throws Exception {
        // An item with no type
        System.setProperty("feeds.endpoint", serveOnly("feed.js", "{\"nextPage\":\"false\",\"items\":[{\"date\":\"2016-06-02 15:40:00\"}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View noNetwork = main.findViewById(R.id.no_network_stream);
        idleUntil(() -> noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.loading_stream).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.action_refresh).getVisibility());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_container)).isRefreshing());
    }

    @Test
    public void recycledNewsAndVideoRowsWithoutAPictureLoseTheLastRowsPicture() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // The JSON object is left open so each item can add its picture fields before the closing
        // brace.
        String row = "{\"title\":\"Title\",\"summary\":\"Summary\",\"date\":\"2016-06-02 15:40:00\"";
        StreamItem pictured = new Gson().fromJson(row + ",\"image\":\"" + BASE + "/img/picture.png\",\"videoImage\":\""
                + BASE + "/img/picture.png\"}", StreamItem.class);
        StreamItem bare = new Gson().fromJson(row + "}", StreamItem.class);
        // Each adapter first builds a row for an item with image and video image. That same view
        // is then passed back for an item with neither, so the reused view must be returned and
        // its image cleared rather than keep the old picture.
        for (DelegateAdapter rows : new DelegateAdapter[] {new StreamNewsDelegateAdapter(), new StreamVideoDelegateAdapter()}) {
            View view = rows.getView(context, 0, null, parent, inflater, pictured);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            assertNotNull(image.getDrawable());
            assertSame(view, rows.getView(context, 1, view, parent, inflater, bare));
            assertNull(image.getDrawable());
        }
    }

    /** The texts of every row with its day header, scrolling the list through. */
    private static String rows(StickyListHeadersListView list) {
        // getChildAt takes an index among the visible children, so each position is offset by the
        // first visible one. idle after setSelection lets the list lay out that row first.
        ListView wrapped = list.getWrappedList();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            idle();
            text.append(texts(wrapped.getChildAt(i - wrapped.getFirstVisiblePosition()))).append("| ");
        }
        // Collapsing every run of whitespace keeps line breaks and padding inside the row layouts
        // out of the comparison.
        return text.toString().replaceAll("\\s+", " ");
    }
}
