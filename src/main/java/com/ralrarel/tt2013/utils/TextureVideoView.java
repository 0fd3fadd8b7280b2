/*
 * Plays an asset file through a MediaPlayer onto this TextureView's surface. setDataSource and
 * setListener must be called before play, which builds a fresh player, prepares it asynchronously
 * and starts it once it is ready. The surface and the player can appear in either order: whichever
 * comes second attaches the surface to the player. When the surface is destroyed, it is detached
 * from the player and released.
 */
package com.ralrarel.tt2013.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video through a MediaPlayer on this view's surface, which is handed to the player as
 * soon as it is there.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface MediaPlayerListener {
        void onVideoFinished();

        void scheduleSponsorAnimation();
    }

    private MediaPlayer mediaPlayer;
    private AssetFileDescriptor dataSource;
    private MediaPlayerListener listener;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(AssetFileDescriptor dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the data source. The listener hears scheduleSponsorAnimation when playback starts and
     * onVideoFinished when it completes.
     */
    public void play() throws IOException {
        // Releases any earlier player first, so only one player ever exists.
        stop();
        mediaPlayer = new MediaPlayer();
        // Reads only the asset's byte range within the file descriptor, given by its start offset
        // and length.
        mediaPlayer.setDataSource(dataSource.getFileDescriptor(), dataSource.getStartOffset(),
                dataSource.getLength());
        // If the texture isn't available yet, onSurfaceTextureAvailable attaches the surface
        // later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
                // The listener is called without a null check, so it must be set before
                // preparation finishes.
                listener.scheduleSponsorAnimation();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                listener.onVideoFinished();
            }
        });
        mediaPlayer.prepareAsync();
    }

    public void stop() {
        if (mediaPlayer != null) {
            // A released player can't be used again, so the field is cleared and the next play
            // creates a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // Detaching the surface before releasing it stops the player from drawing onto a
            // released surface.
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true tells the TextureView that it may release the SurfaceTexture now.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
