/*
 * Drives two feed screens through a failed load and then a working one. After each, assertOffline
 * checks that the no-connection view and the refresh menu item are shown together while offline
 * and hidden together afterwards. The video screen is taken offline by removing the active network
 * from the shadow connectivity manager. The web page is taken offline by calling its WebView
 * client callbacks directly.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.ralrarel.tt2013.provider.LinkType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The no-connection view and the refresh item follow each feed screen's connection reports.
 */
public class ConnectionStateTest extends AppHarness {

    private static void assertOffline(Activity activity, boolean offline) {
        assertEquals(offline ? View.VISIBLE : View.GONE, activity.findViewById(R.id.no_connection).getVisibility());
        assertEquals(offline, shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
    }

    @Test
    public void videosOfferRefreshWhileTheChannelsCannotLoad() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before the refresh.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network before setup means the screen makes its first channel
        // request while there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class,
                VideosActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> activity.findViewById(R.id.no_connection).getVisibility() == View.VISIBLE);
        assertOffline(activity, true);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The refresh is clicked only after the network is back, so the retry can load; the sample
        // feed's two channels then fill the toolbar spinner.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        Spinner channels = (Spinner) activity.findViewById(R.id.spinner_toolbar);
        idleUntil(() -> channels.getAdapter().getCount() == 2);
        assertOffline(activity, false);
    }

    @Test
    public void webPageOffersRefreshAfterALoadErrorAndHidesItOnceItLoads() {
        // Requests a link URL and waits for IOMTT's static links item, which the harness clears
        // before each test, so the web screen starts with the links already loaded.
        IOMTT.getLinkUrl(LinkType.MERCH);
        idleUntil(() -> ReflectionHelpers.getStaticField(IOMTT.class, "linksItem") != null);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntentForLinkType(
                RuntimeEnvironment.getApplication(), LinkType.MERCH, "Merchandise")).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.webView);
        // The error, then full progress, are delivered straight to the clients the activity
        // installed on its WebView, so the test chooses the outcome without any page load.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", BASE + "/merc.html");
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertOffline(activity, true);

        // A successful load is reported before the refresh click, so the state after the refresh
        // reflects a page that loaded.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idle();
        assertOffline(activity, false);
    }
}
