/*
 * Maps each item sold to its store product id. PreferencesProvider keys purchases by the
 * constant's name and stores this id as the value.
 */
package com.ralrarel.tt2013.provider;

/**
 * The items sold in the app store. The constant names match the grandstand sections they unlock.
 */
public enum PurchaseItems {
    VIDEOS("video_pass");

    private final String productId;

    PurchaseItems(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
