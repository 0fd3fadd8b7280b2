/*
 * Describes one entry with a drawable resource ID, a GrandStandSection, an availability flag and
 * an optional PurchaseItems type. Both constructors go through init; only the four-argument form
 * records the purchase type, which otherwise stays null. Availability is the only value that can
 * change after construction.
 */
package com.ralrarel.tt2013.models;

import com.ralrarel.tt2013.provider.PurchaseItems;

public class GrandStandItem {

    private int drawable;
    private boolean isAvailable;
    private GrandStandSection section;
    private PurchaseItems purchaseItemType;


    public GrandStandItem(int drawable, GrandStandSection section, boolean isAvailable) {
        init(drawable, section, isAvailable);
    }

    public GrandStandItem(int drawable, GrandStandSection section, boolean isAvailable, PurchaseItems purchaseItemType) {
        this.purchaseItemType = purchaseItemType;
        init(drawable, section, isAvailable);
    }

    private void init(int drawable, GrandStandSection section, boolean isAvailable) {

        this.drawable = drawable;
        this.section = section;
        this.isAvailable = isAvailable;
    }

    public int getDrawable() {
        return drawable;
    }

    /**
     * Returns the same fixed price text for every item, whatever its section or purchase type.
     */
    public String getPrice() {
        return "1.49£";
    }

    public PurchaseItems getPurchaseItemType() {
        return purchaseItemType;
    }

    public GrandStandSection getSection() {
        return section;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Each constant carries the upper-case title that getTitle returns; TOP_RIDERS, for example,
     * gives "RIDERS TO WATCH".
     */
    public enum GrandStandSection {

        MAP_COURSE("MOUNTAIN COURSE"),
        TOP_RIDERS("RIDERS TO WATCH"),
        LIVE_TIMINGS("LIVE TIMINGS"),
        VIDEOS("VIDEO PASS"),
        SCHEDULE("SCHEDULE"),
        FIND_CAMPSITE("CAMPSITES"),
        TICKETS("BUY TICKETS"),
        MERCH("BUY MERCH");

        private String text;


        GrandStandSection(String text) {
            this.text = text;
        }

        public String getTitle() {
            return text;
        }
    }
}
