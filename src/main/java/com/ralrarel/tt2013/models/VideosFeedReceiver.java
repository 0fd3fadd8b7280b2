/*
 * NetworkManager.loadVideos fills this from JSON with Gson. Only the video list is exposed; type,
 * counts, position and the nextPage flag have no getters.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class VideosFeedReceiver {

    private List<ChannelVideoItem> items;

    private String type;
    private int totalResults;
    private int currentPosition;

    private boolean nextPage;

    public List<ChannelVideoItem> getItems() {
        return items;
    }

}
