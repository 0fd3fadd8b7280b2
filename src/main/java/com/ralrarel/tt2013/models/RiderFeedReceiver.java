/*
 * Parses rider feed JSON with Gson into a type, a total and a Rider list, each with a getter and a
 * setter.
 */
package com.ralrarel.tt2013.models;

import com.google.gson.Gson;

import java.util.List;

public class RiderFeedReceiver {

    private String type;
    private String totalResults;
    private List<Rider> items;


    /**
     * Gson fills the private fields by matching JSON keys to the names type, totalResults and
     * items and ignores any other keys. A null input string yields null rather than an object.
     */
    public static RiderFeedReceiver getRidersFeed(String jsonResponse) {

        return new Gson().fromJson(jsonResponse, RiderFeedReceiver.class);
    }

    public List<Rider> getItems() {
        return items;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<Rider> items) {
        this.items = items;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    public void setType(String type) {
        this.type = type;
    }
}
