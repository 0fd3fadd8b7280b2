/*
 * Wraps one page of stream entries together with the value that identifies the next page; both are
 * read-only here.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class StreamReceiver {

    private String nextPage;
    private List<StreamItem> items;

    public String getNextPage() {
        return nextPage;
    }

    public List<StreamItem> getStreamItems() {
        return items;
    }

}
