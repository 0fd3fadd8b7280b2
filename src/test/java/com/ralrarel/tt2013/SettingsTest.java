/*
 * Walks the settings list by item title. Push notifications toggles Parse's default push callback
 * between the main screen and none. The three link items each start the web page screen with their
 * LinkType, and the Videos and Lap times items turn those two stream types off while every other
 * type stays on.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.parse.PushService;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.provider.LinkType;
import com.ralrarel.tt2013.provider.PreferencesProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppHarness {

    /**
     * Clicks the first item whose toString equals title, passing a null view. If no item matches,
     * the test fails with the title, so a renamed item shows which one is missing.
     */
    private static void tap(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    @Test
    public void settingsSwitchPushAndStreamTypesAndOpenTheLinkPages() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(MainActivity.class, PushService.getDefaultPushCallback());
        tap(list, "Push notifications");
        assertNull(PushService.getDefaultPushCallback());
        tap(list, "Push notifications");
        assertEquals(MainActivity.class, PushService.getDefaultPushCallback());

        // Each pair is an item title and the name of the LinkType constant that the started intent
        // must carry under LINK_TYPE.
        String[][] links = {{"About", "ABOUT"}, {"Terms and conditions", "TC"}, {"Privacy policy", "PRIVACY"}};
        for (String[] link : links) {
            tap(list, link[0]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(LinkType.valueOf(link[1]), page.getSerializableExtra("LINK_TYPE"));
        }

        tap(list, "Videos");
        tap(list, "Lap times");
        for (StreamItem.ViewType type : StreamItem.ViewType.values()) {
            // Only the two types switched off above should read as disabled; a tap on any other
            // item would show up here.
            boolean off = type == StreamItem.ViewType.VIDEO || type == StreamItem.ViewType.LAPTIMES;
            assertEquals(type.name(), !off, PreferencesProvider.isEnabled(type));
        }
    }
}
