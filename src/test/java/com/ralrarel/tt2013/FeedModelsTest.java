/*
 * Reads each sample feed file straight off disk into its model class and checks chosen fields.
 * This tests the models' field names and types apart from any screen or server. feed passes the
 * bytes through Retrofit's Gson converter built on a default Gson. One test reads a playlist with
 * Gson alone, the way NetworkManager reads it. Expected URLs hold the text exactly as stored in
 * the files, since nothing here passes through the feed server.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ralrarel.tt2013.models.CampsiteFeedReceiver;
import com.ralrarel.tt2013.models.CampsiteItem;
import com.ralrarel.tt2013.models.ChannelFeedReceiver;
import com.ralrarel.tt2013.models.Corner;
import com.ralrarel.tt2013.models.CourseMapFeedReceiver;
import com.ralrarel.tt2013.models.LinksItem;
import com.ralrarel.tt2013.models.LinksFeedReceiver;
import com.ralrarel.tt2013.models.RadioFeedReceiver;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.models.RiderFeedReceiver;
import com.ralrarel.tt2013.models.ScheduleFeedReceiver;
import com.ralrarel.tt2013.models.ScheduleItem;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.models.StreamReceiver;
import com.ralrarel.tt2013.models.VideosFeedReceiver;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

/**
 * Each sample feed read into its receiver as Retrofit's default converter reads it.
 */
public class FeedModelsTest extends AppHarness {

    /**
     * The converter returns Object and the cast is unchecked, so a wrong type surfaces only where
     * the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T feed(String file, Class<T> type) throws Exception {
        byte[] body = Files.readAllBytes(Paths.get("stubs/feeds", file));
        // The mime type names UTF-8 as the charset the converter decodes the bytes with.
        return (T) new GsonConverter(new Gson()).fromBody(new TypedByteArray("application/json; charset=utf-8", body), type);
    }

    @Test
    public void linksAndRadioFeedsGiveEachPageItsUrl() throws Exception {
        // The links feed holds one item carrying each web page's URL; the radio feed repeats the
        // audio URL.
        LinksItem links = feed("static6.txt", LinksFeedReceiver.class).getItems().get(0);
        assertEquals("@BASE@/results.html", links.getLiveTimingsUrl());
        assertEquals("@BASE@/merc.html", links.getMercUrl());
        assertEquals("@BASE@/tickets.html", links.getTicketsUrl());
        assertEquals("@BASE@/about.html", links.getAboutUrl());
        assertEquals("@BASE@/tc.html", links.getTcUrl());
        assertEquals("@BASE@/privacy.html", links.getPrivacyUrl());
        assertEquals("@BASE@/radio.mp3", links.getRadioUrl());
        RadioFeedReceiver radio = feed("static1.txt", RadioFeedReceiver.class);
        assertEquals(1, radio.getTotalResults());
        assertEquals("@BASE@/radio.mp3", radio.getItems().get(0).getRadio_mp3_64k_stereo());
    }

    @Test
    public void riderScheduleAndStreamFeedsKeepTheirNumbersListsAndTypes() throws Exception {
        // Item 1 is the second rider; age, debut year, wins and podiums are joined with spaces, so
        // they must print as whole numbers.
        Rider rider = feed("static2.txt", RiderFeedReceiver.class).getItems().get(1);
        assertEquals("Brian Kewley 36 2003 11 18", rider.getName() + " " + rider.getAge() + " " + rider.getDebut()
                + " " + rider.getWins() + " " + rider.getPodiums());
        assertEquals("@BASE@/img/rider.png", rider.getPhoto_02_large());

        // The schedule feed is a list of lists; the sample holds a single inner list of five
        // entries.
        List<List<ScheduleItem>> schedules = feed("static3.txt", ScheduleFeedReceiver.class).getScheduleLists();
        assertEquals(1, schedules.size());
        ScheduleItem practice = schedules.get(0).get(1);
        assertEquals(5, schedules.get(0).size());
        assertTrue(practice.isPractice());
        assertFalse(practice.isRaceDay());
        assertEquals("2016-06-01 18:20:00 1 Superbike / Superstock Qualifying",
                practice.getTimestamp() + " " + practice.getLaps() + " " + practice.getTitle());

        // The stream names its next page as a bare file name; the fifth item is a news item with
        // its own page URL.
        StreamReceiver stream = feed("feed.js", StreamReceiver.class);
        assertEquals("feed2.js", stream.getNextPage());
        StreamItem news = stream.getStreamItems().get(4);
        assertEquals("news @BASE@/news.html", news.getType() + " " + news.getUrl());
    }

    @Test
    public void campsiteAndCornerFeedsGiveCoordinates() throws Exception {
        List<CampsiteItem> campsites = feed("static4.txt", CampsiteFeedReceiver.class).getItems();
        assertEquals(4, campsites.size());
        CampsiteItem laxey = campsites.get(1);
        // Coordinates are compared within 1e-9, which allows for double rounding of three-decimal
        // values.
        assertEquals(54.231, laxey.getLatitude(), 1e-9);
        assertEquals(-4.401, laxey.getLongitude(), 1e-9);
        assertEquals("Laxey Campsite Laxey 25 25 0", laxey.getTitle() + " " + laxey.getLocation() + " "
                + laxey.getPitches() + " " + laxey.getTents() + " " + laxey.getCaravans());
        // Only the first campsite of the sample is pinned.
        assertTrue(campsites.get(0).isPinned());
        assertFalse(laxey.isPinned());

        List<Corner> corners = feed("static7.txt", CourseMapFeedReceiver.class).getCorners();
        assertEquals(5, corners.size());
        Corner ballaugh = corners.get(2);
        // A corner's id is the feed's number, not its list position: position 2 has id 12.
        assertEquals(12, ballaugh.getId());
        assertEquals("Ballaugh Bridge", ballaugh.getTitle());
        assertEquals(54.3106, ballaugh.getLatlong().latitude, 1e-9);
        assertEquals(-4.5411, ballaugh.getLatlong().longitude, 1e-9);
    }

    @Test
    public void channelFeedNamesThePlaylistsThatListTheVideos() throws Exception {
        // Item 1 is a channel whose playlist URL points at the file listing its videos.
        ChannelFeedReceiver channels = feed("channels.js", ChannelFeedReceiver.class);
        assertEquals("Onboard Laps", channels.getItems().get(1).getName());
        assertEquals("@BASE@/playlist2.js", channels.getItems().get(1).getPlaylistURL());
        // The playlists are read by NetworkManager with Gson itself
        VideosFeedReceiver playlist = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/feeds/playlist1.js")), "UTF-8"), VideosFeedReceiver.class);
        assertEquals(2, playlist.getItems().size());
        assertEquals("Superbike TT highlights @BASE@/img/rider.png @BASE@/video.html", playlist.getItems().get(1).getTitle()
                + " " + playlist.getItems().get(1).getImage() + " " + playlist.getItems().get(1).getUrl());
    }
}
