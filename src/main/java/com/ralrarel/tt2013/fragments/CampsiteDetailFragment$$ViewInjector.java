/*
 * Binds the nine TextViews of a CampsiteDetailFragment to views in an inflated layout, and clears
 * them again. inject looks up each id in source through the Finder, casts it and stores it in the
 * matching package-visible field. reset sets the same nine fields back to null, so the fragment
 * keeps no references to views once they are torn down.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ralrarel.tt2013.R;

public class CampsiteDetailFragment$$ViewInjector<T extends CampsiteDetailFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent, so each id bound
    // here must exist in the layout passed as source. castView then converts the found view to the
    // field's TextView type.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.titleView= finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'mSubtitle'");
    target.subtitleView= finder.castView(view, R.id.subtitle, "field 'mSubtitle'");
    view = finder.findRequiredView(source, R.id.tents, "field 'mTentCount'");
    target.tentsView= finder.castView(view, R.id.tents, "field 'mTentCount'");
    view = finder.findRequiredView(source, R.id.caravans, "field 'mCaravanCount'");
    target.caravansView= finder.castView(view, R.id.caravans, "field 'mCaravanCount'");
    view = finder.findRequiredView(source, R.id.pitches, "field 'mPitchesCount'");
    target.pitchesView= finder.castView(view, R.id.pitches, "field 'mPitchesCount'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'mTelephone'");
    target.telephoneView= finder.castView(view, R.id.telephone, "field 'mTelephone'");
    view = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
    target.emailView= finder.castView(view, R.id.email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.website, "field 'mWebsite'");
    target.websiteView= finder.castView(view, R.id.website, "field 'mWebsite'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.descriptionView= finder.castView(view, R.id.description, "field 'mDescription'");
  }

  @Override public void reset(T target) {
    // Clears exactly the fields that inject set, in the same order.
    target.titleView= null;
    target.subtitleView= null;
    target.tentsView= null;
    target.caravansView= null;
    target.pitchesView= null;
    target.telephoneView= null;
    target.emailView= null;
    target.websiteView= null;
    target.descriptionView= null;
  }
}
