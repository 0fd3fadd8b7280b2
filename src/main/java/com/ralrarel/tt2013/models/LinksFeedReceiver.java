/*
 * Holds a links feed's type, total and LinksItem list, exposing only the list.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class LinksFeedReceiver {

    private String type;
    private String totalResults;
    private List<LinksItem> items;

    public List<LinksItem> getItems() {
        return items;
    }
}
