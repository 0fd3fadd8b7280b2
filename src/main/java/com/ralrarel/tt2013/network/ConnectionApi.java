/*
 * Declares the app's feed endpoints as a Retrofit interface and exposes the shared RestAdapter
 * kept by IOMTT, which turns the interface into a working client. Every call is asynchronous in
 * Retrofit's style: it returns void, reports through its Callback, and sends the caller's
 * Cache-Control value as a request header. One endpoint takes a page path; the rest fetch fixed
 * files.
 */
package com.ralrarel.tt2013.network;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.models.CampsiteFeedReceiver;
import com.ralrarel.tt2013.models.ChannelFeedReceiver;
import com.ralrarel.tt2013.models.CourseMapFeedReceiver;
import com.ralrarel.tt2013.models.LinksFeedReceiver;
import com.ralrarel.tt2013.models.RadioFeedReceiver;
import com.ralrarel.tt2013.models.RiderFeedReceiver;
import com.ralrarel.tt2013.models.ScheduleFeedReceiver;
import com.ralrarel.tt2013.models.StreamReceiver;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public class ConnectionApi {

    /**
     * Delegates to IOMTT so that every client built here shares one adapter configuration.
     */
    public static RestAdapter getRestAdapter() {
        return IOMTT.getRestAdapter();
    }

    public interface FeedsListener {

        /**
         * The page value fills the whole path after the leading slash. Retrofit encodes it by
         * default, so it must be a single path segment rather than a full URL.
         */
        @GET("/{page}")
        void requestStream(@Header("Cache-Control") String cacheControl, @Path("page") String page, Callback<StreamReceiver> callback);

        @GET("/static1.txt")
        void requestRadio(@Header("Cache-Control") String cacheControl, Callback<RadioFeedReceiver> callback);

        @GET("/static2.txt")
        void requestRiders(@Header("Cache-Control") String cacheControl, Callback<RiderFeedReceiver> callback);

        @GET("/static3.txt")
        void requestSchedules(@Header("Cache-Control") String cacheControl, Callback<ScheduleFeedReceiver> callback);

        @GET("/channels.js")
        void requestChannels(@Header("Cache-Control") String cacheControl, Callback<ChannelFeedReceiver> callback);

        @GET("/static6.txt")
        void requestLinks(@Header("Cache-Control") String cacheControl, Callback<LinksFeedReceiver> callback);

        @GET("/static4.txt")
        void requestCampsites(@Header("Cache-Control") String cacheControl, Callback<CampsiteFeedReceiver> callback);

        @GET("/static7.txt")
        void requestCorners(@Header("Cache-Control") String cacheControl, Callback<CourseMapFeedReceiver> callback);

    }

}
