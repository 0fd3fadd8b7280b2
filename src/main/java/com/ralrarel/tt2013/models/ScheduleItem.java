/*
 * Holds one schedule row, either an event or a section header as chosen by viewType, with race
 * number, type, date, title, laps, time and text all kept as strings. Only date, time, id and
 * viewType have setters; the other fields have getters only, or none at all.
 */
package com.ralrarel.tt2013.models;

public class ScheduleItem {

    private long id;
    private String racenumber;
    private String type;
    private String date;
    private String title;
    private String laps;
    private String time;
    private String timestamp;
    private String content;

    private ViewType viewType;

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getLaps() {
        return laps;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public ViewType getViewType() {
        // An unset viewType reads as SCHEDULE, so a row counts as a header only after
        // setViewType(HEADER) is called.
        return viewType == null ? ViewType.SCHEDULE : viewType;
    }

    public boolean isPractice() {
        // This is a case-sensitive exact match on the type string. A null type throws
        // NullPointerException here and in isRaceDay.
        return getType().equals("Practice");
    }

    public boolean isRaceDay() {
        return getType().equals("Race");
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes the same id that getId returns.
     */
    public void setHeaderId(long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public enum ViewType {
        SCHEDULE,
        HEADER
    }

}
