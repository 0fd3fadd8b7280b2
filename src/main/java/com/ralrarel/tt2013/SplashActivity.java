/*
 * Plays a bundled video as a splash screen and then opens the main screen. onCreate locks the
 * orientation, binds views and starts the asset video with this activity as the player listener.
 * Of the listener methods, one schedules the sponsor strip animation and onVideoFinished stops
 * playback, starts MainActivity and finishes.
 */
package com.ralrarel.tt2013;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.utils.TextureVideoView;
import com.ralrarel.tt2013.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends Activity implements TextureVideoView.MediaPlayerListener {

	TextureVideoView videoView;
	ImageView sponsorFull;
	ImageView sponsorTop;
	ImageView sponsorBottom;

	// ----------------------------------------------------------------------------------------------------------------
	// Private API
	// ----------------------------------------------------------------------------------------------------------------

	private AssetFileDescriptor openSplashVideo() throws IOException {
		return getAssets().openFd("splash_video.mp4");
	}

	// ----------------------------------------------------------------------------------------------------------------
	// MediaPlayer callbacks
	// ----------------------------------------------------------------------------------------------------------------

    @Override
    public void scheduleSponsorAnimation() {

        // Waits 3440 ms and then switches to the main thread, because view animations must start
        // there; the emitted tick value is not used.
        Observable.timer(3440L, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Action1<Long>() {
                @Override
                public void call(Long next) {
                    animateSponsorStrips(next);
                }

                void animateSponsorStrips(Long value) {
                    // With a full strip, it slides alone; without one, the top strip slides up and
                    // the bottom strip slides down. A translationY of minus the height, e.g. -120
                    // for a 120 px strip, moves the view up by its full height over 240 ms.
                    View viewToAnimate = (sponsorFull != null) ? sponsorFull : sponsorTop;
                    if (sponsorFull == null) {
                        sponsorBottom.animate().setDuration(240).translationY(sponsorBottom.getHeight()).start();
                    }
                    viewToAnimate.animate().setDuration(240).translationY(-viewToAnimate.getHeight()).start();
                }
            });
    }

	@Override
	public void onVideoFinished() {

		videoView.stop();
		startActivity(MainActivity.newIntent(this));
		finish();

	}

	// ----------------------------------------------------------------------------------------------------------------
	// Subclass overrides
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(Utils.getScreenOrientation(getWindowManager().getDefaultDisplay()));
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);

		// If the asset can't be opened, the error is only printed, and the setListener and play
		// calls are skipped.
		try {

			this.videoView.setDataSource(openSplashVideo());
			this.videoView.setListener(this);
			this.videoView.play();

		} catch (IOException exception) {
			exception.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also stops playback when the activity is destroyed before the video ends.
		this.videoView.stop();
	}

}
