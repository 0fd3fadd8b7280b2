/*
 * Shows one web page in a WebFragment, chosen either by a URL or by a LinkType passed in the
 * launching intent along with an action bar title. onCreate requests the window progress feature,
 * reads the extras, sets the title and up button, and attaches the fragment under its tag, reusing
 * one the manager already holds. The refresh item, shown only while disconnected, asks the tagged
 * fragment to reload its page.
 */
package com.ralrarel.tt2013;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.fragments.WebFragment;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.provider.LinkType;
import com.ralrarel.tt2013.utils.FragmentHelper;

public class WebViewActivity extends BaseNoConnectionActivity implements OnConnectionListener {

	private MenuItem refreshItem;

	private String url;
	private LinkType linkType;
	private String actionBarTitle;

	// ----------------------------------------------------------------------------------------------------------------
	// Factory methods
	// ----------------------------------------------------------------------------------------------------------------

	public static Intent createIntentForLinkType(Context context, LinkType linkType, String title) {
		// Both factories set ACTIONBAR_TITLE, and each sets only one of LINK_TYPE or URL;
		// readIntentExtras uses that extra to choose the page.
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("ACTIONBAR_TITLE", title);
		intent.putExtra("LINK_TYPE", linkType);
		return intent;
	}

	public static Intent createIntentForUrl(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("ACTIONBAR_TITLE", title);
		intent.putExtra("URL", url);
		return intent;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Private API
	// ----------------------------------------------------------------------------------------------------------------

	private void readIntentExtras() {
		this.url = getIntent().getStringExtra("URL");
		// A URL takes precedence: LINK_TYPE is read only when URL is absent, so with neither extra
		// both fields stay null.
		if (this.url == null) {
			this.linkType = (LinkType) getIntent().getSerializableExtra("LINK_TYPE");
		}
		// getExtras is non-null for intents from either factory, since both put the title.
		this.actionBarTitle = getIntent().getExtras().getString("ACTIONBAR_TITLE");
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(actionBarTitle);
	}

	private void showWebFragment() {
		FragmentManager fragmentManager = getFragmentManager();
		Fragment foundFragment = fragmentManager.findFragmentByTag(FragmentHelper.FragmentTags.WEB_FRAGMENT.toString());

		Fragment fragmentToShow;
		// A restored fragment is reused as it is, so url and linkType only matter when no tagged
		// fragment exists yet.
		if (foundFragment != null){
			fragmentToShow = foundFragment;
		} else {
			if (this.url != null) {
				fragmentToShow = WebFragment.newInstanceWithUrl(url);
			} else {
				// Reached when url is null; linkType is whatever readIntentExtras found, possibly
				// null.
				fragmentToShow = WebFragment.newInstance(this.linkType);
			}
		}

		fragmentManager.beginTransaction()
				.replace(R.id.fragment_container, fragmentToShow, FragmentHelper.FragmentTags.WEB_FRAGMENT.toString())
				.commit();
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Public API
	// ----------------------------------------------------------------------------------------------------------------


	@Override
	public void setConnected(boolean isConnected) {
		// Public so the activity can serve as an OnConnectionListener; it only forwards to the
		// base class.
		super.setConnected(isConnected);
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Subclass overrides
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	protected void onConnectionStateChanged(boolean isConnected) {
		if (refreshItem != null) {
			refreshItem.setVisible(!isConnected);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.inject(this);

		setProgressBarVisibility(true);
		// Extras are read before setupActionBar and showWebFragment, which use the title, url and
		// linkType.
		readIntentExtras();
		setupActionBar();
		showWebFragment();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the riders menu and keeps its action_refresh item for onConnectionStateChanged.
		getMenuInflater().inflate(R.menu.riders, menu);
		this.refreshItem = menu.findItem(R.id.action_refresh);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_refresh:
				// Reloads the current page through the tagged fragment; nothing happens if no
				// fragment is attached.
				WebFragment fragment = (WebFragment) getFragmentManager().findFragmentByTag(FragmentHelper.FragmentTags.WEB_FRAGMENT.toString());
				if (fragment != null) {
					fragment.loadPage();
				}
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
