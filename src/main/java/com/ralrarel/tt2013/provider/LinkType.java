/*
 * Names each page of the links feed with a fixed display title. toString returns that title in
 * place of the constant's name, so TC prints as "Terms & Conditions".
 */
package com.ralrarel.tt2013.provider;

/**
 * The pages of the links feed. toString is the title the web screen shows.
 */
public enum LinkType {
    LIVE_TIMINGS("Live Timings"),
    ABOUT("About"),
    MERCH("Merchandise"),
    TICKETS("Tickets"),
    TC("Terms & Conditions"),
    PRIVACY("Privacy Policy"),
    RADIO("Radio");

    private final String title;

    LinkType(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
