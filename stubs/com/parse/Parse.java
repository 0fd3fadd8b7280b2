// Stand-in for the Parse SDK (a push and analytics server, not reachable here): Parse, whose
// initialize keeps the application id and client key it is given. Nothing is sent.
package com.parse;

import android.content.Context;

public final class Parse {

    private static String applicationId;
    private static String clientKey;

    private Parse() {
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
    }

    /** Host side only (not a member of the real library): the id given to initialize, or null. */
    public static String getApplicationId() {
        return applicationId;
    }

    /** Host side only (not a member of the real library): the key given to initialize, or null. */
    public static String getClientKey() {
        return clientKey;
    }
}
