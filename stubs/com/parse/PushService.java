// Stand-in for the Parse SDK (a push and analytics server, not reachable here): PushService keeps
// the activity that a push notification would open; null turns push off. No push ever arrives.
package com.parse;

import android.app.Activity;
import android.content.Context;

public final class PushService {

    private static Class<? extends Activity> defaultPushCallback;

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }

    /**
     * Host side only (not a member of the real library): the activity a push would open, or null
     * when push is off.
     */
    public static Class<? extends Activity> getDefaultPushCallback() {
        return defaultPushCallback;
    }
}
