/*
 * Tests the grandstand section list on phone and tablet layouts, the video pass sold through the
 * billing processor, and the countdown banner above the list. Helpers build the main activity and
 * open the grandstand from its button. Others read rows as text and tap them, returning the intent
 * each tap recorded. openAt fixes the time Calendar reports, through a static Mockito mock, so the
 * banner can be checked at chosen moments. Purchases go through the processor and its handler, are
 * read back through PreferencesProvider, and start empty in every test.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.ralrarel.tt2013.provider.PreferencesProvider;
import com.ralrarel.tt2013.provider.PurchaseItems;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The grandstand, its countdown banner and the video pass sold on it.
 */
public class GrandstandTest extends AppHarness {

    /**
     * Position of the video pass row when the list has no header; with the banner shown it moves
     * down one, to 4.
     */
    private static final int VIDEOS_ROW = 3;
    /**
     * Product id of the pass, the value the preferences record once it is bought.
     */
    private static final String PASS = PurchaseItems.VIDEOS.getProductId();

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The phone's grandstand screen, opened with the main screen's button. */
    private static ListView openGrandstand(MainActivity main) {
        main.findViewById(R.id.action_grandstand).performClick();
        // The button only records an intent, so the grandstand activity is built from it by hand.
        return (ListView) Robolectric.buildActivity(GrandstandActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().findViewById(R.id.list);
    }

    /** What the list shows at position, header rows counted. */
    private static String row(ListView list, int position) {
        // getView without a recycled view inflates a fresh row, so the text reflects the current
        // locked state. With headers present, the list's adapter counts them, which is why banner
        // reads position 0.
        return texts(list.getAdapter().getView(position, null, list)).trim();
    }

    private static void tap(ListView list, int position) {
        // Passes a fresh row view with its position and id, as a real tap would give the item
        // click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getItemIdAtPosition(position));
    }

    private static Intent tapped(ListView list, int position) {
        tap(list, position);
        // The list's context is its hosting activity, whose record gives the started intent, or
        // null when the tap started nothing.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /** The screens that taps on the rows first to last opened, as class and title. */
    private static List<String> opened(ListView list, int first, int last) {
        List<String> screens = new ArrayList<>();
        for (int position = first; position <= last; position++) {
            Intent next = tapped(list, position);
            // Each entry is the short class name, which begins with a dot for classes in the app's
            // package, plus the ACTIONBAR_TITLE extra when present; the title tells the web pages
            // apart.
            screens.add(next == null ? "nothing" : next.getComponent().getShortClassName()
                    + (next.hasExtra("ACTIONBAR_TITLE") ? " " + next.getStringExtra("ACTIONBAR_TITLE") : ""));
        }
        return screens;
    }

    /**
     * The grandstand screen opened at this local time, "yyyy-MM-dd HH:mm:ss.SSS". The app reads
     * the date from java.util.Calendar, which Robolectric's clock does not move, so it is set there.
     */
    private static ListView openAt(MockedStatic<Calendar> clock, String time) throws ParseException {
        // Parsed in the default time zone, so now is the instant of that local time.
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(time).getTime();
        // Every call returns a new calendar at the same instant, so the app can change its copy
        // without moving the time seen by later calls.
        clock.when(Calendar::getInstance).thenAnswer(call -> {
            Calendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(now);
            return calendar;
        });
        ListView list = (ListView) Robolectric.buildActivity(GrandstandActivity.class,
                GrandstandActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get().findViewById(R.id.list);
        // Runs work posted during setup before the list is read.
        idle();
        return list;
    }

    private static String banner(MockedStatic<Calendar> clock, String time) throws ParseException {
        ListView list = openAt(clock, time);
        // No header means no banner; otherwise row 0 reads the title, four countdown numbers, then
        // the event's dates.
        return list.getHeaderViewsCount() == 0 ? "no banner" : row(list, 0);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsTheSectionsInAPaneThatOpenTheirScreens() {
        MainActivity main = startMain();
        ListView list = (ListView) main.findViewById(R.id.fragment_container_grandsteand).findViewById(R.id.list);
        assertEquals(8, list.getCount());
        // Buying the pass first makes the video row open its screen instead of asking for the
        // purchase.
        IOMTT.getBillingProcessor().completePurchaseForTest(PASS);

        assertEquals(Arrays.asList(".CourseMapActivity", ".RidersActivity", ".WebViewActivity Live Timings",
                ".VideosActivity", ".SchedulesActivity", ".CampSiteActivity", ".WebViewActivity Tickets",
                ".WebViewActivity Merchandise"), opened(list, 0, 7));
    }

    @Test
    public void phoneOpensTheGrandstandInItsOwnScreen() {
        ListView list = openGrandstand(startMain());
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            rows.add(row(list, position));
        }
        // The pass row shows Locked while no purchase is recorded.
        assertEquals(Arrays.asList("MOUNTAIN COURSE", "RIDERS TO WATCH", "LIVE TIMINGS", "VIDEO PASS Locked",
                "SCHEDULE", "CAMPSITES", "BUY TICKETS", "BUY MERCH"), rows);
    }

    @Test
    public void videoPassIsLockedUntilBoughtThenOpensTheVideos() {
        MainActivity main = startMain();
        ListView list = openGrandstand(main);
        // A tap on the locked row starts no activity; instead the main activity's purchaseItems
        // becomes the pass.
        assertNull(tapped(list, VIDEOS_ROW));
        assertEquals(PurchaseItems.VIDEOS, main.purchaseItems);
        // The store's answer completed no purchase
        assertEquals("", PreferencesProvider.getPurchase(PurchaseItems.VIDEOS));
        assertEquals("VIDEO PASS Locked", row(list, VIDEOS_ROW));

        // Completing the purchase unlocks the row at once, shows a toast and lets the next tap
        // open the videos.
        IOMTT.getBillingProcessor().completePurchaseForTest(PASS);
        assertEquals("VIDEO PASS", row(list, VIDEOS_ROW));
        assertEquals("Section unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(VideosActivity.class.getName(), tapped(list, VIDEOS_ROW).getComponent().getClassName());
    }

    @Test
    public void firstStartRestoresThePurchasesThenShowsTheGrandstandButton() {
        // Only create and start run here, so the state before resume can be seen: the button is
        // hidden behind a progress view and the purchases are not yet restored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).create().start();
        View button = controller.get().findViewById(R.id.action_grandstand);
        View progress = controller.get().findViewById(R.id.progress_action_grandstand);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(PreferencesProvider.isPurchasesRestored());

        // Resuming restores the purchases, swaps the progress view for the button and records in
        // preferences that the restore is done.
        controller.resume();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(PreferencesProvider.isPurchasesRestored());
    }

    @Test
    public void passAlreadyOwnedInTheStoreUnlocksTheVideos() {
        ListView list = openGrandstand(startMain());
        tap(list, VIDEOS_ROW);

        // The store answers the purchase request with "item already owned"
        BillingProcessor.IBillingHandler store = ReflectionHelpers.getField(IOMTT.getBillingProcessor(), "handler");
        store.onBillingError(7, null);
        // That error leaves the pass recorded as bought, and the row shows unlocked.
        assertEquals(PASS, PreferencesProvider.getPurchase(PurchaseItems.VIDEOS));
        assertEquals("VIDEO PASS", row(list, VIDEOS_ROW));
    }

    @Test
    public void boughtPassIsKeptSoTheGrandstandOpensUnlockedLater() {
        assertEquals("", PreferencesProvider.getPurchase(PurchaseItems.VIDEOS));
        assertFalse(PreferencesProvider.isAllUnlocked());
        MainActivity main = startMain();
        IOMTT.getBillingProcessor().completePurchaseForTest(PASS);
        assertEquals(PASS, PreferencesProvider.getPurchase(PurchaseItems.VIDEOS));
        assertTrue(PreferencesProvider.isAllUnlocked());

        // A grandstand opened after the purchase reads the saved state, so the row shows unlocked
        // with no further purchase.
        assertEquals("VIDEO PASS", row(openGrandstand(main), VIDEOS_ROW));
    }

    @Test
    public void bannerCountsDownToTheComingStartOnlyBeforeAndBetweenTheEvents() throws ParseException {
        // The mock is in force only inside this block, and CALLS_REAL_METHODS keeps Calendar's
        // other static methods real. The banner counts down before an event and between events,
        // and is absent while one runs.
        try (MockedStatic<Calendar> clock = mockStatic(Calendar.class, CALLS_REAL_METHODS)) {
            assertEquals("Countdown to TT 2016 1 1 1 1 From 28 May to 10 June", banner(clock, "2016-05-27 17:18:58.500"));
            assertEquals("no banner", banner(clock, "2016-05-28 18:20:00.000"));
            assertEquals("no banner", banner(clock, "2016-06-10 23:59:59.000"));
            assertEquals("Countdown to TT 2017 350 18 19 59 From 27 May to 9 June", banner(clock, "2016-06-11 00:00:00.500"));
            assertEquals("Countdown to TT 2017 146 18 19 59 From 27 May to 9 June", banner(clock, "2017-01-01 00:00:00.500"));
            assertEquals("no banner", banner(clock, "2017-05-27 18:20:00.000"));
        }
    }

    @Test
    public void underTheBannerEachRowOpensItsOwnSection() throws ParseException {
        try (MockedStatic<Calendar> clock = mockStatic(Calendar.class, CALLS_REAL_METHODS)) {
            // Rows are tapped from 1 to 8 because at this time row 0 is the banner; the pass row,
            // now at 4, opens nothing while the pass is unbought.
            assertEquals(Arrays.asList(".CourseMapActivity", ".RidersActivity", ".WebViewActivity Live Timings",
                    "nothing", ".SchedulesActivity", ".CampSiteActivity", ".WebViewActivity Tickets",
                    ".WebViewActivity Merchandise"), opened(openAt(clock, "2016-01-01 12:00:00.000"), 1, 8));
        }
    }
}
