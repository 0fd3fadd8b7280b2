/*
 * Lists videos for a channel chosen from a toolbar spinner. onCreateOptionsMenu attaches the
 * tagged VideosFragment and requests the channel feed. The Retrofit callback replaces
 * channelItems, rebuilds channelTitles and marks the activity connected or not. Picking a spinner
 * entry passes that channel's playlist URL to the fragment. The refresh item, visible only when
 * offline, reloads the feed, and the toolbar title is shown until a feed arrives and again after a
 * failure.
 */
package com.ralrarel.tt2013;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.adapters.NavigationSpinnerAdapter;
import com.ralrarel.tt2013.fragments.VideosFragment;
import com.ralrarel.tt2013.models.ChannelFeedReceiver;
import com.ralrarel.tt2013.models.ChannelItem;
import com.ralrarel.tt2013.network.NetworkManager;
import com.ralrarel.tt2013.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideosActivity extends BaseNoConnectionActivity implements AdapterView.OnItemSelectedListener {

	Toolbar toolbar;
	Spinner spinner;

	/**
	 * Holds the channels from the latest feed; channelTitles holds their names in the same order,
	 * and spinner positions index this list.
	 */
	List<ChannelItem> channelItems = new ArrayList<>();

	private MenuItem refreshItem;

	NavigationSpinnerAdapter adapter;

	/**
	 * This same list object is handed to the adapter in onCreate, so it is cleared and refilled in
	 * place, never reassigned.
	 */
	private List<String> channelTitles = new ArrayList<>();

	// ----------------------------------------------------------------------------------------------------------------
	// Factory methods
	// ----------------------------------------------------------------------------------------------------------------

    public static Intent createIntent(Context context) {
        return new Intent(context, VideosActivity.class);
    }

	// ----------------------------------------------------------------------------------------------------------------
	// Private API
	// ----------------------------------------------------------------------------------------------------------------

	private void showFragment(FragmentHelper.FragmentTags tag, Fragment fragment, int containerViewId) {
		// Prefers the fragment registered under the tag over the new one passed in.
		FragmentManager fragmentManager = getFragmentManager();
		Fragment foundFragment = fragmentManager.findFragmentByTag(tag.toString());
		Fragment fragmentToShow = (foundFragment != null) ? foundFragment : fragment;
		fragmentManager.beginTransaction()
				.replace(containerViewId, fragmentToShow, tag.toString())
				.commit();
	}

	final void setTitleHidden(boolean hidden) {
		getSupportActionBar().setDisplayShowTitleEnabled(!hidden);
	}

	private void setupToolbar() {
		setSupportActionBar(this.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitleHidden(false);
	}

	private void loadChannelFeed() {
		// Called from onCreateOptionsMenu and from the refresh action; the result goes to
		// feedCallback's success or failure.
		NetworkManager.getInstance().loadChannels(feedCallback);
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Callbacks
	// ----------------------------------------------------------------------------------------------------------------

	private Callback<ChannelFeedReceiver> feedCallback = new Callback<ChannelFeedReceiver>() {
		// Each feed replaces the channels, and the titles are rebuilt before notifyDataSetChanged
		// so the adapter redraws with the new names.
		public void handleFeed(ChannelFeedReceiver receiver, Response response) {
			setConnected(true);
			setTitleHidden(true);

			channelItems.clear();
			channelItems.addAll(receiver.getItems());
			updateChannelTitles();
			adapter.notifyDataSetChanged();
		}

		@Override
		public void failure(RetrofitError error) {
			// On failure the activity is marked disconnected and the title returns, while the
			// previous channels stay in place.
			setConnected(false);
			setTitleHidden(false);
			error.printStackTrace();
		}

		@Override
		public void success(ChannelFeedReceiver result, Response response) {
			handleFeed(result, response);
		}
	};

	// ----------------------------------------------------------------------------------------------------------------
	// Public API
	// ----------------------------------------------------------------------------------------------------------------

	final void updateChannelTitles() {
		// Rebuilds from scratch so the names match channelItems index for index; an empty feed
		// leaves both lists empty.
		this.channelTitles.clear();
		for (ChannelItem item : channelItems) {
			this.channelTitles.add(item.getName());
		}
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Subclass overrides
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	protected void onConnectionStateChanged(boolean isConnected) {
		if (this.refreshItem != null) {
			// Refresh is offered only while disconnected; before the menu exists, refreshItem is
			// null and the change is skipped.
			refreshItem.setVisible(!isConnected);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videos);
		ButterKnife.inject(this);

		setupToolbar();

		// The adapter starts with an empty title list; entries appear only after the first feed
		// succeeds.
		this.adapter = new NavigationSpinnerAdapter(this, getString(R.string.videos), channelTitles);
		this.spinner.setAdapter(this.adapter);
		this.spinner.setOnItemSelectedListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.videos, menu);
		this.refreshItem = menu.findItem(R.id.action_refresh);

		// A rebuilt menu creates a fresh instance here, but showFragment keeps any fragment
		// already tagged, and the feed is requested again each time this runs.
		VideosFragment videosFragment = VideosFragment.newInstance();
		showFragment(FragmentHelper.FragmentTags.VIDEOS_FRAGMENT, videosFragment, R.id.videos_fragment_container);

		loadChannelFeed();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		VideosFragment videosFragment = (VideosFragment) getFragmentManager()
				.findFragmentByTag(FragmentHelper.FragmentTags.VIDEOS_FRAGMENT.toString());

		if (videosFragment != null) {
			// position is used directly as the channelItems index, e.g. with channels [A, B, C],
			// position 1 loads B's playlist URL; if no fragment is attached, the selection is
			// ignored.
			videosFragment.loadVideos(this.channelItems.get(position).getPlaylistURL());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_refresh:
				loadChannelFeed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
