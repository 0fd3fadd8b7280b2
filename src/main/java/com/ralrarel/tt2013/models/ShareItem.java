/*
 * Holds one share option as an int type, an int icon and a title, all changeable through setters.
 */
package com.ralrarel.tt2013.models;

public class ShareItem {
    private int Icon;
    private String Title;
    private int Type;

    /**
     * Arguments come in type, icon, title order, which differs from the order of the field
     * declarations.
     */
    public ShareItem(int type, int icon, String title) {
        this.Type = type;
        this.Icon = icon;
        this.Title = title;
    }

    public int getIcon() {
        return Icon;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }
}
