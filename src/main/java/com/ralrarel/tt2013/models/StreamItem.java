/*
 * Holds one entry of the paged stream as a single flat record, with fields for every kind the
 * stream carries: social posts, news, pictures, video, results and weather readings, all as
 * strings. Which fields matter depends on the entry's kind, given by viewType. An entry with no
 * viewType is treated as COMMENTS. Apart from title and viewType, headerId is the only value that
 * can be changed after creation; it groups entries under a header.
 */
package com.ralrarel.tt2013.models;

public class StreamItem {

    /**
     * Display kinds, each carrying a lowercase tag that toString returns. WEATHER, WEATHER_STATUS
     * and WEATHER_TODAY_TONIGHT share the tag weather, so the tag alone cannot tell them apart.
     * RESULTS, PICTURES, LAPTIMES and COMMENTS use singular tags.
     */
    public static enum ViewType {
        WEATHER("weather"),
        WEATHER_STATUS("weather"),
        WEATHER_TODAY_TONIGHT("weather"),
        VIDEO("video"),
        TWITTER("twitter"),
        TRAFFIC("traffic"),
        NEWS("news"),
        RESULTS("result"),
        PICTURES("picture"),
        LAPTIMES("lap"),
        COMMENTS("comment"),
        ADVERT("advert-picture"),
        HEADER("header");

        private final String text;

        ViewType(String type) {
            this.text = type;
        }

        @Override
        public String toString() {
            return text;
        }

    }


    /**
     * Id of the header this entry sits under. It stays 0 until setHeaderId is called.
     */
    private long headerId;

    private String source;
    private String user;
    private String userImage;
    private String userLink;
    private String text;
    private String image;
    private String url;
    private String video;
    private String videoImage;
    private String caption;
    private String description;
    private String author;
    private String authorImage;
    private String message;
    private String date;
    private String dateFormatted;
    private String category;

    private String uid;

    private String type;
    private String title;
    private String icon;
    private String visibility;
    //weather
    private String tonight;
    private String today;
    // weather conditions
    private String summary;
    /**
     * Weather readings are kept as raw strings, so units and any number parsing are left to
     * whoever reads them.
     */
    private String UV;
    private String temperature;
    private String windSpeed;
    private String windDirection;
    private String windGust;
    private String humidity;
    private String views;
    private String precipitation;
    private String feelsLike;
    private String content;


    private String username;
    private ViewType viewType;

    public String getAuthor() {
        return author;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public String getCaption() {
        return caption;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() { return content; }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFeelsLike() { return feelsLike; }

    public long getHeaderId() {
        return headerId;
    }

    public String getHumidity() { return humidity; }

    public String getIcon() {
        return icon;
    }


    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getPrecipitation() { return precipitation; }

    public String getSource() {
        return source;
    }

    public String getSummary() { return summary; }

    public String getTemperature() { return temperature; }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getToday() { return today; }

    public String getTonight() { return tonight; }

    public String getType() {
        return type;
    }

    public String getUV() { return UV; }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserLink() {
        return userLink;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImage() {
        return videoImage;
    }

    /**
     * Falls back to COMMENTS when no kind was set, so an untyped entry is handled as a comment.
     */
    public ViewType getViewType() {
        return viewType == null ? ViewType.COMMENTS : viewType;
    }

    public String getViews() { return views; }

    public String getVisibility() {
        return visibility;
    }

    public String getWindDirection() { return windDirection; }

    public String getWindGust() { return windGust; }

    public String getWindSpeed() { return windSpeed; }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overrides the kind for this entry. Passing null brings back the COMMENTS fallback in
     * getViewType.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

}
