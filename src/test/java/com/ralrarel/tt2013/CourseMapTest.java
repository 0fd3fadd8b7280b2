/*
 * Checks the course map screen. A pager shows five corner pages from the sample corners feed, and
 * the map holds one marker, for the corner on the current page. marker asserts that exactly one
 * marker exists each time it is read, so moving the pager must replace the marker rather than add
 * one.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CourseMapTest extends AppHarness {

    @Test
    public void cornersPagerMarksTheSelectedCornerOnTheMap() {
        CourseMapActivity activity = Robolectric.buildActivity(CourseMapActivity.class,
                CourseMapActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.course_map)).getMap();
        // The marker appears only after the corners feed has loaded.
        idleUntil(() -> !map.getMarkers().isEmpty());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("#1 Bray Hill The plunge down from the start line at over 150 mph.", page(pager));
        assertEquals("Bray Hill 54.1652,-4.493", marker(map));

        // Page index and corner number differ: page 1 shows corner #5.
        pager.setCurrentItem(1);
        idle();
        assertEquals("#5 Ballacraine A sharp right-hander at the crossroads.", page(pager));
        assertEquals("Ballacraine 54.2007,-4.632", marker(map));
    }

    private static String page(ViewPager pager) {
        // instantiateItem for the current position returns the fragment the adapter already holds
        // there, so its view is the one on screen.
        return texts(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView()).trim();
    }

    /** The one marker on the map, as title and position. */
    private static String marker(GoogleMap map) {
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        // Prints the coordinates as Java doubles, so 54.1652 reads back exactly as written.
        return marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude;
    }
}
