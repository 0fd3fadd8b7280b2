/*
 * Has the same PurchaseItems payload as EventRequestPurchase; the two differ only in class.
 */
package com.ralrarel.tt2013.models;

import com.ralrarel.tt2013.provider.PurchaseItems;

public class EventItemPurchased extends EventPurchase {

    public EventItemPurchased(PurchaseItems purchaseItems) {
        super(purchaseItems);
    }
}
