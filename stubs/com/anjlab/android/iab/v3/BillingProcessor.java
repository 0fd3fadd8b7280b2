// Stand-in for the anjlab Android In-App Billing v3 library (the app store's billing service, not
// reachable here): BillingProcessor answers as for a user who does not pay. A purchase request
// completes no purchase and reports a user-cancelled error (code 1; never 7, which the app reads
// as "already owned"); the owned list stays empty unless a test records a purchase itself with
// completePurchaseForTest.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** The user cancelled the purchase. */
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private Context context;
    private IBillingHandler handler;
    private final List<String> ownedProducts = new ArrayList<String>();

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context;
        this.handler = handler;
        // The handler hears onBillingInitialized before this constructor returns, unlike the real
        // library, which calls it once its billing service is bound.
        handler.onBillingInitialized();
    }

    /** No purchase is made: the handler hears a user-cancelled error. */
    public boolean purchase(String productId) {
        if (handler != null) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
        return false;
    }

    public boolean loadOwnedPurchasesFromGoogle(Activity activity) {
        if (handler != null) {
            handler.onPurchaseHistoryRestored();
        }
        return true;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<String>(ownedProducts);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Never claims a result, whereas the real processor handles those of its own purchase
        // flow.
        return false;
    }

    public void release() {
        context = null;
        handler = null;
    }

    /**
     * Host/test side only, not a member of the real library: records a purchase of productId as
     * if the store had completed one (adds it to the owned products) and tells the handler
     * onProductPurchased. The app never calls this.
     */
    public void completePurchaseForTest(String productId) {
        ownedProducts.add(productId);
        if (handler != null) {
            handler.onProductPurchased(productId);
        }
    }
}
