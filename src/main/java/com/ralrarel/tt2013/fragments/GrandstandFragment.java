/*
 * Builds the home menu: a list of eight section buttons, topped by a countdown banner to the next
 * race start whenever the date falls in a countdown window. Row clicks arrive from the injector at
 * openItem, which maps the row to a GrandStandItem and either starts an activity, opens a
 * WebViewActivity link, or posts a purchase request on the event bus for a locked item. onCreate
 * sets video availability from stored purchases and onCreateView builds the banner and adapter.
 * onResume decides whether the banner shows and starts a one-second CountDownTimer, which onPause
 * cancels; unlockPurchase marks items available and refreshes the list.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.ralrarel.tt2013.CampSiteActivity;
import com.ralrarel.tt2013.CourseMapActivity;
import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.RidersActivity;
import com.ralrarel.tt2013.SchedulesActivity;
import com.ralrarel.tt2013.VideosActivity;
import com.ralrarel.tt2013.WebViewActivity;
import com.ralrarel.tt2013.adapters.GrandStandAdapter;
import com.ralrarel.tt2013.models.EventRequestPurchase;
import com.ralrarel.tt2013.models.GrandStandItem;
import com.ralrarel.tt2013.models.GrandStandItem.GrandStandSection;
import com.ralrarel.tt2013.provider.LinkType;
import com.ralrarel.tt2013.provider.PreferencesProvider;
import com.ralrarel.tt2013.provider.PurchaseItems;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GrandstandFragment extends Fragment {

    /**
     * Package-private so the injector can assign it; null until onCreateView.
     */
    ListView listView;

    /**
     * Inflated without a parent in initBanner and reused as the list header; the countdown text
     * views below live inside it.
     */
    private View bannerView;
    /**
     * Holds the last timer started, so onPause can cancel it.
     */
    private CountDownTimer countDownTimer;
    private TextView daysView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private TextView countdownTitleView;
    /**
     * Built in onCreateView over the same items list, so availability changes show once
     * notifyDataSetChanged is called.
     */
    private GrandStandAdapter adapter;

    /**
     * The order here is the list order, from index 0 MAP_COURSE to index 7 MERCH. Only the VIDEOS
     * entry is given a PurchaseItems type, which unlockPurchase matches and locked clicks post.
     */
    private List<GrandStandItem> items = new ArrayList<GrandStandItem>() {
        {
            add(new GrandStandItem(R.drawable.btn_mapcourse, GrandStandSection.MAP_COURSE, true));
            add(new GrandStandItem(R.drawable.btn_riders, GrandStandSection.TOP_RIDERS, true));
            add(new GrandStandItem(R.drawable.btn_timings, GrandStandSection.LIVE_TIMINGS, true));
            add(new GrandStandItem(R.drawable.btn_videos, GrandStandSection.VIDEOS, true, PurchaseItems.VIDEOS));
            add(new GrandStandItem(R.drawable.btn_schedule, GrandStandSection.SCHEDULE, true));
            add(new GrandStandItem(R.drawable.btn_campsite, GrandStandSection.FIND_CAMPSITE, true));
            add(new GrandStandItem(R.drawable.btn_tickets, GrandStandSection.TICKETS, true));
            add(new GrandStandItem(R.drawable.btn_merch, GrandStandSection.MERCH, true));
        }
    };

    public static GrandstandFragment newInstance() {
        return new GrandstandFragment();
    }

    /**
     * Writes the raw numbers without zero padding, so 5 minutes shows as "5".
     */
    final void updateCountdown(int days, int hours, int min, int sec) {
        daysView.setText(String.valueOf(days));
        hoursView.setText(String.valueOf(hours));
        minutesView.setText(String.valueOf(min));
        secondsView.setText(String.valueOf(sec));
    }

    /**
     * Must run before updateBannerVisibility or setCountdownTitle, because both use these views.
     */
    private void initBanner(LayoutInflater inflater) {
        bannerView = inflater.inflate(R.layout.view_banner_timer_countdown, null);
        countdownTitleView = (TextView) bannerView.findViewById(R.id.countdown_timer_title);
        daysView = (TextView) bannerView.findViewById(R.id.days);
        hoursView = (TextView) bannerView.findViewById(R.id.hours);
        minutesView = (TextView) bannerView.findViewById(R.id.minutes);
        secondsView = (TextView) bannerView.findViewById(R.id.seconds);
    }

    /**
     * Any section other than TICKETS or MERCH falls back to the live-timings link, and the link
     * type's name is also passed as the third argument.
     */
    private void openSection(GrandStandSection section) {
        LinkType linkType = LinkType.LIVE_TIMINGS;
        if (section == GrandStandSection.TICKETS) {
            linkType = LinkType.TICKETS;
        } else if (section == GrandStandSection.MERCH) {
            linkType = LinkType.MERCH;
        }
        startActivity(WebViewActivity.createIntentForLinkType(this.getActivity(), linkType, linkType.toString()));
    }

    private void handleItem(GrandStandItem item) {
        // An available item opens directly, but only VIDEOS and LIVE_TIMINGS have a case here. A
        // locked item posts an EventRequestPurchase with its purchase type to whatever subscribes
        // to the bus.
        if (item.isAvailable()) {
            switch (item.getSection()) {
                case VIDEOS:
                    startActivity(VideosActivity.createIntent(getActivity()));
                    break;
                case LIVE_TIMINGS:
                    openSection(item.getSection());
                    break;
            }
        } else {
            IOMTT.getBus().post(new EventRequestPurchase(item.getPurchaseItemType()));
        }

    }

    /**
     * Does nothing when everything is unlocked, which leaves the items as built. Otherwise the
     * videos entry is available only when the stored VIDEOS purchase value is non-empty, and the
     * entry is found by comparing the section name with the purchase item name as strings.
     */
    private void applyVideoAvailability() {
        if (!PreferencesProvider.isAllUnlocked()) {
            boolean available = !PreferencesProvider.getPurchase(PurchaseItems.VIDEOS).isEmpty();
            for (GrandStandItem item : items) {
                if (item.getSection().toString().equals(PurchaseItems.VIDEOS.toString())) {
                    item.setAvailable(available);
                }
            }
        }
    }

    final void updateBannerVisibility() {
        // onCreateView has already added the banner, so the header count check stops a second copy
        // being added on each resume.
        if (isBannerVisible()) {
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(bannerView, null, false);
            }
            startCountdown();
            setCountdownTitle();
        } else {
            listView.removeHeaderView(bannerView);
        }
    }

    private void setCountdownTitle() {
        SpannableString titleStart = new SpannableString(getString(R.string.countdown_timer_title_1));
        countdownTitleView.setText(titleStart);
        countdownTitleView.append(" ");
        // The second string gets the coming event's year (2017 when called after the 2016 start)
        // and is painted yellow over its full length.
        SpannableString eventTitle = new SpannableString(getString(R.string.countdown_timer_title_2, getComingEventCalendar().get(Calendar.YEAR)));
        eventTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 0, eventTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownTitleView.append(eventTitle);
        countdownTitleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void startCountdown() {
        // Ticks every 1000 ms over the time left until the coming start; onFinish runs
        // updateBannerVisibility again, which hides the banner or restarts it depending on the
        // date.
        countDownTimer = new CountDownTimer(getMillisUntilStart(), 1000) {

            public void onTick(long millisUntilFinished) {
                // Example: 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second; days is
                // not wrapped, so it keeps the whole count.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int days = (int) ((millisUntilFinished / (1000 * 60 * 60 * 24)));

                updateCountdown(days, hours, minutes, seconds);
            }

            public void onFinish() {
                Log.d("", "onFinish");
                updateBannerVisibility();
            }
        }.start();
    }

    /**
     * Before the 2016 start this returns that start. Otherwise it moves to 27 May, keeping 18:20.
     */
    private Calendar getComingEventCalendar() {
        Calendar currentEventStart = getEventStartCalendar();
        Calendar today = Calendar.getInstance();
        Log.d("", "getComingStartEventCalendar");
        if (today.before(currentEventStart)) {
            return currentEventStart;
        } else {
            // This year's event has already started: count down to next year's start
            currentEventStart.set(Calendar.DAY_OF_MONTH, 27);
            currentEventStart.set(Calendar.MONTH, Calendar.MAY);
            int year = today.get(Calendar.YEAR);
            // The start calendar's year is 2016, so a date in June 2016 gives 2017, that is 27 May
            // 2017 at 18:20.
            year = currentEventStart.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? year + 1 : year;
            currentEventStart.set(Calendar.YEAR, year);
            return currentEventStart;
        }
    }

    private void updateDateStrings() {
        // Checks the banner view's own visibility flag, not whether it is currently a list header.
        if (bannerView.getVisibility() == View.VISIBLE) {
            Calendar eventStart = getEventStartCalendar();
            Calendar today = Calendar.getInstance();

            TextView initDateView = ButterKnife.findById(bannerView, R.id.countdown_init_date);
            TextView finalDateView = ButterKnife.findById(bannerView, R.id.countdown_final_date);

            String init;
            String end;
            Log.d("", "setDateString");
            // Before the start the dates 28 May to 10 June are shown, after it 27 May to 9 June;
            // month names are passed as fixed English words.
            if (today.before(eventStart)) {
                init = getString(R.string.countdown_iomtt_event_init_date, 28, "May");
                end = getString(R.string.countdown_iomtt_event_end_date, 10, "June");
            } else {
                init = getString(R.string.countdown_iomtt_event_init_date, 27, "May");
                end = getString(R.string.countdown_iomtt_event_end_date, 9, "June");
            }

            initDateView.setText(init);
            finalDateView.setText(end);
        }
    }

    /**
     * Builds a new Calendar on each call, so callers may change the result; date fields are set on
     * the current time, then the time of day is fixed to 18:20:00.000.
     */
    private Calendar getEventStartCalendar() {
        Calendar iomttFirstDay = Calendar.getInstance();
        iomttFirstDay.set(Calendar.DAY_OF_MONTH, 28);
        iomttFirstDay.set(Calendar.MONTH, Calendar.MAY);
        iomttFirstDay.set(Calendar.YEAR, 2016);
        iomttFirstDay.set(Calendar.HOUR_OF_DAY, 18);
        iomttFirstDay.set(Calendar.MINUTE, 20);
        iomttFirstDay.set(Calendar.SECOND, 0);
        iomttFirstDay.set(Calendar.MILLISECOND, 0);
        return iomttFirstDay;
    }

    /**
     * 10 June 2016, 23:59:59.059, local time.
     */
    private Calendar getEventEndCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 10);
        cal.set(Calendar.MONTH, Calendar.JUNE);
        cal.set(Calendar.YEAR, 2016);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 59);
        return cal;
    }

    /**
     * A result of zero or less makes CountDownTimer.start call onFinish straight away.
     */
    private long getMillisUntilStart() {
        return getComingEventCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
    }

    /**
     * The end of the countdown window after the 2016 event, the same instant that
     * getComingEventCalendar gives during 2016.
     */
    private Calendar getNextEventStartCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 27);
        cal.set(Calendar.MONTH, Calendar.MAY);
        cal.set(Calendar.YEAR, 2017);
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 20);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    void openItem(int position) {
        // Shift by one when the countdown banner is shown as list header
        int itemPosition = listView.getHeaderViewsCount() <= 0 || position == 0 ? position : position - 1;
        // Example: with the banner as header, a click at position 3 reads index 2, LIVE_TIMINGS;
        // without the banner, position 3 reads VIDEOS.
        GrandStandItem item = items.get(itemPosition);
        GrandStandSection section = item.getSection();

        FlurryAgent.logEvent(section.toString());

        switch (section) {
            case MAP_COURSE:
                startActivity(CourseMapActivity.newIntent(getActivity()));
                break;
            case TOP_RIDERS:
                startActivity(RidersActivity.createIntent(getActivity()));
                break;
            // VIDEOS and LIVE_TIMINGS go through handleItem, so a locked item triggers a purchase
            // request instead of opening.
            case VIDEOS:
                handleItem(item);
                break;
            case SCHEDULE:
                startActivity(SchedulesActivity.createIntent(getActivity()));
                break;
            case FIND_CAMPSITE:
                startActivity(CampSiteActivity.newIntent(getActivity()));
                break;
            case LIVE_TIMINGS:
                handleItem(item);
                break;
            case TICKETS:
            case MERCH:
                openSection(section);
                break;
        }

    }

    /**
     * Marks every item of the given purchase type available, redraws the list and shows a toast;
     * adapter is set only after onCreateView has run.
     */
    public void unlockPurchase(PurchaseItems purchaseItems) {
        for (GrandStandItem item : items) {
            if (item.getPurchaseItemType() == purchaseItems) {
                item.setAvailable(true);
            }
        }
        adapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), getString(R.string.section_unlock), Toast.LENGTH_LONG).show();
    }

    public boolean isBannerVisible() {
        Calendar today = Calendar.getInstance();
        // Because && binds tighter than ||, the banner shows before 28 May 2016 18:20, or after
        // the end instant on 10 June 2016 and before 27 May 2017 18:20.
        return today.before(getEventStartCalendar())
                || today.after(getEventEndCalendar()) && today.before(getNextEventStartCalendar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the adapter is built from items that already reflect stored
        // purchases.
        applyVideoAvailability();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grandstand, container, false);
        ButterKnife.inject(this, view);

        initBanner(inflater);
        // The banner is added as a non-selectable header before setAdapter, and onResume may
        // remove it again.
        listView.addHeaderView(bannerView, null, false);
        adapter = new GrandStandAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so the banner appears, restarts its timer or goes away as
        // the date moves on.
        updateBannerVisibility();
        updateDateStrings();
    }

}
