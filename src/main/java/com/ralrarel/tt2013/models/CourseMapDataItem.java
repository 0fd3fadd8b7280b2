/*
 * Plain holder for one course map point, with every value, coordinates included, kept in public
 * string fields.
 */
package com.ralrarel.tt2013.models;

public class CourseMapDataItem {

    public String id;
    public String title;
    public String content;
    public String latitude;
    public String longitude;

}
