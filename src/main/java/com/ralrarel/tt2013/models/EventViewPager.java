/*
 * Event that carries a single int position, fixed at construction.
 */
package com.ralrarel.tt2013.models;

public class EventViewPager {

    private int position;

    public EventViewPager(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
