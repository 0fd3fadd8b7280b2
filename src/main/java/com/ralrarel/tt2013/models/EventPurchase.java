/*
 * Base for the purchase event classes, holding their PurchaseItems value. The subclasses add
 * nothing, so receivers tell the kinds apart by class, and the value can be replaced after
 * construction.
 */
package com.ralrarel.tt2013.models;

import com.ralrarel.tt2013.provider.PurchaseItems;

public class EventPurchase {

    private PurchaseItems purchaseItems;

    public EventPurchase(PurchaseItems purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public PurchaseItems getPurchaseItems() {
        return purchaseItems;
    }

    public void setPurchaseItems(PurchaseItems purchaseItems) {
        this.purchaseItems = purchaseItems;
    }
}
