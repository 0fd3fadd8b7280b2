/*
 * Shows one web page in a WebView with a progress bar and reports whether it loaded to the host
 * activity through OnConnectionListener. The URL comes from the fragment arguments: either a
 * direct URL or a LinkType that IOMTT.getLinkUrl turns into one. Call order matters: onAttach
 * stores the listener, onCreate resolves the URL, and onCreateView injects the views and then
 * calls loadPage, which needs both. The two callbacks installed by loadPage share their load state
 * through loadFailed and loadingCount.
 */
package com.ralrarel.tt2013.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.util.Log;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.OnConnectionListener;
import com.ralrarel.tt2013.provider.LinkType;

public class WebFragment extends Fragment {

    static final String TAG = WebFragment.class.getSimpleName();


    WebView webView;
    ProgressBar progressBar;

    private LinkType linkType;
    private String url = null;

    OnConnectionListener listener;

    /**
     * Set by onReceivedError so the completion branch in onProgressChanged does not report a
     * connection for a page that failed.
     */
    boolean loadFailed;
    /**
     * Number of progress-complete callbacks to skip before the progress bar is hidden.
     */
    int loadingCount = 0;


    //     Required empty constructor
    public WebFragment() {
    }

    /**
     * Instances must come from these factories, because onCreate reads getArguments(), which is
     * null when no arguments were set.
     */
    public static WebFragment newInstance(Bundle args) {
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(args);
        return webFragment;
    }

    public static WebFragment newInstance(LinkType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LINK_TYPE", type);
        return newInstance(bundle);
    }

    public static WebFragment newInstanceWithUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("URL", url);
        return newInstance(bundle);
    }

    private void resolveUrl() {
        url = IOMTT.getLinkUrl(linkType);
    }

    public void loadPage() {

        // A null or empty URL skips loading entirely and takes the no-connection branch instead.
        if (url != null && !url.isEmpty()) {

            loadFailed = false;

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(true);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    loadFailed = true;
                    listener.setConnected(false);

                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Toast.makeText(getActivity(), R.string.no_connection_and_try, Toast.LENGTH_SHORT)
                         .show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // each redirect adds a pending page load to wait for
                    loadingCount++;
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // WebView progress runs from 0 to 100 and the activity's progress scale
                        // runs from 0 to 10000, so 57 becomes 5700.
                        activity.setProgress(progress * 100);
                    }

                    // With one redirect, loadingCount is 1 at the first 100 callback, so the bar
                    // stays visible and the count drops to 0. The next 100 callback finds 0, hides
                    // the bar and, unless loadFailed is set, reports a connection.
                    if (progress == 100) {
                        if (loadingCount == 0) {
                            Log.d(TAG, "Progress: setVisibility to GONE, mLoadingCount: " + loadingCount);

                            if (!loadFailed) {
                                listener.setConnected(true);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                        if (loadingCount > 0) {
                            loadingCount--;
                        }
                    }

                    Log.d(TAG, "Progress: " + progress + "%");
                }
            });

            webView.loadUrl(url);

        }
        else {

            // Nothing is loaded on this path, so no WebView callback will report the state; it is
            // reported here directly.
            listener.setConnected(false);

            // look the URL up again for the next attempt
            resolveUrl();
            Toast.makeText(getActivity(), R.string.no_connection_and_try, Toast.LENGTH_SHORT)
                 .show();
        }
    }


    //----------------------------------------------------------------------------------------------
    // Lifecycle Methods
    //----------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time if the host does not implement OnConnectionListener, instead of
        // later inside a WebView callback.
        try {
            listener = (OnConnectionListener) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement " + OnConnectionListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A direct URL argument takes precedence; LINK_TYPE is read only when no URL was given.
        url = getArguments().getString("URL");

        if (url == null) {
            linkType = (LinkType) getArguments().getSerializable("LINK_TYPE");
            resolveUrl();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item already in the menu passed in.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web, container, false);
        // Injection has to come before loadPage, which uses webView and progressBar.
        ButterKnife.inject(this, view);

        loadPage();

        return view;
    }
}
