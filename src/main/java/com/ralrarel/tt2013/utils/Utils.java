/*
 * Static helpers for the feeds: formatting their timestamps, grouping rows by day and keeping the
 * first links item, plus small screen, scroll and intent tasks. Every timestamp helper parses the
 * feed's fixed pattern in the UK locale. When the timestamp is null or can't be read, they return
 * empty text, or 0 for header ids.
 */
package com.ralrarel.tt2013.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.LinksFeedReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Utils {

    /**
     * The timestamps of the stream and schedule feeds, such as "2016-06-01 14:05:00".
     */
    private static final String FEED_TIMESTAMP = "yyyy-MM-dd HH:mm:ss";

    /**
     * Keeps the first links item of the links feed for IOMTT.getLinkUrl.
     */
    public static final Callback<LinksFeedReceiver> LINKS_SOURCE = new Callback<LinksFeedReceiver>() {
        @Override
        public void success(LinksFeedReceiver linksFeedReceiver, Response response) {
            // A missing or empty item list leaves the stored links item as it was.
            if (linksFeedReceiver.getItems() != null && !linksFeedReceiver.getItems().isEmpty()) {
                IOMTT.setLinksItem(linksFeedReceiver.getItems().get(0));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            error.printStackTrace();
        }
    };

    /**
     * The feed timestamp in the given pattern, or "" when it can't be read.
     */
    private static String format(String timestamp, String pattern) {
        if (timestamp == null) {
            return "";
        }
        try {
            // Building a new formatter on each call avoids sharing SimpleDateFormat, which isn't
            // thread-safe. Locale.UK keeps month and weekday names in English whatever the device
            // language.
            return new SimpleDateFormat(pattern, Locale.UK)
                    .format(new SimpleDateFormat(FEED_TIMESTAMP, Locale.UK).parse(timestamp));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatTime(String timestamp) {
        // For example, "2016-06-01 14:05:00" gives "14:05".
        return format(timestamp, "HH:mm");
    }

    public static String formatDate(String timestamp) {
        // For example, "2016-06-01 14:05:00" gives "1 June 2016".
        return format(timestamp, "d MMMM yyyy");
    }

    /**
     * "1 June-Wednesday": the date and the weekday split at the "-".
     */
    public static String formatDateAndWeekday(String timestamp) {
        // An unreadable timestamp gives just "-", because both halves are empty.
        return format(timestamp, "d MMMM") + "-" + format(timestamp, "EEEE");
    }

    /**
     * The day of the timestamp as a number, 20160601 for any time on 1 June 2016, so that one
     * day's rows share one header; 0 when the timestamp can't be read.
     */
    public static long getHeaderId(String timestamp) {
        String day = format(timestamp, "yyyyMMdd");
        // The text comes from a pattern made only of digits, so parsing it as a number can't fail;
        // for example, "20160601" becomes 20160601.
        return day.isEmpty() ? 0 : Long.parseLong(day);
    }

    /**
     * scrollY over the header height, held within 0..1.
     */
    public static float getScrollRatio(int scrollY, int headerHeight) {
        // Clamped to the range 0 to 1: a scroll past the header gives 1 and a negative scroll
        // gives 0. For example, 150 over a height of 300 gives 0.5.
        return ScrollUtils.getFloat((float) scrollY / headerHeight, 0, 1);
    }

    /**
     * The ActivityInfo orientation that keeps the screen as the device is held now.
     */
    public static int getScreenOrientation(Display display) {
        int rotation = display.getRotation();
        Point size = new Point();
        display.getSize(size);
        // At 90 or 270 degrees of rotation, the reported width and height are swapped relative to
        // the device's natural orientation.
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        // The device's natural orientation is portrait when it is taller than wide unturned
        boolean naturalPortrait = turned ? size.x > size.y : size.y > size.x;
        switch (rotation) {
            case Surface.ROTATION_90:
                // A portrait-natural phone turned 90 degrees is held in landscape. A
                // landscape-natural device turned 90 degrees is held in reverse portrait.
                return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_180:
                return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case Surface.ROTATION_270:
                return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            default:
                return naturalPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Whether the child lies wholly within the part of the container that is on screen.
     */
    public static boolean isViewVisible(View container, View child) {
        Rect visible = new Rect();
        // getLocalVisibleRect returns false when none of the container is on screen. The child's
        // bounds are relative to its own parent, so they match the container's local rect when the
        // container is that parent.
        return container.getLocalVisibleRect(visible)
                && visible.contains(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    }

    public static void openVideo(Activity activity, String url) {
        // ACTION_VIEW lets the system choose an app for the url. If no app can open it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The app store's licence key for billing, from the resources.
     */
    public static String getLicenseKey(Context context) {
        return context.getString(R.string.billing_key);
    }
}
