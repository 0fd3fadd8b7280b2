/*
 * Shows or hides a no-connection view for each connection state reported through setConnected,
 * then passes the same state on to a hook that subclasses may override to react further.
 */
package com.ralrarel.tt2013;

import android.view.View;

import butterknife.InjectView;

/**
 * Base of the screens that load a feed. The no-connection view of the subclass's layout shows
 * while the feed can't be reached; twoPane is left to the subclasses.
 */
public class BaseNoConnectionActivity extends BaseActivity {

    /**
     * ButterKnife injects this from the subclass's layout. setConnected uses it directly, so the
     * view must be injected before the first connection report arrives.
     */
    @InjectView(R.id.no_connection) View noConnectionView;

    public void setConnected(boolean isConnected) {
        noConnectionView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        onConnectionStateChanged(isConnected);
    }

    /**
     * Called on every connection report, after the no-connection view has been updated.
     */
    protected void onConnectionStateChanged(boolean isConnected) {
    }
}
