/*
 * Describes one channel, created either empty or from the current row of a database Cursor; only
 * the name and playlist URL are exposed.
 */
package com.ralrarel.tt2013.models;

import android.database.Cursor;

public class ChannelItem {

    private String name;
    private String type;
    private String author;
    private String authorImage;
    private String playlistURL;
    private String userSelected;

    public ChannelItem() {
    }

    /**
     * Reads columns by position 0 to 5, so the query must select name, type, author, author image,
     * playlist URL and user selection in that order, and the cursor must already be positioned on
     * a row.
     */
    public ChannelItem(Cursor cursor) {
        this.name = cursor.getString(0);
        this.type = cursor.getString(1);
        this.author = cursor.getString(2);
        this.authorImage = cursor.getString(3);
        this.playlistURL = cursor.getString(4);
        this.userSelected = cursor.getString(5);
    }

    public String getName() {
        return name;
    }

    public String getPlaylistURL() {
        return playlistURL;
    }
}
