// Stand-in for the Parse SDK (a push and analytics server, not reachable here): ParseInstallation,
// this device's installation record. saveInBackground only marks it saved; nothing is sent. The
// real saveInBackground returns a task, which the app ignores; here it returns nothing.
package com.parse;

public final class ParseInstallation {

    private static final ParseInstallation CURRENT = new ParseInstallation();

    private boolean saved;

    private ParseInstallation() {
    }

    public static ParseInstallation getCurrentInstallation() {
        return CURRENT;
    }

    public void saveInBackground() {
        saved = true;
    }

    /** Host side only (not a member of the real library): whether saveInBackground was called. */
    public boolean isSaved() {
        return saved;
    }
}
