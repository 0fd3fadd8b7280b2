/*
 * Reads and writes stream switches, push switches and purchase records in the default shared
 * preferences, building each key from a fixed prefix and a name. Writes use apply, so the
 * in-memory values change at once while the disk write is queued to happen later.
 */
package com.ralrarel.tt2013.provider;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.MainActivity;
import com.ralrarel.tt2013.models.StreamItem;

/**
 * The settings and the purchases kept in the app's default preferences.
 */
public class PreferencesProvider {

    /**
     * Followed by the stream item type's feed text, as in xml/preferences.
     */
    private static final String KEY_STREAM = "stream_";
    /**
     * This prefix is followed by a PurchaseItems constant's name, so VIDEOS is stored under
     * "purchase_VIDEOS" with its product id as the value.
     */
    private static final String KEY_PURCHASE = "purchase_";
    private static final String KEY_PURCHASES_RESTORED = "purchases_restored";

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(IOMTT.getContext());
    }

    /**
     * Whether the stream shows items of this type. A type with no switch stays on.
     */
    public static boolean isEnabled(StreamItem.ViewType type) {
        // A null type is always off. The key appends the type's toString, so that text must match
        // the keys of the preference switches.
        return type != null && getPreferences().getBoolean(KEY_STREAM + type, true);
    }

    /**
     * The activity a push opens while the push switch under key is on, else null.
     */
    public static Class<? extends Activity> getPushActivity(String key) {
        // The default is true, so a switch that was never set counts as on.
        return getPreferences().getBoolean(key, true) ? MainActivity.class : null;
    }

    public static void savePurchase(PurchaseItems item) {
        getPreferences().edit().putString(KEY_PURCHASE + item.name(), item.getProductId()).apply();
    }

    /**
     * The stored purchase, or "" when the item has not been bought.
     */
    public static String getPurchase(PurchaseItems item) {
        return getPreferences().getString(KEY_PURCHASE + item.name(), "");
    }

    public static boolean isPurchasesRestored() {
        // Stays false until setPurchasesRestored(true) has been called.
        return getPreferences().getBoolean(KEY_PURCHASES_RESTORED, false);
    }

    public static void setPurchasesRestored(boolean restored) {
        getPreferences().edit().putBoolean(KEY_PURCHASES_RESTORED, restored).apply();
    }

    /**
     * True only when every item has been bought.
     */
    public static boolean isAllUnlocked() {
        for (PurchaseItems item : PurchaseItems.values()) {
            // The first item with an empty record ends the loop and returns false.
            if (getPurchase(item).isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
