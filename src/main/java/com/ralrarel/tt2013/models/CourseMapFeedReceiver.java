/*
 * Holds a course map feed; only its item list is exposed, as Corner objects, through getCorners.
 */
package com.ralrarel.tt2013.models;

import java.util.List;

public class CourseMapFeedReceiver {

    private String type;
    private int totalResults;
    private String lapvideoguide_url;
    private List<Corner> items;

    public List<Corner> getCorners() {
        return items;
    }
}
