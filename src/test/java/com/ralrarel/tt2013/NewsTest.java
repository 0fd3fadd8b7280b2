/*
 * Drives the news screen from one intent. It checks the title with its HTML tags stripped, the
 * body handed to the WebView as raw HTML, the picture fetched from the test server, the text-size
 * menu, the share provider's intent and the back press. The size steps are compared with values
 * read before the first click, so the test holds whatever the starting size is.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class NewsTest extends AppHarness {

    @Test
    public void newsShowsTitleBodyImageResizesTextSharesAndGoesBack() throws Exception {
        Intent intent = NewsActivity.createIntent(RuntimeEnvironment.getApplication(), "Record crowd on <b>Mad Sunday</b>",
                "<p>Thousands of fans lined the Mountain Course.</p>", BASE + "/img/picture.png", BASE + "/news.html");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // Lets the posted work run so the title and body are in place before they are read.
        idle();
        TextView title = (TextView) news.findViewById(R.id.news_title);
        WebView body = (WebView) news.findViewById(R.id.news_body);
        ImageView image = (ImageView) news.findViewById(R.id.news_image);
        // The bold tags are gone from the TextView, while the share text checked further on still
        // has them.
        assertEquals("Record crowd on Mad Sunday", title.getText().toString());
        assertEquals("<p>Thousands of fans lined the Mountain Course.</p>", shadowOf(body).getLastLoadData().data);
        // The 4 px picture replaces the placeholder once it arrives
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 4);

        // Each step of the text size changes the title by 3 px and the body's zoom by 3 points
        float size = title.getTextSize();
        int zoom = body.getSettings().getTextZoom();
        shadowOf(news).clickMenuItem(R.id.action_size_text_bigger);
        assertEquals(size + 3, title.getTextSize(), 0.01);
        assertEquals(zoom + 3, body.getSettings().getTextZoom());
        // One bigger and two smaller clicks leave both values one step below the start: +3, then
        // 0, then -3 px for the title, and the same for the zoom in points.
        shadowOf(news).clickMenuItem(R.id.action_size_text_smaller);
        shadowOf(news).clickMenuItem(R.id.action_size_text_smaller);
        assertEquals(size - 3, title.getTextSize(), 0.01);
        assertEquals(zoom - 3, body.getSettings().getTextZoom());

        // The share provider keeps its intent in a chooser model, looked up by context and history
        // file name. That model class is not public, so it is reached by reflection with the
        // provider's default file name.
        Object shared = ReflectionHelpers.callStaticMethod(Class.forName("android.support.v7.widget.ActivityChooserModel"),
                "get", ClassParameter.from(Context.class, news),
                ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent share = ReflectionHelpers.callInstanceMethod(shared, "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the raw title, tags included, then a space, then the page URL.
        assertEquals("Record crowd on <b>Mad Sunday</b> " + BASE + "/news.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // One back press both hides the body and finishes the screen, so both checks hold right
        // after the call.
        news.onBackPressed();
        assertEquals(View.GONE, body.getVisibility());
        assertTrue(news.isFinishing());
    }
}
