/*
 * Binds WebFragment's webView and progressBar fields to the views with IDs R.id.webView and
 * R.id.progressBar in the given source, casting each one; reset sets both fields back to null.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class WebFragment$$ViewInjector<T extends WebFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the source has no view with this ID,
    // so the layout must contain both IDs.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
