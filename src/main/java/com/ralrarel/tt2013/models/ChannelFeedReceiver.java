/*
 * Holds a channel feed's type and ChannelItem list, exposing only the list.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class ChannelFeedReceiver {

    private String type;
    private List<ChannelItem> items;


    public List<ChannelItem> getItems() {
        return items;
    }
}
