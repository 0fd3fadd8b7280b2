/*
 * Holds the title, image and url of one playlist video. The fields have getters only, and nothing
 * in this class assigns them.
 */
package com.ralrarel.tt2013.models;

/**
 * One video of a channel's playlist.
 */
public class ChannelVideoItem {

    private String title;
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
