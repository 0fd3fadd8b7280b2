/*
 * Main screen: it shows the live stream fragment, and on wide layouts also a grandstand pane; on
 * narrow layouts a button opens a separate grandstand activity instead. It binds to RadioService
 * to drive the radio button, and listens on the shared bus for purchase, radio and refresh events.
 * It keeps a billing processor only until the purchase history has been restored once. Each
 * restored or bought item is saved through PreferencesProvider. The grandstand fragment is then
 * told to unlock it, or, if that fragment is not in this activity, an event is posted on the bus
 * for the grandstand activity.
 */
package com.ralrarel.tt2013;

import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.flurry.android.FlurryAgent;
import com.ralrarel.tt2013.fragments.GrandstandFragment;
import com.ralrarel.tt2013.fragments.StreamFragment;
import com.ralrarel.tt2013.models.EventItemPurchased;
import com.ralrarel.tt2013.models.EventRadio;
import com.ralrarel.tt2013.models.EventRequestPurchase;
import com.ralrarel.tt2013.models.RefreshEvent;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.provider.PreferencesProvider;
import com.ralrarel.tt2013.provider.PurchaseItems;
import com.ralrarel.tt2013.utils.FragmentHelper;
import com.ralrarel.tt2013.utils.FragmentHelper.FragmentTags;
import com.ralrarel.tt2013.utils.Utils;
import com.parse.ParseAnalytics;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = MainActivity.class.getSimpleName();

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.stub_import) ViewStub mViewStub;
    @InjectView(R.id.action_grandstand) ImageButton mActionGStand;
    @InjectView(R.id.action_radio) ImageButton mActionRadio;
    @InjectView(R.id.action_refresh) ImageButton mActionRefresh;
    @InjectView(R.id.progress_action_grandstand) ProgressBar mActionGStandProgress;
    @InjectView(R.id.progress_action_radio) ProgressBar mActionRadioProgress;
    @InjectView(R.id.progress_action_refresh) ProgressBar mActionRefreshProgress;
    /**
     * Present only in layouts that have the grandstand pane; otherwise it stays null, and onCreate
     * sets twoPane from that.
     */
    @Optional @InjectView(R.id.fragment_container_grandsteand) FrameLayout mGrandStandContainer;

    /**
     * Null until onServiceConnected runs; toggleRadio returns early while it is null, and
     * onDestroy skips setInForeground.
     */
    RadioService radioService;
    BillingProcessor billingProcessor;
    /**
     * The item from the most recent purchase request. onBillingError saves and unlocks it when the
     * store reports that it is already owned.
     */
    PurchaseItems purchaseItems;
    /**
     * Inflated from the view stub on the first showOverlay(true) and reused after that, because a
     * ViewStub can be inflated only once.
     */
    private View overlayView;

    private BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        // A null item means the product id matched no PurchaseItems constant; it is logged and
        // nothing is unlocked. Whether the grandstand fragment can be found in this activity's
        // fragment manager decides between a direct call and a bus post.
        private void showPurchasedItem(PurchaseItems item) {
            if (item != null) {
                FragmentManager fragmentManager = getFragmentManager();
                GrandstandFragment grandstandFragment = (GrandstandFragment) fragmentManager
                        .findFragmentByTag(FragmentTags.GRANDSTAND_FRAGMENT.toString());
                if (grandstandFragment == null) {
                    // We are in the second activity
                    Log.d(TAG, "post message to GrandstandActivity");
                    IOMTT.getBus().post(new EventItemPurchased(item));
                } else {
                    Log.d(TAG, "Notify the fragment");
                    grandstandFragment.unlockPurchase(item);
                }
            } else {
                Log.e(TAG, "The item purchased couldn't be found in the enum class. "
                        + PurchaseItems.class.getSimpleName());
            }
        }

        // In two-pane mode the grandstand fragment is shown now; in single-pane mode the spinner
        // is replaced by the grandstand button. The saved flag makes later onCreate calls skip
        // billing setup and start with inApp true.
        private void finishRestore() {
            if (twoPane) {
                FragmentHelper.showFragment(getFragmentManager(), FragmentTags.GRANDSTAND_FRAGMENT, R.id.fragment_container_grandsteand);
            } else {
                showGrandstandButton(true);
            }
            PreferencesProvider.setPurchasesRestored(true);
        }

        @Override
        public void onProductPurchased(String productId) {
            Log.d(TAG, "onProductPurchased");
            PurchaseItems purchaseItem = null;
            for (PurchaseItems item : PurchaseItems.values()) {
                if (productId.equals(item.getProductId())) {
                    // Persist the purchase locally
                    PreferencesProvider.savePurchase(item);
                    purchaseItem = item;
                    break;
                }
            }

            // Use the item
            showPurchasedItem(purchaseItem);
        }

        @Override
        public void onBillingInitialized() {
            // Billing processor is initialized
            Log.d(TAG, "public void onBillingInitialized");
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            Log.d(TAG, "onBillingError: " + Integer.toString(errorCode));
            // 7: item already owned
            if (errorCode == 7) {
                // Relies on the item stored by the last onPurchaseEvent; if none was requested,
                // the error is only logged. All other error codes are only logged.
                if (purchaseItems != null) {
                    // Persist the purchase locally
                    PreferencesProvider.savePurchase(purchaseItems);
                    // Use the item
                    showPurchasedItem(purchaseItems);
                }
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
            // Purchase history restored
            Log.d(TAG, "public void onPurchaseHistoryRestored");
            // Each owned id that matches a PurchaseItems constant is saved, and unknown ids are
            // skipped. finishRestore runs even for an empty list, so the restored flag is set even
            // when nothing is owned.
            List<String> purchasedItems = billingProcessor.listOwnedProducts();
            Log.d(TAG, "Total owned Managed Products:" + purchasedItems.size());
            for (String s : purchasedItems) {
                Log.d(TAG, "Owned Product name:" + s);
                for (PurchaseItems item : PurchaseItems.values()) {
                    if (s.equals(item.getProductId())) {
                        PreferencesProvider.savePurchase(item);
                        break;
                    }
                }
            }
            finishRestore();
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            radioService = ((RadioService.LocalBinder) binder).getService();
            // onDestroy sets this back to true, so the two calls bracket the time this activity is
            // bound. Then the button is matched to the service: the "on" icon while playing, the
            // spinner while preparing, otherwise the layout default.
            radioService.setInForeground(false);
            if (radioService.isPlaying()) {
                loadRadioIcon(R.drawable.ic_radio_on);
            } else if (radioService.isPreparing()) {
                updateRadioButtons(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    private void loadRadioIcon(int res) {
        Picasso.with(getBaseContext()).load(res).into(mActionRadio);
    }

    /**
     * inApp true shows the grandstand button and hides its spinner; false shows the spinner until
     * finishRestore runs. In two-pane mode the views are left as laid out.
     */
    private void showGrandstandButton(boolean inApp) {
        if (!twoPane) {
            if (inApp) {
                mActionGStand.setVisibility(View.VISIBLE);
                mActionGStandProgress.setVisibility(View.GONE);
            } else {
                mActionGStand.setVisibility(View.GONE);
                mActionGStandProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The live stream always goes in the main container; the grandstand fragment is added only in
     * two-pane mode once purchases have been restored.
     */
    private void setupFragments(boolean inApp) {
        FragmentManager fragmentManager = getFragmentManager();
        // Init the first fragment
        FragmentHelper.showFragment(fragmentManager, FragmentTags.LIVESTREAM_FRAGMENT, R.id.fragment_container);
        if (twoPane && inApp) {
            FragmentHelper.showFragment(fragmentManager, FragmentTags.GRANDSTAND_FRAGMENT, R.id.fragment_container_grandsteand);
        }
    }

    final void updateRadioButtons(boolean showProgress) {
        mActionRadio.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        mActionRadioProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing fades the overlay in and posts showOverlay(false) on a Handler 2000 ms later, so
     * every show hides itself after two seconds. Hiding fades out only if the overlay is still
     * visible, then sets it to GONE; it does nothing if the overlay was never inflated.
     */
    final void showOverlay(boolean visible) {
        if (visible) {
            if (overlayView == null) {
                overlayView = mViewStub.inflate();
            } else {
                overlayView.setVisibility(View.VISIBLE);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadein);
            overlayView.startAnimation(animation);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOverlay(false);
                }
            }, 2000);
        } else {
            if (overlayView != null) {
                if (overlayView.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
                    overlayView.startAnimation(animation);
                }
                overlayView.setVisibility(View.GONE);
            }
        }
    }

    private void openGrandstand() {
        startActivity(GrandstandActivity.createIntent(this));
    }

    /**
     * Requires a bound radioService.
     */
    private int getRadioIconRes() {
        return radioService.isPlaying() ? R.drawable.ic_radio_on : R.drawable.ic_radio_off;
    }

    public void toggleRadio() {
        // Nothing to toggle until the service is bound.
        if (radioService == null) {
            return;
        }
        // Starting playback switches to the spinner and shows the overlay before play() is called.
        // In both branches the icon is then reloaded from the service state; onRadioEvent later
        // brings the button back.
        if (!radioService.isPlaying()) {
            updateRadioButtons(true);
            showOverlay(true);
            radioService.play();
        } else {
            radioService.pause();
        }
        loadRadioIcon(getRadioIconRes());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (billingProcessor == null || !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.action_grandstand, R.id.action_radio, R.id.action_refresh, R.id.progress_action_radio})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

            case R.id.action_grandstand:
                openGrandstand();
                break;

            // Tapping the spinner while the radio is preparing releases the player, hides the
            // overlay and brings back the radio button.
            case R.id.progress_action_radio:
                radioService.releasePlayer();
                showOverlay(false);
                updateRadioButtons(false);
                break;

            case R.id.action_radio:
                toggleRadio();
                break;

            case R.id.action_refresh:
                // The refresh is passed on only if the stream fragment can be found by its tag.
                StreamFragment streamFragment =
                        (StreamFragment) getFragmentManager().findFragmentByTag(FragmentTags.LIVESTREAM_FRAGMENT.toString());
                if (streamFragment != null)
                    streamFragment.refresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layouts without the is_tablet flag are locked to portrait.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Load the TT links
        NetworkManager.getInstance().loadLinks(Utils.LINKS_SOURCE);

        FlurryAgent.onStartSession(this, getString(R.string.flurry_key));
        ParseAnalytics.trackAppOpened(getIntent());

        // Registered here and unregistered in onDestroy, so events are delivered for the whole
        // life of the activity, including while it is paused.
        IOMTT.getBus().register(this);

        bindService(RadioService.createIntent(this), serviceConnection, BIND_AUTO_CREATE);

        // true means purchases were restored earlier. Otherwise a processor is created and
        // grandstand content waits for onPurchaseHistoryRestored to call finishRestore.
        boolean inApp = true;

        // Set up billing until the purchases have been restored
        if (!PreferencesProvider.isPurchasesRestored()) {
            billingProcessor = IOMTT.initBillingProcessor(this, billingHandler);
            inApp = false;
        }

        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);

        // Must follow ButterKnife.inject, which sets the optional container; setupFragments and
        // showGrandstandButton both depend on twoPane.
        twoPane = (mGrandStandContainer != null);

        setupFragments(inApp);
        showGrandstandButton(inApp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        FlurryAgent.onEndSession(this);
        IOMTT.getBus().unregister(this);
        // Clears the shared processor, so the next activity instance gets one bound to itself.
        IOMTT.releaseBillingProcessor();
        if (radioService != null) {
            radioService.setInForeground(true);
        }
        // Matches the bindService call in onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones that have no case here.
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(SettingsActivity.createIntent(this));
                break;
        }
        return true;
    }

    @Subscribe
    public void onPurchaseEvent(EventRequestPurchase event) {
        Log.d(TAG, "Otto purchase Event received with ID :" + event.getPurchaseItems().getProductId());
        purchaseItems = event.getPurchaseItems();
        // When no shared processor exists, this call only creates one; the purchase itself is not
        // started by this event.
        if (IOMTT.getBillingProcessor() != null) {
            IOMTT.getBillingProcessor().purchase(purchaseItems.getProductId());
        } else {
            // After destroying the first instance billingProcessor is null
            billingProcessor = IOMTT.initBillingProcessor(this, billingHandler);
        }
    }

    @Subscribe
    public void onRadioEvent(EventRadio event) {
        updateRadioButtons(false);
        loadRadioIcon(getRadioIconRes());
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        // Swaps the refresh button and its spinner so that only one of them is visible.
        if (event.isRefreshing()) {
            mActionRefresh.setVisibility(View.GONE);
            mActionRefreshProgress.setVisibility(View.VISIBLE);
        } else {
            mActionRefresh.setVisibility(View.VISIBLE);
            mActionRefreshProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a shared processor exists, owned purchases are reloaded on every resume.
        if (IOMTT.getBillingProcessor() != null) {
            IOMTT.getBillingProcessor().loadOwnedPurchasesFromGoogle(this);
        }
    }
}
