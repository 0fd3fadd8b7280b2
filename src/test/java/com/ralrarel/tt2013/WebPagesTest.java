/*
 * Opens WebViewActivity for each link type once the links feed has been loaded. For each it checks
 * the URL the web view loads and the toolbar title. An advert opens by a URL given directly.
 * Before any links are known, a link page loads nothing and shows the no-connection view with a
 * refresh action.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.provider.LinkType;
import com.ralrarel.tt2013.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class WebPagesTest extends AppHarness {

    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String loadedUrl(WebViewActivity activity) {
        // Robolectric's shadow keeps the last URL given to the web view, or null if none was
        // loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void linkPagesLoadTheLinksFeedUrlsAndTheAdvertItsOwn() {
        NetworkManager.getInstance().loadLinks(Utils.LINKS_SOURCE);
        // The wait ends once IOMTT's static linksItem is set, which this test takes as the sign
        // that the links feed has arrived.
        idleUntil(() -> ReflectionHelpers.getStaticField(IOMTT.class, "linksItem") != null);
        // Each pair is a LinkType name and the page its feed URL names; for example, TICKETS leads
        // to BASE/tickets.html.
        String[][] pages = {{"LIVE_TIMINGS", "results"}, {"TICKETS", "tickets"}, {"MERCH", "merc"},
                {"ABOUT", "about"}, {"TC", "tc"}, {"PRIVACY", "privacy"}};
        for (String[] page : pages) {
            LinkType type = LinkType.valueOf(page[0]);
            WebViewActivity activity = open(WebViewActivity.createIntentForLinkType(
                    RuntimeEnvironment.getApplication(), type, type.toString()));
            assertEquals(BASE + "/" + page[1] + ".html", loadedUrl(activity));
            assertEquals(type.toString(), activity.getSupportActionBar().getTitle());
        }
        // The advert URL is passed in directly, so it needs no links feed.
        WebViewActivity advert = open(WebViewActivity.createIntentForUrl(RuntimeEnvironment.getApplication(),
                BASE + "/advert.html", "Advertisement"));
        assertEquals(BASE + "/advert.html", loadedUrl(advert));
    }

    @Test
    public void pageWithoutKnownLinksReportsNoConnection() {
        // This test loads no links feed, and it relies on no links being known yet.
        WebViewActivity activity = open(WebViewActivity.createIntentForLinkType(
                RuntimeEnvironment.getApplication(), LinkType.LIVE_TIMINGS, "Live Timings"));
        assertNull(loadedUrl(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_connection).getVisibility());
        // The refresh item is the way to retry once a connection is back.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
    }
}
