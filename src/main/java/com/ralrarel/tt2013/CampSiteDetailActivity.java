/*
 * Takes one campsite as a parcelable intent extra, built by newIntent, and shows it in a detail
 * fragment placed in a single container. The up arrow closes the screen.
 */
package com.ralrarel.tt2013;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.ralrarel.tt2013.fragments.CampsiteDetailFragment;
import com.ralrarel.tt2013.models.CampsiteItem;

/**
 * One campsite's details with its own map.
 */
public class CampSiteDetailActivity extends ActionBarActivity {

    /**
     * newIntent writes the extra under this key and onCreate reads it back, so both sides must use
     * the same key for the campsite to be found.
     */
    private static final String EXTRA_CAMPSITE = "CAMPSITE";

    public static Intent newIntent(Context context, CampsiteItem campsiteItem) {
        Intent intent = new Intent(context, CampSiteDetailActivity.class);
        intent.putExtra(EXTRA_CAMPSITE, campsiteItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on first creation: after recreation the fragment manager restores the detail
        // fragment itself, so replacing it again is not needed.
        if (savedInstanceState == null) {
            CampsiteItem campsiteItem = getIntent().getParcelableExtra(EXTRA_CAMPSITE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CampsiteDetailFragment.newInstance(campsiteItem))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
