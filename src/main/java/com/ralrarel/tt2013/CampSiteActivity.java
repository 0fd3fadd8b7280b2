/*
 * Hosts a campsite list fragment and a campsite map fragment, adding both only on first creation.
 * The campsite feed is loaded once per activity instance when the activity starts. On success, the
 * feed callback looks up both fragments by container id and gives each the same item list. On
 * failure, it logs the error and shows a short toast.
 */
package com.ralrarel.tt2013;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.ralrarel.tt2013.fragments.CampsiteListFragment;
import com.ralrarel.tt2013.fragments.CampsiteMapFragment;
import com.ralrarel.tt2013.models.CampsiteFeedReceiver;
import com.ralrarel.tt2013.network.NetworkManager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The campsites as a list above their map. Both get the campsites of one feed load.
 */
public class CampSiteActivity extends ActionBarActivity {

    /**
     * Guards onStart so the feed is requested only once per instance. onStart runs again each time
     * the activity comes back from the background, and without this flag every return would send
     * another request.
     */
    private boolean campsitesRequested;

    private Callback<CampsiteFeedReceiver> feedCallback = new Callback<CampsiteFeedReceiver>() {
        @Override
        public void success(CampsiteFeedReceiver campsiteFeedReceiver, Response response) {
            // Success arrives after a request made in onStart, when the fragments are attached.
            // Both lookups assume the fragments added in onCreate, or restored after recreation,
            // sit in their containers.
            FragmentManager fragmentManager = getFragmentManager();
            ((CampsiteListFragment) fragmentManager.findFragmentById(R.id.campsite_list))
                    .addCampsites(campsiteFeedReceiver.getItems());
            ((CampsiteMapFragment) fragmentManager.findFragmentById(R.id.campsite_map))
                    .addCampsites(campsiteFeedReceiver.getItems());
        }

        @Override
        public void failure(RetrofitError error) {
            // A failed load only logs and tells the user; the list and the map keep whatever they
            // showed before.
            error.printStackTrace();
            Toast.makeText(CampSiteActivity.this, R.string.no_connection_and_try, Toast.LENGTH_SHORT).show();
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, CampSiteActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campsites);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would put a second copy in each container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.campsite_list, CampsiteListFragment.newInstance())
                    .add(R.id.campsite_map, new CampsiteMapFragment())
                    .commit();
        }
    }

    /**
     * Both fragments have their views once they have started with the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!campsitesRequested) {
            campsitesRequested = true;
            NetworkManager.getInstance().loadCampsites(feedCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, closes this screen and returns to the one below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
