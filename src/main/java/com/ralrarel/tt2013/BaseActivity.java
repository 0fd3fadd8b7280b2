/*
 * Gives the main screen's activities one shared flag that tells whether the current layout has a
 * second pane, so subclasses can choose between one-pane and two-pane behaviour.
 */
package com.ralrarel.tt2013;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of the main screen. twoPane is true when the layout holds a second pane.
 */
public class BaseActivity extends ActionBarActivity {

    protected boolean twoPane;
}
