/*
 * Holds one radio entry's title and its radio_mp3_64k_stereo value, both with setters.
 */
package com.ralrarel.tt2013.models;

public class RadioItem {

    private String title;
    private String radio_mp3_64k_stereo;

    public String getRadio_mp3_64k_stereo() {
        return radio_mp3_64k_stereo;
    }

    public String getTitle() {
        return title;
    }

    public void setRadio_mp3_64k_stereo(String radio_mp3_64k_stereo) {
        this.radio_mp3_64k_stereo = radio_mp3_64k_stereo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
