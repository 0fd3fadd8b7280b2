/*
 * Feeds ScheduleFragment a schedule parsed with Gson straight into allItems and checks
 * applyFilter. Filter 0 shows every item, 1 only practices and 2 only races. Items are grouped by
 * day, with days in the order they are first met and items in feed order within a day. shown()
 * turns the fragment's items into one line each of id, date, time and title.
 */
package com.ralrarel.tt2013.fragments;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrarel.tt2013.AppHarness;
import com.ralrarel.tt2013.models.ScheduleItem;

import org.junit.Test;

import java.util.List;

public class ScheduleFilterTest extends AppHarness {

    /** Days interleaved: 2 June, 1 June, 2 June, 1 June. */
    private static final String ITEMS = "["
            + "{'racenumber':'R2','type':'Race','title':'Supersport','timestamp':'2016-06-02 12:00:00'},"
            + "{'racenumber':'P1','type':'Practice','title':'Qualifying 1','timestamp':'2016-06-01 18:20:00'},"
            + "{'racenumber':'P2','type':'Practice','title':'Qualifying 2','timestamp':'2016-06-02 09:00:00'},"
            + "{'racenumber':'R1','type':'Race','title':'Superbike','timestamp':'2016-06-01 10:45:00'}]";

    private static String shown(ScheduleFragment fragment) {
        StringBuilder text = new StringBuilder();
        for (ScheduleItem item : fragment.items) {
            text.append(item.getId()).append(' ').append(item.getDate()).append(' ')
                    .append(item.getTime()).append(' ').append(item.getTitle()).append("; ");
        }
        return text.toString();
    }

    @Test
    public void filtersKeepTheirTypeAndGroupEachDayUnderOneHeaderInFirstSeenOrder() {
        ScheduleFragment fragment = ScheduleFragment.newInstance();
        // Setting allItems directly skips any feed loading, so applyFilter works on these four
        // alone.
        fragment.allItems = new Gson().fromJson(ITEMS, new TypeToken<List<ScheduleItem>>() {}.getType());

        fragment.applyFilter(0);
        // 2 June is met first (R2), so R2 and P2 lead, then 1 June's P1 and R1, each day in feed
        // order; the id is the date as yyyyMMdd.
        assertEquals("20160602 2 June 2016 12:00 Supersport; 20160602 2 June 2016 09:00 Qualifying 2; "
                + "20160601 1 June 2016 18:20 Qualifying 1; 20160601 1 June 2016 10:45 Superbike; ", shown(fragment));
        fragment.applyFilter(1);
        // Among practices alone P1 comes first, so 1 June now leads.
        assertEquals("20160601 1 June 2016 18:20 Qualifying 1; 20160602 2 June 2016 09:00 Qualifying 2; ", shown(fragment));
        fragment.applyFilter(2);
        assertEquals("20160602 2 June 2016 12:00 Supersport; 20160601 1 June 2016 10:45 Superbike; ", shown(fragment));
        fragment.applyFilter(0);
        // Going back to 0 brings all four back, so each filter starts from allItems rather than
        // from the last filtered list.
        assertEquals(4, fragment.items.size());
    }
}
