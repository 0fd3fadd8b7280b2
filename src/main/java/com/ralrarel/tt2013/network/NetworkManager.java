/*
 * Gives the app one shared entry point for loading its feeds. Most loaders forward to the Retrofit
 * FeedsListener, which is created on first use from the shared RestAdapter; each passes the
 * Cache-Control value from ApiParamsProvider and the caller's callback unchanged. Videos take a
 * separate path: the page URL is fetched with the shared OkHttp client on an RxJava io thread and
 * parsed with Gson. The outcome then goes to a Retrofit Callback on the Android main thread.
 */
package com.ralrarel.tt2013.network;

import com.google.gson.Gson;
import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.models.CampsiteFeedReceiver;
import com.ralrarel.tt2013.models.ChannelFeedReceiver;
import com.ralrarel.tt2013.models.CourseMapFeedReceiver;
import com.ralrarel.tt2013.models.LinksFeedReceiver;
import com.ralrarel.tt2013.models.RiderFeedReceiver;
import com.ralrarel.tt2013.models.ScheduleFeedReceiver;
import com.ralrarel.tt2013.models.StreamReceiver;
import com.ralrarel.tt2013.models.VideosFeedReceiver;
import com.ralrarel.tt2013.provider.ApiParamsProvider;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkManager {

    private static NetworkManager instance;

    private ConnectionApi.FeedsListener feedsListener;

    private NetworkManager() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; there is no
     * locking around the null check.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * An IOException goes to onError, so the callback in loadVideos hears of the failure.
     */
    private Observable.OnSubscribe<VideosFeedReceiver> createFeedSubscription(final String pageUrl) {
        return new Observable.OnSubscribe<VideosFeedReceiver>() {

            @Override
            public void call(Subscriber<? super VideosFeedReceiver> subscriber) {
                try {
                    String body = fetchBody(pageUrl);

                    // A fresh Gson parses the body. Only IOException is caught below, so a parse
                    // failure from Gson does not pass through this catch.
                    subscriber.onNext(new Gson().fromJson(body, VideosFeedReceiver.class));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        };
    }

    /**
     * Builds the Retrofit proxy once and caches it in the field, so every loader shares one
     * client.
     */
    private ConnectionApi.FeedsListener getFeedsListener() {
        if (feedsListener == null) {
            feedsListener = ConnectionApi.getRestAdapter().create(ConnectionApi.FeedsListener.class);
        }
        return feedsListener;
    }

    /**
     * Runs a blocking OkHttp call on the current thread and reads the whole body as a string. It
     * throws IOException on a transport failure, while an HTTP error status still returns that
     * response's body.
     */
    private String fetchBody(String url) throws IOException {
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                                              .url(url)
                                              .build();
        return IOMTT.getOkHttpClient().newCall(request).execute().body().string();
    }

    public void loadRiders(Callback<RiderFeedReceiver> callback) {
        getFeedsListener().requestRiders(ApiParamsProvider.getCacheControl(), callback);
    }

    /**
     * pageUrl fills the {page} path of requestStream, so it is resolved against the adapter's base
     * URL. loadVideos, by contrast, fetches a full URL directly.
     */
    public void loadStream(Callback<StreamReceiver> callback, String pageUrl) {
        getFeedsListener().requestStream(ApiParamsProvider.getCacheControl(), pageUrl, callback);
    }

    public void loadSchedules(Callback<ScheduleFeedReceiver> callback) {
        getFeedsListener().requestSchedules(ApiParamsProvider.getCacheControl(), callback);
    }

    public void loadVideos(final Callback<VideosFeedReceiver> videosCallback, final String pageUrl) {
        // subscribeOn moves the blocking fetch off the caller's thread onto the io pool. observeOn
        // hands results back so the callback runs on the Android main thread.
        Observable.create(createFeedSubscription(pageUrl))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<VideosFeedReceiver>() {

                // Nothing to do here, since success is already reported from onNext.
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Wraps the throwable so callers see Retrofit's own error type. An IOException
                    // becomes a network error and anything else an unexpected error, both tagged
                    // with pageUrl.
                    videosCallback.failure(e instanceof IOException
                            ? RetrofitError.networkError(pageUrl, (IOException) e)
                            : RetrofitError.unexpectedError(pageUrl, e));
                }

                @Override
                public void onNext(VideosFeedReceiver videosFeedReceiver) {
                    // The Response argument is always null.
                    videosCallback.success(videosFeedReceiver, null);
                }
            });
    }

    public void loadChannels(Callback<ChannelFeedReceiver> callback) {
        getFeedsListener().requestChannels(ApiParamsProvider.getCacheControl(), callback);
    }

    public void loadLinks(Callback<LinksFeedReceiver> callback) {
        getFeedsListener().requestLinks(ApiParamsProvider.getCacheControl(), callback);
    }

    public void loadCampsites(Callback<CampsiteFeedReceiver> callback) {
        getFeedsListener().requestCampsites(ApiParamsProvider.getCacheControl(), callback);
    }
    /**
     * Course maps come from the requestCorners endpoint.
     */
    public void loadCourseMaps(Callback<CourseMapFeedReceiver> callback) {
        getFeedsListener().requestCorners(ApiParamsProvider.getCacheControl(), callback);
    }
}
