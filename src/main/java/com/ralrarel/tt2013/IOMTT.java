/*
 * Holds app-wide objects that are each created once and then shared: an event bus wrapped for
 * main-thread delivery, one OkHttpClient used by both the OkClient and the RestAdapter, a single
 * billing processor, and the most recent links item. onCreate stores the application context
 * first, because the HTTP cache directory, the billing license key and the push setup all read
 * that static field. It then attaches a disk cache to the shared client, writes preference
 * defaults, and starts Parse and Flurry. getLinkUrl answers from the cached links item and, when
 * it has no URL, asks NetworkManager to load the links.
 */
package com.ralrarel.tt2013;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.flurry.android.FlurryAgent;
import com.ralrarel.tt2013.models.LinksItem;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.network.ThrottlingInterceptor;
import com.ralrarel.tt2013.provider.LinkType;
import com.ralrarel.tt2013.provider.PreferencesProvider;
import com.ralrarel.tt2013.utils.MainThreadBus;
import com.ralrarel.tt2013.utils.Utils;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import java.io.File;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class IOMTT extends Application {

    private static final String TAG = IOMTT.class.getSimpleName();

    /**
     * Assigned only in onCreate, so every static helper that reads it depends on the application
     * having been created first.
     */
    private static Context context;
    private static MainThreadBus bus;
    private static OkClient okClient;
    private static OkHttpClient okHttpClient;
    private static RestAdapter restAdapter;
    private static BillingProcessor billingProcessor;
    /**
     * Changed only through setLinksItem; while it is null, getLinkUrl returns null.
     */
    private static LinksItem linksItem;

    /**
     * If a processor already exists it is returned as is, and the activity and handler passed in
     * are ignored until releaseBillingProcessor clears the field. The license key is looked up
     * through the stored application context.
     */
    public static BillingProcessor initBillingProcessor(Activity activity, BillingProcessor.IBillingHandler handler) {
        if (billingProcessor == null)
            billingProcessor = new BillingProcessor(activity, Utils.getLicenseKey(context), handler);
        return billingProcessor;
    }

    /**
     * Maps each LinkType to the matching getter of the cached links item. The result is null when
     * no links item is set, when the type has no case here, or when the getter returns null. In
     * each of those cases a links load from Utils.LINKS_SOURCE is also started, so callers should
     * be ready for a null result.
     */
    public static String getLinkUrl(LinkType linkType) {
        String url = null;
        if (linksItem != null) {
            switch (linkType) {
                case LIVE_TIMINGS:
                    url = linksItem.getLiveTimingsUrl();
                    break;
                case ABOUT:
                    url = linksItem.getAboutUrl();
                    break;
                case MERCH:
                    url = linksItem.getMercUrl();
                    break;
                case TICKETS:
                    url = linksItem.getTicketsUrl();
                    break;
                case TC:
                    url = linksItem.getTcUrl();
                    break;
                case PRIVACY:
                    url = linksItem.getPrivacyUrl();
                    break;
                case RADIO:
                    url = linksItem.getRadioUrl();
                    break;
            }
        }
        if (url == null) {
            NetworkManager.getInstance().loadLinks(Utils.LINKS_SOURCE);
        }
        return url;
    }

    /**
     * Push notifications open the activity that PreferencesProvider chooses for the switch_push
     * string; the static context must already be set.
     */
    public static void setupPushService() {
        PushService.setDefaultPushCallback(context, PreferencesProvider.getPushActivity(
                context.getResources().getString(R.string.switch_push)));
    }

    public static void setLinksItem(LinksItem linksItem) {
        IOMTT.linksItem = linksItem;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Built on the first call only, and on top of getOkClient, so REST calls share the single
     * OkHttpClient and the disk cache that initHttpCache sets on it. The endpoint comes from the
     * "feeds.endpoint" system property, with a built-in default.
     */
    public static RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            restAdapter = new RestAdapter.Builder()
                    .setRequestInterceptor(new ThrottlingInterceptor(1000L))
                    .setClient(getOkClient())
                    .setEndpoint(System.getProperty("feeds.endpoint", "http://feeds.example"))
                    .build();
        }
        return restAdapter;
    }

    /**
     * Created on the first call; every later caller registers on and posts to this same instance.
     */
    public static Bus getBus() {
        if (bus == null)
            bus = new MainThreadBus(new Bus());
        return bus;
    }

    public static OkClient getOkClient() {
        if (okClient == null)
            okClient = new OkClient(getOkHttpClient());
        return okClient;
    }

    /**
     * initHttpCache configures this same instance, so its cache applies to requests made through
     * getOkClient and getRestAdapter.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null)
            okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public static BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    /**
     * Sets the field to null even when no processor existed, so the next initBillingProcessor call
     * builds a new processor for the calling activity.
     */
    public static void releaseBillingProcessor() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        billingProcessor = null;
    }

    private void initParse() {
        // Register with Parse
        Parse.initialize(this, getString(R.string.parse_application_id), getString(R.string.parse_client_key));
        // Set up the push callback
        IOMTT.setupPushService();
        // Track stats
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    private void initHttpCache() {
        OkHttpClient client = IOMTT.getOkHttpClient();
        // Cache files go in an "http" folder under the app cache directory; this reads the static
        // context, so it must run after onCreate has assigned it.
        File http = new File(context.getCacheDir(), "http");
        // 10 MB disk cache
        client.setCache(new Cache(http, 10485760L));
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before initHttpCache and initParse, which read the static context through
        // getCacheDir and setupPushService.
        context = getApplicationContext();

        initHttpCache();

        // Set default values
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        initParse();

        // Logging disabled
        FlurryAgent.setLogEnabled(false);

        // Init agent with your API key
        FlurryAgent.init(this, getString(R.string.flurry_key));
    }
}
