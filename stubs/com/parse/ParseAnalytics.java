// Stand-in for the Parse SDK (a push and analytics server, not reachable here): ParseAnalytics
// keeps the intents of the app opens it is told about. Nothing is sent.
package com.parse;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ParseAnalytics {

    private static final List<Intent> appOpens = new ArrayList<Intent>();

    private ParseAnalytics() {
    }

    public static void trackAppOpened(Intent intent) {
        appOpens.add(intent);
    }

    /** Host side only (not a member of the real library): the intents tracked so far, oldest first. */
    public static List<Intent> getTrackedAppOpens() {
        return new ArrayList<Intent>(appOpens);
    }
}
