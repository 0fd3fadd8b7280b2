package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VideosTest extends AppHarness {

    @Test
    public void videosListChannelsShowTheChosenPlaylistAndOpenTheTappedVideo() {
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class,
                VideosActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Spinner channels = (Spinner) activity.findViewById(R.id.spinner_toolbar);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("Videos TT Highlights ", texts(channels));
        assertEquals("Onboard Laps", channels.getAdapter().getItem(1));
        assertEquals("Senior TT highlights Superbike TT highlights ", texts(grid));

        channels.setSelection(1);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Onboard with Alan Quayle ", texts(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(BASE + "/video.html", video.getDataString());
    }
}
