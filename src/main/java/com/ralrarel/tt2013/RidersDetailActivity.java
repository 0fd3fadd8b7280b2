/*
 * Shows a pager of rider details in portrait, started from the rider list with the tapped image as
 * a shared element. The intent carries the rider list and the starting position. oldPosition keeps
 * that starting position, and currentPosition follows EventViewPager events from the app bus. On
 * finishAfterTransition both positions go back to the caller, which remaps its returning image.
 * Two shared element callbacks are set: one for entry, which maps the current page's view, and one
 * for returns from screens this activity starts, which remaps to a different page when the
 * returned positions differ.
 */
package com.ralrarel.tt2013;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.ralrarel.tt2013.fragments.RidersDetailFragment;
import com.ralrarel.tt2013.models.EventClickRiderPhoto;
import com.ralrarel.tt2013.models.EventViewPager;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.utils.FragmentHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RidersDetailActivity extends ActionBarActivity {

    /**
     * oldPosition is the page the pager opens on, and currentPosition is the page shown now; both
     * survive recreation through onSaveInstanceState.
     */
    private int oldPosition;
    private int currentPosition;

    private Bus bus;

    /**
     * Set by onActivityReenter and cleared by a rider photo click. reenterState is consumed and
     * set to null by the first mapping after a return.
     */
    boolean returning;
    Bundle reenterState;

    /**
     * Example: leaving from page 1 and coming back on page 4 makes the pair for tag "4" replace
     * the default, and showView makes that view visible.
     */
    private SharedElementCallback reenterCallback = new SharedElementCallback() {
        @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (returning && reenterState != null) {
                int startingPosition = reenterState.getInt("extra_old_item_position");
                int newPosition = reenterState.getInt("extra_current_item_position");
                if (newPosition != startingPosition) {
                    String newTransitionName = String.valueOf(newPosition);
                    RidersDetailFragment fragment = getDetailFragment();
                    if (fragment != null) {
                        View newSharedElement = fragment.findViewByTag(newTransitionName);
                        if (newSharedElement != null) {
                            fragment.showView(newSharedElement);
                            names.clear();
                            names.add(newTransitionName);
                            sharedElements.clear();
                            sharedElements.put(newTransitionName, newSharedElement);
                        }
                    }
                }
                reenterState = null;
            }
        }
    };

    /**
     * Maps the page view shown now under its own transition name, so entry animates into whichever
     * page the pager displays.
     */
    private final SharedElementCallback enterCallback = new SharedElementCallback() {
        @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            super.onMapSharedElements(names, sharedElements);
            final RidersDetailFragment fragment = getDetailFragment();
            if (fragment != null) {
                View view = fragment.getCurrentView();
                if (view != null) {
                    names.clear();
                    names.add(ViewCompat.getTransitionName(view));
                    sharedElements.clear();
                    sharedElements.put(ViewCompat.getTransitionName(view), view);
                }
            }
        }
    };

    /**
     * finishAfterTransition also reads this position key back as the starting position.
     */
    public static Intent createIntent(Context context, ArrayList<Rider> riders, int currentPosition) {
        Intent intent = new Intent(context, RidersDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("extra_current_item_position", currentPosition);
        extras.putParcelableArrayList("Riders", riders);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * The pair uses the view's own transition name, so the receiving view must carry the same
     * name.
     */
    public static void startWithSharedImage(Activity activity, ArrayList<Rider> riders, int position, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(view, ViewCompat.getTransitionName(view)));
        ActivityCompat.startActivity(activity, createIntent(activity, riders, position), options.toBundle());
    }

    /**
     * An existing fragment is reused after recreation; otherwise a new one opens at oldPosition
     * with the list from the intent.
     */
    private void showDetailFragment(ArrayList<Rider> riders) {
        RidersDetailFragment fragment = getDetailFragment();
        if (fragment == null) {
            fragment = RidersDetailFragment.newInstance(oldPosition, riders);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment,
                FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString()).commit();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    final RidersDetailFragment getDetailFragment() {
        return (RidersDetailFragment) getSupportFragmentManager()
                .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString());
    }

    /**
     * Example: opening at 2 and swiping to 5 returns old 2 and current 5; the caller scrolls and
     * remaps only when the two differ.
     */
    @Override public void finishAfterTransition() {
        Intent data = new Intent();
        data.putExtra("extra_old_item_position",
                getIntent().getExtras().getInt("extra_current_item_position"));
        data.putExtra("extra_current_item_position", currentPosition);
        setResult(RESULT_OK, data);
        super.finishAfterTransition();
    }

    @Override public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        returning = true;
        reenterState = new Bundle(data.getExtras());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // This screen is only used in portrait layouts
        if (!getResources().getBoolean(R.bool.is_portait)) {
            finish();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (getResources().getBoolean(R.bool.is_portait)) {
            // The enter transition stays on hold until startPostponedEnterTransition is called for
            // this activity.
            ActivityCompat.postponeEnterTransition(this);
        }
        ActivityCompat.setExitSharedElementCallback(this, reenterCallback);
        ActivityCompat.setEnterSharedElementCallback(this, enterCallback);

        bus = IOMTT.getBus();
        bus.register(this);

        setupActionBar();

        // Saved state takes precedence over the intent, so a rotated screen stays on the page it
        // showed. A fresh start sets both positions to the tapped one.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("state_current_position");
            oldPosition = savedInstanceState.getInt("state_old_position");
        } else {
            oldPosition = currentPosition = getIntent().getExtras().getInt("extra_current_item_position");
        }

        showDetailFragment(getIntent().getParcelableArrayListExtra("Riders"));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        switch (item.getItemId()) {
            // Up is handled like the back key, so on platforms with activity transitions the
            // result is set through finishAfterTransition.
            case android.R.id.home:
                onBackPressed();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state_current_position", currentPosition);
        outState.putInt("state_old_position", oldPosition);
    }

    /**
     * Cleared so that the exit callback acts only after onActivityReenter has flagged a return.
     */
    @Subscribe public void photoRiderClicked(EventClickRiderPhoto event) {
        returning = false;
    }

    /**
     * Tracks the page shown, so finishAfterTransition and the saved state report it.
     */
    @Subscribe public void updateCurrent(EventViewPager event) {
        currentPosition = event.getPosition();
    }

}
