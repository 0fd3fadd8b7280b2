/*
 * Checks that the link table in IOMTT's private static linksItem field gets loaded, either by the
 * main screen starting or by a first lookup. Once it is loaded, lookups return URLs under BASE.
 * The field is read by reflection so a test can wait for the load without going through
 * getLinkUrl.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralrarel.tt2013.provider.LinkType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class LinksTest extends AppHarness {

    private static boolean linksKnown() {
        return ReflectionHelpers.getStaticField(IOMTT.class, "linksItem") != null;
    }

    @Test
    public void mainScreenLoadsTheLinksThatTheRadioAndPagesUse() {
        Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        idleUntil(LinksTest::linksKnown);
        assertEquals(BASE + "/radio.mp3", IOMTT.getLinkUrl(LinkType.RADIO));
        assertEquals(BASE + "/results.html", IOMTT.getLinkUrl(LinkType.LIVE_TIMINGS));
    }

    @Test
    public void askingForALinkBeforeTheLinksAreKnownLoadsThem() {
        // The first lookup has nothing to return yet, so it gives null, and the wait below then
        // covers the load that this lookup starts.
        assertNull(IOMTT.getLinkUrl(LinkType.TICKETS));
        idleUntil(LinksTest::linksKnown);
        assertEquals(BASE + "/tickets.html", IOMTT.getLinkUrl(LinkType.TICKETS));
    }
}
