/*
 * Hosts the settings fragment in a single container, with an up button that closes the screen.
 * onCreate enables the up arrow, sets the container layout and then attaches SettingsFragment
 * under its tag, reusing an instance the fragment manager already holds.
 */
package com.ralrarel.tt2013;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.ralrarel.tt2013.fragments.SettingsFragment;
import com.ralrarel.tt2013.utils.FragmentHelper;

public class SettingsActivity extends ActionBarActivity {

	// ----------------------------------------------------------------------------------------------------------------
	// Factory methods
	// ----------------------------------------------------------------------------------------------------------------

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

	// ----------------------------------------------------------------------------------------------------------------
	// Private API
	// ----------------------------------------------------------------------------------------------------------------

	private void showSettingsFragment() {
		FragmentManager fragmentManager = getFragmentManager();
		// After recreation the manager restores the tagged fragment, so it is reused instead of a
		// fresh newInstance, and the container keeps a single settings fragment.
		SettingsFragment fragment = (SettingsFragment) fragmentManager.findFragmentByTag(FragmentHelper.FragmentTags.SETTINGS_FRAGMENT.toString());
		SettingsFragment fragmentToShow = (fragment == null) ? SettingsFragment.newInstance() : fragment;

		fragmentManager.beginTransaction()
				.replace(R.id.fragment_container, fragmentToShow, FragmentHelper.FragmentTags.SETTINGS_FRAGMENT.toString())
				.commit();
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Subclass overrides
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Sets the layout that holds fragment_container before the transaction targeting it is
		// committed.
		setContentView(R.layout.activity_fragment_container);
		showSettingsFragment();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Up finishes this activity instead of navigating to a parent; the call still reaches
			// super afterwards.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}



}
