/*
 * An immutable event that carries one flag, set when it is constructed and read through
 * isRefreshing.
 */
package com.ralrarel.tt2013.models;

/**
 * Tells whether the live stream is refreshing.
 */
public class RefreshEvent {

    private boolean refreshing;

    public RefreshEvent(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
