// Stand-in for the Flurry Analytics SDK (an analytics service, not reachable here): FlurryAgent
// keeps what it is told (api key, log switch, open sessions, event names, errors) for the host to
// read through the getters marked "host side only". Nothing is sent.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

    private static String apiKey;
    private static boolean logEnabled = true;
    private static int openSessions;
    private static final List<String> events = new ArrayList<String>();
    private static final List<String[]> errors = new ArrayList<String[]>();

    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
        FlurryAgent.apiKey = apiKey;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void onStartSession(Context context, String apiKey) {
        openSessions++;
    }

    public static void onEndSession(Context context) {
        openSessions--;
    }

    public static void logEvent(String eventId) {
        events.add(eventId);
    }

    public static void onError(String errorId, String message, String errorClass) {
        errors.add(new String[] {errorId, message, errorClass});
    }

    /** Host side only: the key given to init, or null. */
    public static String getApiKey() {
        return apiKey;
    }

    /** Host side only: the last value given to setLogEnabled (true before any call). */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /** Host side only: onStartSession calls less onEndSession calls. */
    public static int getOpenSessions() {
        return openSessions;
    }

    /** Host side only: the event ids given to logEvent, oldest first. */
    public static List<String> getLoggedEvents() {
        return new ArrayList<String>(events);
    }

    /** Host side only: the errors given to onError, oldest first, each {errorId, message, errorClass}. */
    public static List<String[]> getErrors() {
        return new ArrayList<String[]>(errors);
    }
}
