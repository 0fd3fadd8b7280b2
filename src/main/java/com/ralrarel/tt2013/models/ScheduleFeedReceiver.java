/*
 * Holds a schedule feed's type and its items, a list of lists of ScheduleItem, and exposes both.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class ScheduleFeedReceiver {

    private String type;
    private int totalResults;
    private List<List<ScheduleItem>> items;


    public List<List<ScheduleItem>> getScheduleLists() {
        return items;
    }

    public String getType() {
        return type;
    }

}
