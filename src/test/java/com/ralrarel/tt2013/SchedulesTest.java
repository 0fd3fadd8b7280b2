/*
 * Checks the schedules screen against the test feed, against a feed with an empty schedule, and
 * from an offline start. Five sessions are shown grouped under day headers, and the toolbar
 * spinner's second entry narrows them to the two practices. The offline test saves the current
 * network info before clearing it, so putting it back restores whatever network was set up before.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SchedulesTest extends AppHarness {

    private SchedulesActivity open() {
        return Robolectric.buildActivity(SchedulesActivity.class,
                SchedulesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void schedulesShowEachDayUnderItsHeaderAndFilterToPractices() {
        SchedulesActivity activity = open();
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list);
        // The adapter is null until the feed arrives, so it is checked before its count.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        String shown = texts(list);
        // The message is the whole list text, so a failure shows what the list held.
        assertTrue(shown, shown.contains("10:45 - Race Superbike TT 6 1 June 2016"));
        assertTrue(shown, shown.contains("09:00 - Practice Supersport / Lightweight Qualifying 2 2 June 2016"));
        // Rows 0 and 1 fall on one day and so share a header id; row 2 starts the next day.
        assertEquals(list.getAdapter().getHeaderId(0), list.getAdapter().getHeaderId(1));
        assertTrue(list.getAdapter().getHeaderId(1) != list.getAdapter().getHeaderId(2));

        Spinner filter = (Spinner) activity.findViewById(R.id.spinner_toolbar);
        assertEquals("Practices", filter.getAdapter().getItem(1));
        // Index 1 of the filter's adapter is the practices entry, and idle lets the new selection
        // reach the list.
        filter.setSelection(1);
        idle();
        assertEquals(2, list.getAdapter().getCount());
        shown = texts(list);
        // The two practices keep their date order across the two days, and no race is left.
        assertTrue(shown, shown.startsWith("18:20 - Practice Superbike / Superstock Qualifying 1 1 June 2016 "
                + "09:00 - Practice Supersport / Lightweight Qualifying 2 2 June 2016"));
        assertFalse(shown, shown.contains("Race"));
    }

    @Test
    public void aFeedWithNoScheduleListShowsAnEmptySchedule() throws Exception {
        // The feed endpoint now points at a server that answers only static3.txt, with a schedules
        // feed whose item list is empty.
        System.setProperty("feeds.endpoint", serveOnly("static3.txt", "{\"type\":\"schedules\",\"items\":[]}"));
        SchedulesActivity activity = open();
        // The refresh item going hidden marks the end of the load. An empty list is then a
        // success, so the no-connection view stays hidden.
        idleUntil(() -> !shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
        assertEquals(0, ((StickyListHeadersListView) activity.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_connection).getVisibility());
    }

    @Test
    public void offlineSchedulesOfferRefreshThatLoadsThemOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is saved first so it can be put back later; null means there is no active
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SchedulesActivity activity = open();
        View noConnection = activity.findViewById(R.id.no_connection);
        idleUntil(() -> noConnection.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The refresh is tapped only after the network is back, so this load must succeed and hide
        // both the no-connection view and the refresh item.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals(View.GONE, noConnection.getVisibility());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
    }
}
