/*
 * Shows one news item and lets the user share it or resize its text. newInstance packs the item
 * into arguments, and onCreateView unpacks them into the injected views, the title and url fields,
 * and the image. onCreateOptionsMenu then builds a share intent from that title and url. The size
 * menu actions adjust the title's pixel size and the body's zoom together. The host activity
 * receives the scroll callbacks and can drive translateImage and hideBody.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.ralrarel.tt2013.R;
import com.squareup.picasso.Picasso;

public class NewsFragment extends Fragment {

    /**
     * Null until onCreateOptionsMenu has inflated the menu, so share updates before then are
     * dropped.
     */
    private ShareActionProvider shareProvider;

    /**
     * Filled from the arguments in onCreateView and read by createShareIntent to build the shared
     * text.
     */
    private String title, url;

    /**
     * Package-private so that NewsFragment$$ViewInjector can assign these views and reset them to
     * null.
     */
    TextView titleView;
    WebView bodyView;
    ObservableScrollView scrollView;
    ImageView imageView;

    private void updateShareIntent(Intent shareIntent) {
        if (shareProvider != null) {
            shareProvider.setShareIntent(shareIntent);
        }
    }

    private Intent createShareIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        return shareIntent;
    }


    public NewsFragment() {

    }

    /**
     * The argument keys written here must match the keys that onCreateView reads back.
     */
    public static Fragment newInstance(String title, String imageUrl, String content, String url, int position) {
        Fragment fragment = new NewsFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("image", imageUrl);
        args.putString("body", content);
        args.putString("url", url);
        args.putInt("index", position);
        fragment.setArguments(args);

        return fragment;
    }

    public void decreaseTextSize() {
        // Gets the current size in pixels and sets it back in pixels, so the step is exactly 3 px,
        // for example 48 px to 45 px.
        float titleSize = titleView.getTextSize();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize - 3);

        WebSettings settings = bodyView.getSettings();
        // Text zoom is a percentage, so 100 becomes 97.
        settings.setTextZoom(settings.getTextZoom() - 3);
    }

    // Moves the image up by half of the given scroll offset
    public void translateImage(int scrollY) {
        // The minus sign is applied before the integer division, which rounds toward zero. A
        // scrollY of 101 gives a translation of -50.
        imageView.setTranslationY(-scrollY / 2);
    }

    public void increaseTextSize() {
        float titleSize = titleView.getTextSize();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize + 3);

        WebSettings settings = bodyView.getSettings();
        settings.setTextZoom(settings.getTextZoom() + 3);
    }

    public void hideBody() {
        // GONE also frees the space the body took in the layout, unlike INVISIBLE.
        bodyView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add this line in order for this fragment to handle menu events.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.news, menu);

        // The share provider comes from the share item in the news menu. Once it exists, the
        // intent is pushed straight away.
        MenuItem menuItem = menu.findItem(R.id.menu_item_share);
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menuItem);
        updateShareIntent(createShareIntent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.inject(this, rootView);

        // The host activity must implement ObservableScrollViewCallbacks, otherwise this cast
        // throws.
        scrollView.setScrollViewCallbacks((ObservableScrollViewCallbacks) getActivity());
        // Assumes the arguments were set by newInstance. getArguments() is dereferenced without a
        // null check.
        String img = getArguments().getString("image");
        title = getArguments().getString("title");
        String content = getArguments().getString("body");
        url = getArguments().getString("url");

        // The title may contain HTML markup, which is rendered rather than shown as raw text.
        titleView.setText(Html.fromHtml(title));

        // The body is loaded as an HTML document encoded in UTF-8.
        bodyView.loadData(content, "text/html", "UTF-8");

        // The dark placeholder is shown until Picasso has loaded the image.
        Picasso.with(getActivity())
        .load(img)
        .placeholder(R.drawable.placeholder_dark)
        .into(imageView);

        String transitionIdentifier = "SHARED_IMAGE_VIEW";

        // Gives the image the fixed name "SHARED_IMAGE_VIEW" so that a shared-element transition
        // can match it.
        ViewCompat.setTransitionName(imageView, transitionIdentifier);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch(item.getItemId()) {
            case R.id.action_size_text_bigger:
                increaseTextSize();
                break;
            case R.id.action_size_text_smaller:
                decreaseTextSize();
                break;
            default:

        }

        // Returns true for every item, including ones not handled above, so the selection is
        // reported as consumed.
        return true;
    }
}
