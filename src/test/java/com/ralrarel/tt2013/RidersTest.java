/*
 * Covers the riders list and its detail pager on phone and tablet layouts. It also covers the
 * photo gallery opened from a rider, the offline cache, the refresh offered when nothing is
 * cached, and the pressed-state drawing of the two feedback views. startRiders waits until the
 * feed's three riders are both counted and laid out. The helpers tap rows with real touch events
 * and read the pager's current page, so each test works in positions 0 to 2.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.ralrarel.tt2013.customviews.ImageViewFeedBack;
import com.ralrarel.tt2013.customviews.LinearLayoutFeedback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

public class RidersTest extends AppHarness {

    /**
     * Builds and sets up the list screen, then waits for its rows. The controller is returned so a
     * test can pause, stop and restart the same activity.
     */
    private static ActivityController<RidersActivity> startRiders() {
        ActivityController<RidersActivity> riders = Robolectric.buildActivity(RidersActivity.class,
                RidersActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        idleUntil(() -> shown(list(riders.get())));
        return riders;
    }

    private static RecyclerView list(RidersActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /** Whether the list shows the feed's three riders. */
    private static boolean shown(RecyclerView list) {
        // Both halves are needed: the adapter can hold the three items before any row view is
        // attached, and a tap needs an attached row.
        return list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // null means no active network, which the screens treat as offline; the connected Wi-Fi
        // info puts a network back.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A finger's tap on the row at position. */
    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The down and up land at the row's centre. The up comes 50 ms after the down so the pair
        // reads as a tap, and idle then lets whatever the tap started run.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view of the pager's current page. */
    private static View page(ViewPager pager) {
        // instantiateItem for a position that already has a page gives back that page's existing
        // fragment, so its view is the page on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String name(ViewPager pager) {
        return texts(page(pager).findViewById(R.id.name)).trim();
    }

    /** The rider detail screen that a tap on the row at position opens on a phone. */
    private static RidersDetailActivity openDetail(RidersActivity activity, int position) {
        tapRow(list(activity), position);
        // On a phone the tap only starts an activity, so the detail screen is built here from the
        // recorded intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(RidersDetailActivity.class, detail).setup().get();
    }

    @Test
    public void phoneListOpensTheDetailScreenThatPagesThroughTheRiders() {
        ActivityController<RidersActivity> riders = startRiders();
        RidersActivity activity = riders.get();
        assertEquals("Alan Quayle Team Alpha Debut: 2007 Wins: 13 Podiums: 17",
                texts(list(activity).findViewHolderForAdapterPosition(0).itemView).trim());

        RidersDetailActivity detail = openDetail(activity, 1);
        // Pausing and stopping the list copies it going behind the detail screen, so the later
        // restart takes the real return path.
        riders.pause().stop();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        assertEquals("Brian Kewley", name(pager));
        // Page 2 is the third rider; idle lets the pager create and attach that page before its
        // name is read.
        pager.setCurrentItem(2);
        idle();
        assertEquals("Colin Corlett", name(pager));

        // Back on the list, which has followed the pager to the rider shown
        detail.finishAfterTransition();
        // The result carries the position the detail screen opened at and the one it ended on, 1
        // and 2 here.
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(1, result.getIntExtra("extra_old_item_position", -1));
        assertEquals(2, result.getIntExtra("extra_current_item_position", -1));
        riders.restart().start().resume();
        // A view holder for the third row shows that the list scrolled to the rider the pager
        // ended on.
        idleUntil(() -> list(activity).findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsTheDetailPagerInAPaneThatFollowsTheList() {
        RidersActivity activity = startRiders().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_container_riders_detail)
                .findViewById(R.id.pager);
        idleUntil(() -> pager.getChildCount() > 0);
        assertEquals("Alan Quayle", name(pager));

        tapRow(list(activity), 1);
        assertEquals("Brian Kewley", name(pager));
        // Nothing was started, because on a tablet the tap only moves the pane's pager.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void riderPhotoOpensTheGalleryAtThatPhotoTitledWithTheRider() {
        RidersDetailActivity detail = openDetail(startRiders().get(), 0);
        // The third photo is clicked, so the gallery must open at index 2 of the rider's four
        // photos.
        page((ViewPager) detail.findViewById(R.id.pager)).findViewById(R.id.rider_photo_03).performClick();

        GalleryPagerActivity gallery = Robolectric.buildActivity(GalleryPagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        assertEquals("Alan Quayle", gallery.getSupportActionBar().getTitle());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void offlineTheRidersOfTheLastLoadComeFromTheCache() {
        // The first load fills the cache while online. The second screen is built offline, but
        // startRiders still waits for the rows, and the no-connection view must stay hidden.
        startRiders();
        setOnline(false);
        RidersActivity offline = startRiders().get();
        assertEquals(View.GONE, offline.findViewById(R.id.no_connection).getVisibility());
    }

    @Test
    public void offlineWithNothingCachedOffersRefreshThatLoadsTheRidersOnline() {
        // Offline before any load, so there is no cache to fall back on.
        setOnline(false);
        RidersActivity activity = Robolectric.buildActivity(RidersActivity.class,
                RidersActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View noConnection = activity.findViewById(R.id.no_connection);
        idleUntil(() -> noConnection.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
        assertEquals(0, list(activity).getChildCount());

        setOnline(true);
        // Once the online load succeeds, the refresh item hides itself again.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> shown(list(activity)));
        assertEquals(View.GONE, noConnection.getVisibility());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh).isVisible());
    }

    @Test
    public void photoFeedbackViewsLayOutPressAndDrawUnderAThemeWithoutItsBackground() {
        // A theme from newTheme with no style applied has none of the app theme's attributes. The
        // two views must lay out, press and draw without the background those attributes would
        // give.
        Context bare = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getResources().newTheme());
        for (View view : new View[] {new ImageViewFeedBack(bare), new LinearLayoutFeedback(bare)}) {
            // layout, setPressed and jumpDrawablesToCurrentState bring the press feedback to its
            // final state at once, and draw renders it on a 96 px bitmap. The test passes if
            // nothing throws and the view stays pressed.
            view.layout(0, 0, 96, 96);
            view.setPressed(true);
            view.jumpDrawablesToCurrentState();
            view.draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
            assertTrue(view.isPressed());
        }
    }
}
