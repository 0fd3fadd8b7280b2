/*
 * Follows a cold start. The package's launch intent opens the splash screen with its sponsor
 * strip, and the splash finishes by itself and starts the main screen. The main screen then loads
 * the live stream from the test feed without showing the no-network view.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppHarness {

    @Test
    public void launcherPlaysTheSplashVideoThenShowsTheLiveStream() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.sponsor_strip_top));

        // The splash ends with no input, so the test waits for it to finish rather than driving
        // it.
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> texts(main.findViewById(R.id.list)).contains("Senior TT under way"));
        assertTrue(main.findViewById(R.id.no_network_stream).getVisibility() != View.VISIBLE);
    }
}
