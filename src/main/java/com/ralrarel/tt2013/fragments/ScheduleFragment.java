/*
 * Shows a schedule grouped by date, which is fetched when the view is created and can be narrowed
 * to practices or race days. The feed callback keeps the non-null items of the first schedule list
 * as allItems, copies them into items and regroups them. applyFilter rebuilds items from allItems
 * in the same way. Both paths change items in place, because the adapter is built over that list,
 * and then notify the adapter. Success or failure of the connection is reported to the host
 * activity, which must implement OnConnectionListener.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.adapters.ScheduleAdapter;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.models.ScheduleFeedReceiver;
import com.ralrarel.tt2013.models.ScheduleItem;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleFragment extends Fragment {

    /** the mStickyheaderlistview binding. */
    StickyListHeadersListView listView;

    /**
     * Null until onCreateView runs, which is why applyFilter checks it before notifying.
     */
    ScheduleAdapter adapter;

    /** the listener to notify of connection timeout or issues. */
    OnConnectionListener connectionListener;

    /** the model for data. */
    List<ScheduleItem> items = new ArrayList<>();

    /** the full model where practices and race days will be filtered by filterItems(). */
    List<ScheduleItem>  allItems = new ArrayList<>();

    /** the different filters to use. {@see applyFilter}. */
    enum ScheduleFilters {
        ALL,
        PRACTICES,
        RACES_DAYS
    }

    /** Returns a new instance of this fragment. */
    public static ScheduleFragment newInstance() {
        // Attaches an empty arguments Bundle so getArguments() returns a Bundle rather than null.
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        scheduleFragment.setArguments(new Bundle());
        return scheduleFragment;
    }

    /** Filter the list accordingly to the specified filter. */
    private List<ScheduleItem> filterItems(ScheduleFilters filter) {

        // Clears items before building the result because applyFilter appends the returned list to
        // items. Without this, the previous filter's rows would remain.
        items.clear();

        List<ScheduleItem> filteredItems = new ArrayList<>();

        // Reads from allItems, never from items, so each filter starts from the full feed rather
        // than from the last filtered view.
        for (ScheduleItem item : allItems) {
            switch (filter) {
                case PRACTICES:
                    if (item.isPractice()) filteredItems.add(item);
                    break;
                case RACES_DAYS:
                    if (item.isRaceDay()) filteredItems.add(item);
                    break;
                // ALL keeps every item.
                default:
                    filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    /** Group items by Date, this will be used to set the headers of the listview. */
    private void groupByDate(List<ScheduleItem> items) {
        // Keyed by the formatted date string. A LinkedHashMap keeps the dates in the order they
        // first appear.
        LinkedHashMap<String, List<ScheduleItem>> data = new LinkedHashMap<>();

        // An empty list leaves items untouched and skips the formatting.
        if (items.size() > 0) {

            for (ScheduleItem item : items) {
                String timestamp = item.getTimestamp();
                // The header id, time, date and view type are set on each item here, so an item is
                // ready to display only after passing through this method.
                item.setHeaderId(Utils.getHeaderId(timestamp));
                final String time = Utils.formatTime(timestamp);
                final String date = Utils.formatDate(timestamp);
                item.setTime(time);
                item.setDate(date);
                item.setViewType(ScheduleItem.ViewType.SCHEDULE);
                // Items a, b, c dated D1, D2, D1 become D1:[a, c] and D2:[b], so the output order
                // is a, c, b. Rows with the same date become adjacent even when the feed
                // interleaves them.
                List<ScheduleItem> list = data.get(date);

                if (list == null) {
                    list = new ArrayList<>();
                    list.add(item);
                    data.put(date, list);
                } else {
                    list.add(item);
                }
            }

            // Callers pass this.items itself, so clearing has to wait until every item has been
            // copied into the map. Clearing earlier would empty the list being iterated.
            this.items.clear();

            for (String date : data.keySet()) {
                for (ScheduleItem scheduleItem : data.get(date)) {
                    this.items.add(scheduleItem);
                }
            }
        }
    }

    /** Apply the specified filter. */
    public void applyFilter(int filter) {
        // The int is an ordinal of ScheduleFilters: 0 is ALL, 1 is PRACTICES and 2 is RACES_DAYS.
        // Any other value throws ArrayIndexOutOfBoundsException.
        ScheduleFilters filters = ScheduleFilters.values()[filter];
        switch (filters) {
            case PRACTICES:
                // filterItems has already cleared items, so addAll replaces the contents rather
                // than appending to them.
                items.addAll(filterItems(ScheduleFilters.PRACTICES));
                break;
            case RACES_DAYS:
                items.addAll(filterItems(ScheduleFilters.RACES_DAYS));
                break;
            default:
                items.addAll(filterItems(ScheduleFilters.ALL));
        }
        // Regrouping restores date order and header data for the filtered subset.
        groupByDate(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** @see OnConnectionListener - manage the connection through the activity that instantiated this class. */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both feed callbacks call connectionListener, so a host that does not implement it fails
        // here at attach time with a clearer message.
        try {
            connectionListener = (OnConnectionListener) activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement " + OnConnectionListener.class.getSimpleName());
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_schedules, container, false);
        ButterKnife.inject(this, view);
        // The request is asynchronous, and its results arrive through feedCallback.
        loadSchedules();
        // The adapter is built over items, the list that every later update changes in place.
        adapter = new ScheduleAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        return view;
    }

    /** The callback to handle the schedule feed returned from the server. */
    private Callback<ScheduleFeedReceiver> feedCallback = new Callback<ScheduleFeedReceiver>() {
        @Override public void success(ScheduleFeedReceiver scheduleFeedReceiver, Response response) {
            connectionListener.setConnected(true);
            Log.d("SCHEDULETYPE", scheduleFeedReceiver.getType());
            List<List<ScheduleItem>> scheduleLists = scheduleFeedReceiver.getScheduleLists();
            // Only the first schedule list in the feed is used. An empty outer list gives an empty
            // schedule.
            Observable.from(scheduleLists.isEmpty() ? new ArrayList<ScheduleItem>() : scheduleLists.get(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1<ScheduleItem, Boolean>() {
                        // Null entries in the feed are dropped, so [a, null, b] yields [a, b].
                        // Because observeOn comes first, this filter and the subscriber run on the
                        // main thread, while emission is started on an io thread.
                        @Override
                        public Boolean call(ScheduleItem scheduleItem) {
                            return scheduleItem != null;
                        }
                    })
                    .toList()
                    .subscribe(new Action1<List<ScheduleItem>>() {

                                // toList delivers one list after every element has passed the
                                // filter, so this runs once per feed response, on the main thread,
                                // where touching the adapter is allowed.
                                @Override
                                public void call(List<ScheduleItem> scheduleItems) {
                                    // allItems takes the new list itself, while items receives a
                                    // copy of its contents. As a result, grouping and filtering
                                    // items never change the membership or order of allItems.
                                    allItems = scheduleItems;
                                    items.clear();
                                    items.addAll(scheduleItems);
                                    groupByDate(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                    );
        }

        // Only the connection state is reported, and items and the adapter keep whatever they
        // showed before.
        @Override public void failure(RetrofitError error) {
            connectionListener.setConnected(false);
            error.printStackTrace();
        }
    };

    //region Network ops

    public void loadSchedules(){
        NetworkManager.getInstance().loadSchedules(feedCallback);
    }

    //endregion


}
