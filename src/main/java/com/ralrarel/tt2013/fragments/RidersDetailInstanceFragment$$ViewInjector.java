/*
 * Wires the rider detail layout into RidersDetailInstanceFragment. inject finds each required view
 * by id and casts it into the matching package-private field. If a view is missing, it fails with
 * the quoted description. The four photo thumbnails also get click listeners that forward the
 * clicked view to the fragment's onPhotoClick. reset later nulls every field.
 */
package com.ralrarel.tt2013.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class RidersDetailInstanceFragment$$ViewInjector<T extends RidersDetailInstanceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mNameText'");
    target.nameText = finder.castView(view, R.id.name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.team, "field 'mTeamText'");
    target.teamText = finder.castView(view, R.id.team, "field 'mTeamText'");
    // The profile image is the view that the fragment gives a transition name and that the pager
    // fragment exposes as the current view.
    view = finder.findRequiredView(source, R.id.profile_pic, "field 'mProfileImage'");
    target.profileImage = finder.castView(view, R.id.profile_pic, "field 'mProfileImage'");
    view = finder.findRequiredView(source, R.id.hscroll, "field 'mHorizontalScroll'");
    target.photoScroll = finder.castView(view, R.id.hscroll, "field 'mHorizontalScroll'");
    // The container whose children the fragment searches by tag and checks for visibility when
    // scrolling.
    view = finder.findRequiredView(source, R.id.photos_container, "field 'mPhotosContainer'");
    target.photosContainer = finder.castView(view, R.id.photos_container, "field 'mPhotosContainer'");
    view = finder.findRequiredView(source, R.id.rider_photo_01, "field 'mPhoto01' and method 'OnClickScrollImage'");
    target.photo01 = finder.castView(view, R.id.rider_photo_01, "field 'mPhoto01'");
    // ButterKnife's debouncing listener ignores further clicks on any view using it until a
    // runnable posted to the view re-enables them. This keeps a double tap from opening the
    // gallery twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Passes the clicked view itself, so the fragment can read its tag as the photo index.
          target.onPhotoClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rider_photo_02, "field 'mPhoto02' and method 'OnClickScrollImage'");
    target.photo02 = finder.castView(view, R.id.rider_photo_02, "field 'mPhoto02'");
    // Uses the same debounced forwarding as the first photo, so all four thumbnails share one
    // handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onPhotoClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rider_photo_03, "field 'mPhoto03' and method 'OnClickScrollImage'");
    target.photo03 = finder.castView(view, R.id.rider_photo_03, "field 'mPhoto03'");
    // Same debounced forwarding to onPhotoClick for the third thumbnail.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onPhotoClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rider_photo_04, "field 'mPhoto04' and method 'OnClickScrollImage'");
    target.photo04 = finder.castView(view, R.id.rider_photo_04, "field 'mPhoto04'");
    // Same debounced forwarding to onPhotoClick for the fourth thumbnail.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onPhotoClick(v);
        }
      });
    // The remaining views are plain bindings with no listeners.
    view = finder.findRequiredView(source, R.id.rider_flag, "field 'mFlag'");
    target.flag = finder.castView(view, R.id.rider_flag, "field 'mFlag'");
    view = finder.findRequiredView(source, R.id.rider_ttrecord, "field 'mTtrecord'");
    target.ttRecordText = finder.castView(view, R.id.rider_ttrecord, "field 'mTtrecord'");
    view = finder.findRequiredView(source, R.id.rider_biography, "field 'mBiography'");
    target.biographyText = finder.castView(view, R.id.rider_biography, "field 'mBiography'");
    view = finder.findRequiredView(source, R.id.rider_age, "field 'mRiderAge'");
    target.ageText = finder.castView(view, R.id.rider_age, "field 'mRiderAge'");
    view = finder.findRequiredView(source, R.id.rider_born, "field 'mRiderBorn'");
    target.bornText = finder.castView(view, R.id.rider_born, "field 'mRiderBorn'");
    view = finder.findRequiredView(source, R.id.rider_debut, "field 'mRiderDebut'");
    target.debutText = finder.castView(view, R.id.rider_debut, "field 'mRiderDebut'");
    view = finder.findRequiredView(source, R.id.rider_wins, "field 'mRiderWins'");
    target.winsText = finder.castView(view, R.id.rider_wins, "field 'mRiderWins'");
    view = finder.findRequiredView(source, R.id.rider_podiums, "field 'mRiderPodiums'");
    target.podiumsText = finder.castView(view, R.id.rider_podiums, "field 'mRiderPodiums'");
    view = finder.findRequiredView(source, R.id.rider_fastest_lap, "field 'mRiderFastestLap'");
    target.fastestLapText = finder.castView(view, R.id.rider_fastest_lap, "field 'mRiderFastestLap'");
  }

  /**
   * Only the fields are cleared. The click listeners set in inject stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.nameText = null;
    target.teamText = null;
    target.profileImage = null;
    target.photoScroll = null;
    target.photosContainer = null;
    target.photo01 = null;
    target.photo02 = null;
    target.photo03 = null;
    target.photo04 = null;
    target.flag = null;
    target.ttRecordText = null;
    target.biographyText = null;
    target.ageText = null;
    target.bornText = null;
    target.debutText = null;
    target.winsText = null;
    target.podiumsText = null;
    target.fastestLapText = null;
  }
}
