/*
 * Taps four kinds of stream rows and checks the intent each one starts. The picture row opens the
 * gallery with its one image, and the news row hands title, body, image and URL to the news
 * screen. The video row views the video page, and the advert row opens the web screen on the
 * advert page.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StreamTapsTest extends AppHarness {

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void tapsOpenThePictureNewsVideoAndAdvertOfTheirRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        StickyListHeadersListView list = (StickyListHeadersListView) main.findViewById(R.id.list);
        // All rows are in view on this tall screen, so the last page loads at once
        idleUntil(() -> list.getWrappedList().getChildCount() == 11);

        // Positions 2, 4, 8 and 9 are the picture, news, video and advert rows of the test feed.
        Intent gallery = tap(main, list, 2);
        Intent news = tap(main, list, 4);
        Intent video = tap(main, list, 8);
        Intent advert = tap(main, list, 9);

        assertEquals(GalleryPagerActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Collections.singletonList(BASE + "/img/picture.png"), gallery.getStringArrayListExtra("PATHS"));
        GalleryPagerActivity pager = Robolectric.buildActivity(GalleryPagerActivity.class, gallery).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());

        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Record crowd on <b>Mad Sunday</b>", news.getStringExtra("title"));
        // The intent carries the full body, which is not the shorter text the row itself shows.
        assertEquals("<p>Thousands of fans lined the Mountain Course on Sunday.</p>", news.getStringExtra("body"));
        assertEquals(BASE + "/img/picture.png", news.getStringExtra("image"));
        assertEquals(BASE + "/news.html", news.getStringExtra("url"));

        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(BASE + "/video.html", video.getDataString());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, advert).setup().get();
        assertEquals("Advertisement", web.getSupportActionBar().getTitle());
        WebView page = (WebView) web.findViewById(R.id.webView);
        assertEquals(BASE + "/advert.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Taps the row at position as the user does and returns what it started. */
    private static Intent tap(MainActivity main, StickyListHeadersListView list, int position) {
        // performItemClick on the wrapped ListView, with the real child view, runs the list's item
        // listener. getNextStartedActivity then takes what that started, or null if nothing was
        // started.
        ListView rows = list.getWrappedList();
        rows.performItemClick(rows.getChildAt(position), position, position);
        return shadowOf(main).getNextStartedActivity();
    }
}
