/*
 * Shows a schedule list in a fragment and lets a toolbar spinner filter it. onCreate binds views,
 * installs the toolbar as the action bar and fills the spinner from the schedule_filters string
 * array. onCreateOptionsMenu inflates the menu, keeps the refresh item and attaches the tagged
 * ScheduleFragment. Spinner selections and the refresh action look that fragment up by the same
 * tag and call applyFilter or loadSchedules, doing nothing if it is not attached yet. The refresh
 * item is visible only while disconnected.
 */
package com.ralrarel.tt2013;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.adapters.NavigationSpinnerAdapter;
import com.ralrarel.tt2013.fragments.ScheduleFragment;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.utils.FragmentHelper;

import java.util.Arrays;

public class SchedulesActivity extends BaseNoConnectionActivity implements AdapterView.OnItemSelectedListener, OnConnectionListener {

	Toolbar toolbar;
	Spinner spinner;

	/**
	 * Set only in onCreateOptionsMenu, so it is null until the menu is built;
	 * onConnectionStateChanged checks for that.
	 */
	private MenuItem refreshItem;

	private NavigationSpinnerAdapter adapter;

	// ----------------------------------------------------------------------------------------------------------------
	// Factory methods
	// ----------------------------------------------------------------------------------------------------------------

    public static Intent createIntent(Context context) {
        return new Intent(context, SchedulesActivity.class);
    }

	// ----------------------------------------------------------------------------------------------------------------
	// Private API
	// ----------------------------------------------------------------------------------------------------------------

	private void showFragment(FragmentHelper.FragmentTags tag, Fragment fragment, int containerViewId) {
		// Reuses a fragment already registered under the tag, such as one restored after
		// recreation; in that case the new instance passed in is discarded and the existing
		// fragment keeps its state.
		FragmentManager fragmentManager = getFragmentManager();
		Fragment foundFragment = fragmentManager.findFragmentByTag(tag.toString());
		Fragment fragmentToShow = (foundFragment != null) ? foundFragment : fragment;
		fragmentManager.beginTransaction()
				.replace(containerViewId, fragmentToShow, tag.toString())
				.commit();
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Public API
	// ----------------------------------------------------------------------------------------------------------------


	@Override
	public void setConnected(boolean isConnected) {
		// Public so the activity can act as an OnConnectionListener; it only forwards to the base
		// implementation.
		super.setConnected(isConnected);
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Subclass overrides
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	protected void onConnectionStateChanged(boolean isConnected) {
		// Refresh is offered only when offline: isConnected false makes it visible, and true hides
		// it.
		if (this.refreshItem != null) {
			refreshItem.setVisible(!isConnected);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedules);
		ButterKnife.inject(this);

		setSupportActionBar(this.toolbar);
		ActionBar actionBar = getSupportActionBar();
		// The title text is hidden; the spinner sits in the toolbar, and its adapter is given the
		// schedules string.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		String[] filters = getResources().getStringArray(R.array.schedule_filters);
		this.adapter = new NavigationSpinnerAdapter(this, getString(R.string.schedules), Arrays.asList(filters));
		this.spinner.setAdapter(this.adapter);
		this.spinner.setOnItemSelectedListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.schedules, menu);
		this.refreshItem = menu.findItem(R.id.action_refresh);

		// onCreateOptionsMenu can run again when the menu is rebuilt; showFragment then keeps the
		// tagged fragment, and this new instance goes unused.
		ScheduleFragment scheduleFragment = ScheduleFragment.newInstance();
		showFragment(FragmentHelper.FragmentTags.SCHEDULES_FRAGMENT, scheduleFragment, R.id.schedules_fragment_container);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// commit() runs the transaction later, so a selection delivered before it runs finds no
		// fragment and the position is dropped.
		ScheduleFragment fragment = (ScheduleFragment) getFragmentManager()
				.findFragmentByTag(FragmentHelper.FragmentTags.SCHEDULES_FRAGMENT.toString());

		if (fragment != null) {
			fragment.applyFilter(position);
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
				ScheduleFragment fragment = (ScheduleFragment) getFragmentManager()
						.findFragmentByTag(FragmentHelper.FragmentTags.SCHEDULES_FRAGMENT.toString());
				if (fragment != null) {
					fragment.loadSchedules();
				}
				break;
		}
		// Both handled cases still fall through to the superclass, so its return value decides
		// whether the item counts as consumed.
		return super.onOptionsItemSelected(item);
	}
}
