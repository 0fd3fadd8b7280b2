/*
 * Checks how Utils reads feed timestamps written like 2016-06-01 14:05:00: as time, date and
 * weekday text, and as a per-day header id. Null or unreadable text gives empty text and id 0.
 * Also checks that the scroll ratio is clamped to 0..1.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ralrarel.tt2013.utils.Utils;

import org.junit.Test;

public class UtilsTest extends AppHarness {

    @Test
    public void feedTimestampsReadAsTimeDateAndWeekdayOrNothingWhenUnreadable() {
        assertEquals("14:05", Utils.formatTime("2016-06-01 14:05:00"));
        assertEquals("1 June 2016", Utils.formatDate("2016-06-01 14:05:00"));
        assertEquals("1 June-Wednesday", Utils.formatDateAndWeekday("2016-06-01 14:05:00"));
        for (String unreadable : new String[] {null, "Wednesday afternoon"}) {
            assertEquals("", Utils.formatTime(unreadable));
            assertEquals("", Utils.formatDate(unreadable));
            assertEquals(0, Utils.getHeaderId(unreadable));
        }
    }

    @Test
    public void rowsOfOneDayShareOneHeaderId() {
        long morning = Utils.getHeaderId("2016-06-01 00:00:00");
        assertEquals(morning, Utils.getHeaderId("2016-06-01 23:59:59"));
        assertNotEquals(morning, Utils.getHeaderId("2016-06-02 00:00:00"));
        // A real day has to differ from the 0 that unreadable text gives, or its rows would share
        // a header with those.
        assertNotEquals(0, morning);
    }

    @Test
    public void scrollRatioIsHeldBetweenZeroAndOne() {
        // Arguments are scroll offset and range: -50 is below the range and clamps to 0.
        assertEquals(0f, Utils.getScrollRatio(-50, 200), 0f);
        // 50 of 200 is 0.25; the 500 below is past the range and clamps to 1.
        assertEquals(0.25f, Utils.getScrollRatio(50, 200), 0.0001f);
        assertEquals(1f, Utils.getScrollRatio(500, 200), 0f);
    }
}
