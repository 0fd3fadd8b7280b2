/*
 * Holds a radio feed's type, total result count and RadioItem list, each with a getter and a
 * setter. Nothing ties totalResults to the list, so the two can disagree.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class RadioFeedReceiver {

    private String type;
    private int totalResults;
    private List<RadioItem> items;

    public List<RadioItem> getItems() {
        return items;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<RadioItem> items) {
        this.items = items;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public void setType(String type) {
        this.type = type;
    }
}
