/*
 * Runs the app end to end as a single JUnit test, starting from the launcher entry the manifest
 * declares. It builds the splash activity from the launch intent and waits until it is finishing.
 * It then builds the activity the splash recorded as started, and waits for a ListView with rows.
 * Each row's text is printed, and the decor view is drawn into a bitmap saved as a PNG. The native
 * graphics mode lets the draw produce real pixels.
 */
package com.ralrarel.tt2013;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start. With the host's part of AppHarness (the sample feeds served, the radio service
 * bound, media that plays), it starts the manifest's launcher, lets the splash video play out,
 * follows the main screen until the live stream has loaded, prints the rows the stream list shows
 * and saves a screenshot to target/screenshot.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppHarness {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity classes are resolved by name from the intents, so the test follows whatever
        // the manifest and the splash choose.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The one-second media length set by the harness lets the splash video end within a few
        // looper steps.
        idleUntil(splash::isFinishing);

        // Robolectric records started activities instead of launching them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = main.getWindow().getDecorView();
        // The condition needs both a ListView somewhere in the tree and at least one laid-out
        // child in it.
        idleUntil(() -> findList(root) != null && findList(root).getChildCount() > 0);
        ListView list = findList(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(texts(list.getChildAt(i)).trim());
        }

        // The decor view has its size from setup's layout; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must exist, because FileOutputStream creates no folders; PNG is
        // lossless, so the quality value does not change the output.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Searches depth first in child order and returns the first ListView found, or null when there
     * is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
