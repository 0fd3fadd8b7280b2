/*
 * Holds a set of URLs, each read through its own getter; nothing in this class sets them.
 */
package com.ralrarel.tt2013.models;

public class LinksItem {

    private String url_about;
    private String url_radio;
    private String url_merc;
    private String url_tickets;
    private String url_results;
    private String url_privacy;
    private String url_tc;


    public String getAboutUrl() {
        return url_about;
    }

    /**
     * Named for live timings, but returns the url_results field.
     */
    public String getLiveTimingsUrl() {
        return url_results;
    }

    public String getMercUrl() {
        return url_merc;
    }

    public String getPrivacyUrl() {
        return url_privacy;
    }

    public String getRadioUrl() {
        return url_radio;
    }

    public String getTcUrl() {
        return url_tc;
    }

    public String getTicketsUrl() {
        return url_tickets;
    }
}
