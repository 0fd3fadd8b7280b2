/*
 * Holds the map centre that both maps share and builds the Cache-Control value for feed requests
 * from the current connection state.
 */
package com.ralrarel.tt2013.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.maps.model.LatLng;
import com.ralrarel.tt2013.IOMTT;

/**
 * Values that the feed requests and the maps share.
 */
public class ApiParamsProvider {

    /**
     * The middle of the course, where both maps open.
     */
    public static final LatLng MAP_CENTER = new LatLng(54.25, -4.5);

    /**
     * Four weeks: how old a stored feed may be while the device is offline.
     */
    private static final int MAX_STALE_SECONDS = 60 * 60 * 24 * 28;

    /**
     * Offline, the HTTP cache answers with its stored copy of the feed; online, the server is
     * asked.
     */
    public static String getCacheControl() {
        // The connection state is read on each call, so the value always follows the connection as
        // it is at the moment of the request.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) IOMTT.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline.
        if (networkInfo != null && networkInfo.isConnected()) {
            return "no-cache";
        }
        // Offline the value is "only-if-cached, max-stale=2419200", because 60 × 60 × 24 × 28 =
        // 2,419,200 seconds.
        return "only-if-cached, max-stale=" + MAX_STALE_SECONDS;
    }
}
