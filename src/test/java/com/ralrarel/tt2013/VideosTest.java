/*
 * Runs the videos screen against the feeds at BASE. The channel spinner and video grid fill from
 * the playlist feed, refresh reloads the channels, and picking a channel reloads the grid. Tapping
 * a video starts a view intent on its page. Also checks that VideosAdapter clears a recycled
 * cell's picture when the new item has none. A third test requires NetworkManager.loadVideos to
 * report an unreachable address as a NETWORK failure and a page that is no playlist as UNEXPECTED.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.ralrarel.tt2013.adapters.VideosAdapter;
import com.ralrarel.tt2013.models.ChannelVideoItem;
import com.ralrarel.tt2013.models.VideosFeedReceiver;
import com.ralrarel.tt2013.network.NetworkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideosTest extends AppHarness {

    @Test
    public void videosListChannelsShowTheChosenPlaylistAndOpenTheTappedVideo() {
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class,
                VideosActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Spinner channels = (Spinner) activity.findViewById(R.id.spinner_toolbar);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Nothing is read until the grid holds the first channel's two videos; before that the
        // adapter may still be empty.
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("Videos TT Highlights ", texts(channels));
        assertEquals("Onboard Laps", channels.getAdapter().getItem(1));
        assertEquals("Senior TT highlights Superbike TT highlights ", texts(grid));

        // The refresh brings the channels again in place of those shown
        boolean[] reloaded = {false};
        channels.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> reloaded[0]);
        // Still two after the reload shows that refresh replaced the channels; appending them
        // would give four.
        assertEquals(2, channels.getAdapter().getCount());

        // The second channel, Onboard Laps, holds a single video, so the grid shrinks to one cell.
        channels.setSelection(1);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Onboard with Alan Quayle ", texts(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Robolectric records the started intent instead of starting it, so its action and URL can
        // be checked.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(BASE + "/video.html", video.getDataString());
    }

    @Test
    public void aRecycledCellWithoutAPictureLosesTheLastCellsPicture() {
        Context context = RuntimeEnvironment.getApplication();
        // The first item has a picture on the feed server and the second has none; the titles
        // match, so only the picture differs.
        VideosAdapter adapter = new VideosAdapter(context, Arrays.asList(
                new Gson().fromJson("{\"title\":\"Lap\",\"image\":\"" + BASE + "/img/picture.png\"}", ChannelVideoItem.class),
                new Gson().fromJson("{\"title\":\"Lap\"}", ChannelVideoItem.class)));
        FrameLayout parent = new FrameLayout(context);
        // A null convertView makes the adapter build a fresh cell, which then shows item 0's
        // picture.
        View cell = adapter.getView(0, null, parent);
        ImageView image = (ImageView) cell.findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        // Handing the same cell back as convertView must reuse it, and the picture left from item
        // 0 then has to be cleared.
        assertSame(cell, adapter.getView(1, cell, parent));
        assertNull(image.getDrawable());
    }

    @Test
    public void anUnreachableOrUnreadablePlaylistReachesTheCallbackAsAFailure() throws Exception {
        // Failures are kept in arrival order, so the second call's failure is at index 1.
        List<RetrofitError> failures = new ArrayList<>();
        Callback<VideosFeedReceiver> callback = new Callback<VideosFeedReceiver>() {
            @Override
            public void success(VideosFeedReceiver receiver, Response response) {
                fail("no playlist here");
            }

            @Override
            public void failure(RetrofitError error) {
                failures.add(error);
            }
        };
        // No server answers at downAddress(), and that has to arrive as Kind.NETWORK.
        NetworkManager.getInstance().loadVideos(callback, downAddress() + "/playlist1.js");
        idleUntil(() -> failures.size() == 1);
        assertEquals(RetrofitError.Kind.NETWORK, failures.get(0).getKind());

        // The page exists but is no playlist, so success must not be called; the test requires
        // Kind.UNEXPECTED here.
        NetworkManager.getInstance().loadVideos(callback, BASE + "/about.html");
        idleUntil(() -> failures.size() == 2);
        assertEquals(RetrofitError.Kind.UNEXPECTED, failures.get(1).getKind());
    }
}
