/*
 * Shows the grandstand fragment in a single container and listens on the app's bus for purchase
 * events, passing the bought items to the fragment so it can unlock them. The activity registers
 * in onCreate and unregisters in onDestroy, so it hears events for its whole life, including while
 * it is in the background.
 */
package com.ralrarel.tt2013;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.ralrarel.tt2013.fragments.GrandstandFragment;
import com.ralrarel.tt2013.models.EventItemPurchased;
import com.ralrarel.tt2013.utils.FragmentHelper;
import com.ralrarel.tt2013.utils.FragmentHelper.FragmentTags;
import com.squareup.otto.Subscribe;

/**
 * The grandstand on a phone, where the main screen has no pane for it.
 */
public class GrandstandActivity extends ActionBarActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GrandstandActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // showFragment adds a fragment only when none with its tag exists. After recreation the
        // restored fragment is therefore kept, not doubled.
        FragmentHelper.showFragment(getFragmentManager(), FragmentTags.GRANDSTAND_FRAGMENT, R.id.fragment_container);
        IOMTT.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is destroyed stops the bus from calling into a
        // finished activity.
        IOMTT.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MainActivity's billing handler posts this when the grandstand is shown here.
     */
    @Subscribe
    public void onItemPurchased(EventItemPurchased event) {
        GrandstandFragment fragment = (GrandstandFragment) FragmentHelper.findFragment(getFragmentManager(),
                FragmentTags.GRANDSTAND_FRAGMENT);
        // When no grandstand fragment is found, the event is dropped without any effect.
        if (fragment != null) {
            fragment.unlockPurchase(event.getPurchaseItems());
        }
    }
}
