/*
 * Binds SplashActivity's video view and its three sponsor image strips through ButterKnife's
 * finder; reset sets all four fields to null.
 */
package com.ralrarel.tt2013;

import android.view.View;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The video view is required, so a layout without textureView fails here.
    view = finder.findRequiredView(source, R.id.textureView, "field 'mTextureView'");
    target.videoView = finder.castView(view, R.id.textureView, "field 'mTextureView'");
    // The sponsor strips are optional, and a missing id leaves its field null; SplashActivity uses
    // the full strip when it is present, and otherwise the top and bottom pair.
    view = finder.findOptionalView(source, R.id.sponsor_strip_full, null);
    target.sponsorFull = finder.castView(view, R.id.sponsor_strip_full, "field 'mSponsorFull'");
    view = finder.findOptionalView(source, R.id.sponsor_strip_top, null);
    target.sponsorTop = finder.castView(view, R.id.sponsor_strip_top, "field 'mSponsorTop'");
    view = finder.findOptionalView(source, R.id.sponsor_strip_bottom, null);
    target.sponsorBottom = finder.castView(view, R.id.sponsor_strip_bottom, "field 'mSponsorBottom'");
  }

  @Override public void reset(T target) {
    target.videoView = null;
    target.sponsorFull = null;
    target.sponsorTop = null;
    target.sponsorBottom = null;
  }
}
