/*
 * Checks the campsite screens against the sample campsite feed. The first test covers the
 * campsites activity's list and map, and the detail activity opened from a marker's info window
 * and from a list row. The detail activity is rebuilt from each recorded intent. The second test
 * feeds the list adapter hand-written JSON, with no server, to check when a count is shown.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrarel.tt2013.adapters.CampsiteListAdapter;
import com.ralrarel.tt2013.fragments.CampsiteMapFragment;
import com.ralrarel.tt2013.models.CampsiteItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CampsitesTest extends AppHarness {

    @Test
    public void campsitesListAndMapMarkersOpenTheDetailWithItsOwnMap() {
        CampSiteActivity activity = Robolectric.buildActivity(CampSiteActivity.class,
                CampSiteActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Waits until the feed has filled the adapter with all four sample campsites before the
        // list and map are read.
        idleUntil(() -> list.getAdapter().getCount() == 4);
        // The message argument shows the actual list text on a mismatch; a row reads name, place,
        // then the three counts.
        assertTrue(texts(list), texts(list).startsWith("Glen Dhoo Camping Onchan 52 40 12 "));
        // This map sits in a framework fragment found through getFragmentManager, unlike the
        // support fragment used on the detail screen.
        GoogleMap map = ((CampsiteMapFragment) activity.getFragmentManager().findFragmentById(R.id.campsite_map)).getMap();
        List<Marker> markers = map.getMarkers();
        assertEquals(4, markers.size());
        // Markers keep the feed's order, so the first marker is the first campsite of the list.
        Marker glenDhoo = markers.get(0);
        assertEquals("Glen Dhoo Camping", glenDhoo.getTitle());
        assertEquals(new LatLng(54.179, -4.452), glenDhoo.getPosition());
        // performMarkerClick gives back the info-window view, read here as text: title and counts,
        // without the place.
        assertEquals("Glen Dhoo Camping 52 40 12 ", texts(map.performMarkerClick(glenDhoo)));

        // The info-window click starts the detail activity; its intent is taken from the
        // activity's record of started activities.
        map.performInfoWindowClick(glenDhoo);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        CampSiteDetailActivity detailActivity = Robolectric.buildActivity(CampSiteDetailActivity.class, detail).setup().get();
        // The expected website starts with BASE, the shared server's address, followed by the page
        // path.
        assertEquals("Glen Dhoo Camping Onchan 52 40 12 01624 621254 glendhoo@example.com " + BASE
                + "/campsite.html Family-run site a short walk from the grandstand. ",
                texts(detailActivity.findViewById(R.id.fragment_container)));
        Fragment shown = detailActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The detail fragment holds its own map fragment, reached through its child fragment
        // manager; this map carries only the chosen campsite.
        GoogleMap single = ((SupportMapFragment) shown.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(1, single.getMarkers().size());
        assertEquals("Glen Dhoo Camping", single.getMarkers().get(0).getTitle());
        assertEquals(new LatLng(54.179, -4.452), single.getMarkers().get(0).getPosition());

        // A tap on position 1, with no view, goes through the list's item click listener; the
        // detail then shows the second campsite.
        list.performItemClick(null, 1, 1);
        detail = shadowOf(activity).getNextStartedActivity();
        detailActivity = Robolectric.buildActivity(CampSiteDetailActivity.class, detail).setup().get();
        assertTrue(texts(detailActivity.findViewById(R.id.fragment_container)).startsWith("Laxey Campsite Laxey "));
    }

    @Test
    public void listShowsACountOnlyWhenItIsPositive() {
        // Gson's fromJson reads single-quoted names leniently. The counts are strings: "12" is
        // shown, while "0", the text "null" and a missing field are all hidden.
        List<CampsiteItem> items = new Gson().fromJson("[{'title':'A','pitches':'12','tents':'0','caravans':'null'},"
                + "{'title':'B','tents':'3'}]", new TypeToken<List<CampsiteItem>>() {}.getType());
        CampsiteListAdapter adapter = new CampsiteListAdapter(RuntimeEnvironment.getApplication(), items);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pitches).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tents).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.caravans).getVisibility());
        // Passing row A back as the recycled view checks that visibilities are set again for row
        // B: tents turns VISIBLE and pitches turns GONE.
        row = adapter.getView(1, row, parent);
        assertEquals(View.GONE, row.findViewById(R.id.pitches).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tents).getVisibility());
    }
}
