/*
 * Lists riders and shows the details of one, either beside the list or in RidersDetailActivity,
 * and keeps both views on the same rider. currentPosition holds the shared selection:
 * onRiderSelected, EventViewPager events from the app bus and saved state all set it, and onStart,
 * setRiders and updateCurrent scroll the list and the detail pager to it. When the detail activity
 * finishes, it returns the starting and final positions. onActivityReenter scrolls the list to the
 * final position, and the exit shared element callback remaps the returning image to that rider.
 * The refresh menu item is shown only while there is no connection.
 */
package com.ralrarel.tt2013;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.fragments.RidersDetailFragment;
import com.ralrarel.tt2013.fragments.RidersFragment;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.models.EventViewPager;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.utils.FragmentHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rider list with an optional detail pane. twoPane is true only when the layout contains the
 * detail container.
 */
public class RidersActivity extends BaseNoConnectionActivity implements
        RidersFragment.OnRiderSelectedListener, OnConnectionListener {

    /**
     * Index into riders of the selected rider. It is saved and restored across recreation under
     * the same key that the detail activity uses.
     */
    int currentPosition;
    /**
     * Null until setRiders runs; showRiderDetail and the single-pane remapping both index into it,
     * so it must be set before either runs.
     */
    ArrayList<Rider> riders;

    /**
     * isReturning is set by onActivityReenter and cleared on a new selection. reenterState holds
     * the returned positions until the next shared element mapping consumes them.
     */
    boolean isReturning;
    Bundle reenterState;

    private MenuItem refreshMenuItem;

    /**
     * By default the element that left is paired again. When the user swiped to another rider, the
     * pair is swapped so the return animation lands on the rider now shown.
     */
    private SharedElementCallback sharedElementCallback = new SharedElementCallback() {
        @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (isReturning && reenterState != null) {
                int startingPosition = reenterState.getInt("extra_old_item_position");
                int selectedPosition = reenterState.getInt("extra_current_item_position");
                if (selectedPosition != startingPosition) {
                    // In two panes the detail pager owns the target view, which is tagged with the
                    // position as text; showView is called on that view before it is mapped.
                    if (twoPane) {
                        String newTransitionName = String.valueOf(selectedPosition);
                        RidersDetailFragment fragment = (RidersDetailFragment) getSupportFragmentManager().findFragmentByTag(
                                FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString());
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
                    } else {
                        RidersFragment fragment = (RidersFragment) getSupportFragmentManager()
                                .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString());
                        if (fragment != null) {
                            // In a single pane, list views are tagged by rider name.
                            // currentPosition is read here rather than selectedPosition; it is
                            // kept current by EventViewPager events, which arrive until onDestroy.
                            String name = riders.get(currentPosition).getName();
                            View view = fragment.findViewByTag(name);
                            if (view != null) {
                                names.clear();
                                names.add(name);
                                sharedElements.clear();
                                sharedElements.put(name, view);
                            }
                        }
                    }
                }
                // Cleared so that only the first mapping after a return is remapped; later
                // transitions keep the default pairs.
                reenterState = null;
            }
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, RidersActivity.class);
    }

    /**
     * In two panes the existing pager turns to the page. Otherwise a detail activity starts with
     * the whole list and the tapped view as the shared image.
     */
    private void showRiderDetail(int position, View view) {
        if (twoPane) {
            final RidersDetailFragment fragment = (RidersDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString());
            if (fragment != null) {
                fragment.goToPage(position);
            }
        } else {
            RidersDetailActivity.startWithSharedImage(this, riders, position, view);
        }
    }

    /**
     * Runs on every onStart. The list fragment is added only when absent, and an existing one, as
     * after rotation, scrolls to the restored position. The detail pane is not created here but in
     * setRiders, once the list exists.
     */
    private void initFragments() {
        final RidersFragment riderFragment = (RidersFragment) getSupportFragmentManager()
                .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString());
        if (riderFragment == null) {
            final RidersFragment fragment = RidersFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_riders, fragment,
                    FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString()).commit();
        } else {
            riderFragment.scrollToPosition(currentPosition);
        }
        if (twoPane) {
            final RidersDetailFragment currentFragment = (RidersDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString());
            if (currentFragment != null) {
                currentFragment.scrollToPageOnDraw(currentPosition);
            }
        }
    }

    private void updateRidersFragment() {
        final RidersFragment currentFragment = (RidersFragment) getSupportFragmentManager()
                .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString());
        if (currentFragment != null) {
            currentFragment.scrollToPosition(currentPosition);
        }
    }

    @Override public void onRiderSelected(int newPosition, View view) {
        currentPosition = newPosition;
        isReturning = false;
        showRiderDetail(newPosition, view);
    }

    /**
     * Only two panes create or move the detail pager. A new pager opens at currentPosition, and
     * the list then scrolls to match it.
     */
    @Override public void setRiders(ArrayList<Rider> riders) {
        this.riders = riders;
        if (twoPane) {
            final RidersDetailFragment fragment = (RidersDetailFragment) getSupportFragmentManager().findFragmentByTag(
                    FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString());
            if (fragment == null) {
                final RidersDetailFragment detailFragment = RidersDetailFragment.newInstance(
                        currentPosition, riders);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_riders_detail, detailFragment,
                        FragmentHelper.FragmentTags.RIDERS_DETAILS_PAGER_FRAGMENT.toString()).commit();
            } else {
                fragment.goToPage(currentPosition);
            }
            updateRidersFragment();
        }
    }

    @Override public void setConnected(boolean isConnected) {
        super.setConnected(isConnected);
    }

    /**
     * The refresh action is offered only while disconnected. Before the menu exists the item is
     * null, and the change is skipped.
     */
    @Override protected void onConnectionStateChanged(boolean isConnected) {
        if (refreshMenuItem != null) {
            refreshMenuItem.setVisible(!isConnected);
        }
    }

    /**
     * The keys match those that RidersDetailActivity.finishAfterTransition puts. Example: starting
     * on rider 2 and swiping to 5 gives 2 and 5, so the list scrolls to 5 and the remapped view
     * can be found there; equal values leave the list where it is.
     */
    @Override public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        isReturning = true;
        reenterState = new Bundle(data.getExtras());
        int startingPosition = reenterState.getInt("extra_old_item_position");
        // Read into a local; the currentPosition field is left unchanged.
        int selectedPosition = reenterState.getInt("extra_current_item_position");
        final RidersFragment fragment = (RidersFragment) getSupportFragmentManager()
                .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString());
        if (fragment != null && startingPosition != selectedPosition) {
            fragment.scrollToPosition(selectedPosition);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        View fragmentContainerRidersDetails;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riders);
        ButterKnife.inject(this);
        // Set before any transition runs, so returns from the detail activity use the remapping
        // callback.
        ActivityCompat.setExitSharedElementCallback(this, sharedElementCallback);
        // Registration lasts until onDestroy, so updateCurrent keeps receiving EventViewPager
        // events while the detail activity is on top.
        IOMTT.getBus().register(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The detail container only exists in the two-pane layout
        fragmentContainerRidersDetails = findViewById(R.id.fragment_container_riders_detail);
        twoPane = fragmentContainerRidersDetails != null;

        // A fresh start keeps currentPosition at 0, the first rider.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("extra_current_item_position");
        }

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.riders, menu);
        refreshMenuItem = menu.findItem(R.id.action_refresh);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        IOMTT.getBus().unregister(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
            // Up finishes this activity rather than going through onBackPressed.
            case android.R.id.home:
                finish();
                break;
            // Reloading is left to the list fragment; nothing happens if that fragment is absent.
            case R.id.action_refresh:
                final RidersFragment fragment = (RidersFragment) getSupportFragmentManager()
                        .findFragmentByTag(FragmentHelper.FragmentTags.RIDERS_FRAGMENT.toString());
                if (fragment != null) {
                    fragment.loadRiders();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_current_item_position", currentPosition);
    }

    @Override protected void onStart() {
        super.onStart();
        initFragments();
    }

    /**
     * Follows the rider shown in the detail pager and scrolls the list to it.
     */
    @Subscribe public void updateCurrent(EventViewPager event) {
        currentPosition = event.getPosition();
        updateRidersFragment();
    }

}
