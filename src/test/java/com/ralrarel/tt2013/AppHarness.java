/*
 * Starts one shared feed server from the stubs/feeds folder when the class is initialised, and
 * resets the app's static state before each test. Each test reaches that server through the
 * feeds.endpoint system property. The reset happens before the radio service is created and
 * registered for binding. Tests then drive the main looper with idleUntil or idle while feed
 * replies arrive on other threads, and read screens back as text with texts. serveOnly and
 * downAddress give tests other base addresses: one serves a single file, the other refuses
 * connections.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.feeds.FeedServer;
import com.ralrarel.tt2013.network.NetworkManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: the sample feeds served on a loopback port, the radio service
 * bound as the phone binds it, media that plays for a second, and a fresh app state per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /**
     * Base address of the shared feed server, fixed once when the class is initialised; tests
     * build expected URLs from it.
     */
    static final String BASE;

    static {
        // A start failure is rethrown unchecked, because a static initialiser cannot throw checked
        // exceptions; the class then fails to initialise and none of its tests run.
        try {
            BASE = new FeedServer(new File("stubs/feeds")).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Controller of the radio service built in startHost; its binder is what the app's bindService
     * receives.
     */
    protected ServiceController<RadioService> radio;

    /**
     * Runs before every test, so each test sees the same server address and statics that the app
     * rebuilds from nothing.
     */
    @Before
    public void startHost() {
        // The app keeps its bus, feed client and billing in statics that outlive one test
        System.setProperty("feeds.endpoint", BASE);
        ReflectionHelpers.setStaticField(IOMTT.class, "bus", null);
        ReflectionHelpers.setStaticField(IOMTT.class, "restAdapter", null);
        ReflectionHelpers.setStaticField(IOMTT.class, "billingProcessor", null);
        ReflectionHelpers.setStaticField(NetworkManager.class, "instance", null);
        // ButterKnife's click guard is a static that only a main looper opens again
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Clears the links item; ConnectionStateTest waits for it to become non-null again after
        // asking for a link URL.
        IOMTT.setLinksItem(null);
        // Every data source the app plays reports a length of 1000 ms and no preparation delay, so
        // playback, such as the splash video, ends after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        radio = Robolectric.buildService(RadioService.class).create();
        // Registers this service instance's own binder for its component, so a bindService call
        // from the app connects to it directly.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RadioService.class), radio.get().onBind(null));
    }

    /** Serves only the feed file path, holding body, on a server of its own; returns its base address. */
    static String serveOnly(String path, String body) throws IOException {
        // Uses a fresh temporary folder per call, so the new server sees only this file; only the
        // file is written, so any folders named in path must already exist.
        File folder = Files.createTempDirectory("feeds").toFile();
        Files.write(new File(folder, path).toPath(), body.getBytes(StandardCharsets.UTF_8));
        return new FeedServer(folder).start();
    }

    /** The base address of a loopback port that nothing listens on: a server that is down. */
    static String downAddress() throws IOException {
        // Port 0 lets the system choose a free port; once the socket is closed nothing is bound
        // there, so connections are refused unless something else takes the port meanwhile.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        return "http://127.0.0.1:" + closed.getLocalPort();
    }

    /**
     * Runs the main looper, a second of the app's time a step, until done holds; feeds arrive
     * from other threads meanwhile.
     */
    static void idleUntil(BooleanSupplier done) {
        // Runs at most 60 rounds, about 60 seconds of app time and three seconds of real sleep,
        // and none if done already holds. Each round runs main-looper work due within the next
        // second, then sleeps 50 ms so background threads can post their results.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checks once more after the loop, so work finished during the last sleep still counts
        // before "timed out" is reported.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        // Runs only the tasks due now, without advancing the clock as idleUntil does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the TextViews under view, in layout order, each followed by a space.
     */
    static String texts(View view) {
        // A TextView ends the descent. Any other view that is not a group contributes an empty
        // string.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        // The instanceof test in the loop condition guards the casts and gives zero rounds for a
        // plain View; a group holding TextViews "A" and "B" yields "A B ".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
