/*
 * Hosts a course map fragment and a pager of corners. Each corner the pager reports as selected is
 * relayed to the map, which then shows it. The corners are requested once per instance through the
 * pager fragment when the activity starts. Connection reports only become a toast when the
 * connection is lost.
 */
package com.ralrarel.tt2013;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.ralrarel.tt2013.fragments.CourseMapFragment;
import com.ralrarel.tt2013.fragments.CourseViewPagerFragment;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.models.Corner;

/**
 * The course map above the pager of its corners. The map marks the corner selected in the pager.
 */
public class CourseMapActivity extends ActionBarActivity implements
        CourseViewPagerFragment.OnCornerSelectionListener, OnConnectionListener {

    /**
     * Set on the first onStart, so later starts, such as a return from the background, don't ask
     * the pager to load the corners again.
     */
    private boolean cornersRequested;

    public static Intent newIntent(Context context) {
        return new Intent(context, CourseMapActivity.class);
    }

    /**
     * Looked up on each call by container id, so it reaches whichever instance the manager holds,
     * including one restored after recreation.
     */
    private CourseMapFragment getMapFragment() {
        return (CourseMapFragment) getSupportFragmentManager().findFragmentById(R.id.course_map);
    }

    private CourseViewPagerFragment getPagerFragment() {
        return (CourseViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.course_pager);
    }

    /**
     * The pager fragment calls this through its listener interface, so the map fragment must
     * already be in its container.
     */
    @Override
    public void onCornerSelected(Corner corner) {
        getMapFragment().showCorner(corner);
    }

    /**
     * A connected report does nothing; only a lost connection is shown to the user.
     */
    @Override
    public void setConnected(boolean isConnected) {
        if (!isConnected) {
            Toast.makeText(this, R.string.no_connection_and_try, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Adds both fragments only on first creation, because the manager restores them after
        // recreation.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(R.id.course_map, new CourseMapFragment())
                    .add(R.id.course_pager, new CourseViewPagerFragment())
                    .commit();
        }
    }

    /**
     * The pager's view exists once the fragments have started with the activity; the corners are
     * asked for once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!cornersRequested) {
            cornersRequested = true;
            getPagerFragment().loadCorners();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
