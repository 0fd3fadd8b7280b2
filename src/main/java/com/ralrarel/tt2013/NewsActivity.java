/*
 * Shows one news item full screen. A caller builds the launch intent with createIntent or
 * startWithSharedImage, and onCreate reads the same four string extras back and passes them to a
 * NewsFragment placed in the fragment container. The activity then forwards user actions to that
 * fragment, which it finds by its tag each time: scroll offsets move the fragment's image, the
 * menu changes its text size and back hides its body. Scrolling also sets the alpha of a black
 * toolbar background. Each forwarding step does nothing when the fragment cannot be found.
 */
package com.ralrarel.tt2013;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.ralrarel.tt2013.fragments.NewsFragment;
import com.ralrarel.tt2013.utils.FragmentHelper;
import com.ralrarel.tt2013.utils.Utils;

public class NewsActivity extends ActionBarActivity implements ObservableScrollViewCallbacks {

    @InjectView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Puts the four strings under the keys that onCreate reads, so the two must change together.
     */
    public static Intent createIntent(Context context, String title, String body, String imageUrl, String url) {
        Intent intent = new Intent(context, NewsActivity.class);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("body", body);
        extras.putString("image", imageUrl);
        extras.putString("url", url);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Type 2 enlarges the text and any other value shrinks it; the menu passes 1 for smaller and 2
     * for bigger.
     */
    private void changeTextSize(int type) {
        NewsFragment fragment = (NewsFragment) FragmentHelper.findFragment(getFragmentManager(),
                FragmentHelper.FragmentTags.NEWS_FRAGMENT);
        if(fragment != null){
            if(type == 2){
                fragment.increaseTextSize();
            }else{
                fragment.decreaseTextSize();
            }
        }
    }

    /**
     * The transition name paired with the view must match the shared view's name in the started
     * screen for the image to animate across.
     */
    public static void startWithSharedImage(Activity activity, String title, String body, String imageUrl, String url, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(view, "SHARED_IMAGE_VIEW"));
        ActivityCompat.startActivity(activity, createIntent(activity, title, body, imageUrl, url), options.toBundle());
    }

    /**
     * Called as the observed view scrolls. The ratio that Utils derives from scrollY and the
     * header height becomes the alpha of a black toolbar background.
     */
    @Override public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        NewsFragment frag = (NewsFragment) FragmentHelper.findFragment(getFragmentManager(), FragmentHelper.FragmentTags.NEWS_FRAGMENT);
        if (frag != null) {
            frag.translateImage(scrollY);
        }
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.height_news_header);
        float ratio = Utils.getScrollRatio(scrollY, headerHeight);
        mToolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(ratio, getResources().getColor(android.R.color.black)));
    }

    @Override public void onDownMotionEvent() {
        // no-op
    }

    @Override public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // no-op
    }

    /**
     * The fragment hides its body before the default back handling runs.
     */
    @Override public void onBackPressed() {
        NewsFragment frag = (NewsFragment) FragmentHelper.findFragment(getFragmentManager(), FragmentHelper.FragmentTags.NEWS_FRAGMENT);
        if (frag != null) {
            frag.hideBody();
        }
        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);

        // Get "extras" Bundle from intent it was started by
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String body = intent.getStringExtra("body");
        String imageUrl = intent.getStringExtra("image");
        String url = intent.getStringExtra("url");
        // Intents built by createIntent never set this extra, so it falls back to 0.
        int id = intent.getIntExtra("index", 0);
        // NewsFragment.newInstance takes the image before the body, unlike the order of
        // createIntent's parameters.
        FragmentHelper.replaceFragment(getFragmentManager(), FragmentHelper.FragmentTags.NEWS_FRAGMENT,
                NewsFragment.newInstance(title, imageUrl, body, url, id), R.id.fragment_container);
    }

    /**
     * The toolbar became the support action bar in onCreate, so the up arrow and the hidden title
     * are set on it here.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // The base result is ignored, and true is returned for every item, handled or not.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            default:
                break;
            // Up goes through onBackPressed so the fragment body is hidden, just as for the back
            // key.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_size_text_smaller:
                changeTextSize(1);
                break;
            case R.id.action_size_text_bigger:
                changeTextSize(2);
                break;
        }
        return true;
    }
}
