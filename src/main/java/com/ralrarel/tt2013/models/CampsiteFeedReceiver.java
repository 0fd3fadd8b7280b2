/*
 * Holds a campsite feed's type, result count and CampsiteItem list, exposing only the list.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class CampsiteFeedReceiver {

    private String type;
    private int results;
    private List<CampsiteItem> items;


    public List<CampsiteItem> getItems() {
        return items;
    }
}
