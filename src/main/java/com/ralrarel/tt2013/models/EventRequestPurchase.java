/*
 * Has the same PurchaseItems payload as EventItemPurchased; the two differ only in class.
 */
package com.ralrarel.tt2013.models;

import com.ralrarel.tt2013.provider.PurchaseItems;

public class EventRequestPurchase extends EventPurchase {

    public EventRequestPurchase(PurchaseItems purchaseItems) {
        super(purchaseItems);
    }
}
