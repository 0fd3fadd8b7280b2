/*
 * Opens a pager of picture paths with a shared-element transition from the ImageView that was
 * tapped. The static launchers pack the paths, the start position and an optional title into the
 * intent. onCreate reads them back, builds the pager on them and holds the enter transition until
 * the page's image has been drawn. The transition name is the start position as text, so the page
 * at that position must carry the same name for the image to move into it.
 */
package com.ralrarel.tt2013;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.ralrarel.tt2013.adapters.GalleryPagerAdapter;
import com.ralrarel.tt2013.models.Rider;

import java.util.ArrayList;

/**
 * Pictures in a pager. The tapped picture moves in as the shared element of the page it opens on,
 * whose transition name is its position.
 */
public class GalleryPagerActivity extends ActionBarActivity {

    private static final String EXTRA_PATHS = "PATHS";
    private static final String EXTRA_POSITION = "POSITION";
    private static final String EXTRA_TITLE = "TITLE";

    /**
     * A single picture, such as a stream picture row's.
     */
    public static void start(Activity activity, ImageView imageView, String imageUrl) {
        // A single path always sits at position 0, and the title is null, so the activity keeps
        // its default title.
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(imageUrl);
        startWithSharedImage(activity, imageView, paths, 0, null);
    }

    /**
     * The rider's four large photos, opened at position and titled with title.
     */
    public static void launch(Activity activity, ImageView imageView, Rider rider, int position, String title) {
        // The order of these calls fixes the positions: photo 1 is position 0 and photo 4 is
        // position 3, so a position of 2 opens on the third photo.
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(rider.getPhoto_01_large());
        paths.add(rider.getPhoto_02_large());
        paths.add(rider.getPhoto_03_large());
        paths.add(rider.getPhoto_04_large());
        startWithSharedImage(activity, imageView, paths, position, title);
    }

    private static void startWithSharedImage(Activity activity, ImageView imageView, ArrayList<String> paths,
                                             int position, String title) {
        Intent intent = new Intent(activity, GalleryPagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TITLE, title);
        // The transition name pairs this ImageView with the view of the same name in the new
        // activity; for example, position 2 gives the name "2".
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                imageView, String.valueOf(position));
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_pager);
        // The page's image starts the transition once it is drawn
        ActivityCompat.postponeEnterTransition(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null title, which start always passes, leaves the action bar's default title in place.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager(),
                getIntent().getStringArrayListExtra(EXTRA_PATHS)));
        // Falls back to the first page when the extra is missing.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing after the transition lets the shared image move back to the view it came
            // from instead of simply closing.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
