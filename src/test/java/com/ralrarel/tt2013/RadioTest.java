/*
 * Exercises the radio service through the main screen's radio button and also directly. While the
 * stream prepares, the button gives way to a progress view and an overlay; a tap on the progress
 * cancels, the next press plays, and the one after pauses. Once the main screen is destroyed, the
 * service stays in the foreground with its notification. The service runs under the radio
 * controller, so every startService from the screen has to be passed on with deliverStart before
 * the service reacts to it.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarel.tt2013.provider.LinkType;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class RadioTest extends AppHarness {

    @Test
    public void radioPreparesWithOverlayCancelsPlaysPausesAndNotifiesWhenTheMainScreenIsGone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity main = controller.get();
        View button = main.findViewById(R.id.action_radio);
        View progress = main.findViewById(R.id.progress_action_radio);
        idleUntil(() -> IOMTT.getLinkUrl(LinkType.RADIO) != null);

        // The stream takes 5 s to prepare: progress instead of the button, and the overlay
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 5000));
        button.performClick();
        deliverStart();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        // The overlay is taken as the second child of the fragment container's parent, so
        // reordering those children breaks this lookup.
        View overlay = ((ViewGroup) main.findViewById(R.id.fragment_container).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Preparing the radio… ", texts(overlay));

        // A tap on the progress cancels
        progress.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Six seconds run past the five-second preparation, so a cancelled prepare that finished
        // anyway would show up here as playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(radio.get().isPlaying());

        button.performClick();
        deliverStart();
        // The same five-second preparation must run out before playing turns true.
        idleUntil(() -> radio.get().isPlaying());
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        // Pause and play again
        button.performClick();
        assertFalse(radio.get().isPlaying());
        // Play after pause is checked without any wait, so resuming has to start at once with no
        // new preparation.
        idle();
        button.performClick();
        assertTrue(radio.get().isPlaying());

        // With the main screen gone the radio plays on in the foreground with its notification
        controller.pause().stop().destroy();
        assertFalse(shadowOf(radio.get()).isForegroundStopped());
        Notification notification = shadowOf(radio.get()).getLastForegroundNotification();
        assertEquals("TT Radio", shadowOf(notification).getContentTitle());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSecondStartReleasesThePlayerItReplaces() {
        // Start ids 1 and 2 act as two separate startService calls on one service instance. The
        // first player is read from the private mediaPlayer field before the second start replaces
        // it.
        radio.withIntent(RadioService.createIntent(RuntimeEnvironment.getApplication())).startCommand(0, 1);
        MediaPlayer first = ReflectionHelpers.getField(radio.get(), "mediaPlayer");
        radio.startCommand(0, 2);
        // END is the state a MediaPlayer reaches once it is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /** The host's part of startService: the start reaches the service. */
    private void deliverStart() {
        // getNextStartedService takes the next intent queued by startService, so each press is
        // delivered to the service once.
        radio.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
    }
}
