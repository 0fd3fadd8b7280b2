/*
 * Streams an internet radio feed in a service that can be both started and bound. Starting it with
 * createIntent runs onStartCommand, which builds the notification and a fresh MediaPlayer and then
 * prepares the stream asynchronously. onPrepared calls play, which starts playback and posts an
 * EventRadio on the app bus; pause posts one as well. Bound clients reach the instance through
 * LocalBinder and call play, pause, isPlaying and setInForeground. mediaPlayer is null until the
 * first start command and again after releasePlayer, and the state checks treat null as stopped.
 */
package com.ralrarel.tt2013;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.flurry.android.FlurryAgent;
import com.ralrarel.tt2013.models.EventRadio;
import com.ralrarel.tt2013.provider.LinkType;

import java.io.IOException;

public class RadioService extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private MediaPlayer mediaPlayer = null;
    /**
     * Set once prepareAsync is issued and cleared when play starts the player. isPreparing also
     * requires a player, so a flag left set after releasePlayer does not count.
     */
    private boolean preparing;
    private Notification notification;

    public final IBinder binder = new RadioService.LocalBinder(this);

    public static Intent createIntent(Context context) {
        return new Intent(context, RadioService.class);
    }

    /**
     * Builds the notification before the player so setInForeground always has one to show. Every
     * call releases and replaces the player.
     */
    private void initPlayer() {
        buildNotification();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        loadStream();
    }

    private void buildNotification() {
        final Intent notificationIntent = MainActivity.newIntent(this);
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                1001,
                PendingIntent.FLAG_CANCEL_CURRENT);

        notification = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(getResources().getString(R.string.title_radio_notification))
                .setContentText(getResources().getString(R.string.context_radio_notification))
                .setSmallIcon(R.drawable.ic_radio_status)
                .setContentIntent(pendingIntent).build();
    }

    /**
     * Uses the radio link from IOMTT when it has one and the built-in URL otherwise; preparation
     * finishes in onPrepared.
     */
    private void loadStream() {
        String streamUrl = "http://radio.example/stream.mp3";
        try {
            if (IOMTT.getLinkUrl(LinkType.RADIO) != null) {
                streamUrl = IOMTT.getLinkUrl(LinkType.RADIO);
            }
            mediaPlayer.setDataSource(this, Uri.parse(streamUrl));
            mediaPlayer.prepareAsync();
            preparing = true;
        } catch (IOException e) {
            // The unprepared player goes, so a later play() builds a new one.
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * The service goes foreground only while playback is running or being prepared, so an idle
     * service never posts the notification. Going to the background also removes the notification.
     */
    public void setInForeground(boolean isForeground) {
        if (isForeground) {
            if (isPlaying() || isPreparing()) {
                startForeground(579, notification);
            }
        } else {
            stopForeground(true);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPreparing() {
        return mediaPlayer != null && preparing;
    }

    public void pause() {
        mediaPlayer.pause();
        IOMTT.getBus().post(new EventRadio());
    }

    /**
     * Without a player, this starts the service, and the call chain through onStartCommand and
     * onPrepared comes back here once the player exists, which then starts it.
     */
    public void play() {
        if (mediaPlayer == null) {
            startService(createIntent(this));
        } else {
            mediaPlayer.start();
            preparing = false;
            IOMTT.getBus().post(new EventRadio());
        }
    }

    /**
     * Also takes the service out of the foreground, so the notification disappears together with
     * the player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopForeground(true);
    }

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override public void onDestroy() {
        releasePlayer();
    }

    /**
     * The codes are reported to Flurry. Returning false tells MediaPlayer that the error was not
     * handled.
     */
    @Override public boolean onError(MediaPlayer player, int what, int extra) {
        FlurryAgent.onError(String.valueOf(what), String.valueOf(extra), "");
        return false;
    }

    @Override public void onPrepared(MediaPlayer player) {
        play();
    }

    /**
     * A null intent comes from a sticky restart, which leaves the player untouched. START_STICKY
     * asks the system to recreate the service if it is killed.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            initPlayer();
        }
        return START_STICKY;
    }

    /**
     * Gives bound clients in the same process a direct reference to the service.
     */
    public static class LocalBinder extends Binder {
        final RadioService service;

        public LocalBinder(RadioService service) {
            this.service = service;
        }

        public RadioService getService() {
            return service;
        }
    }
}
