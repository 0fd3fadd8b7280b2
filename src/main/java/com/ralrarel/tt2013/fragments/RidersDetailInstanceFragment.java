/*
 * Shows one rider's profile: text details, a profile picture, a flag and a horizontal strip of
 * four photos. newInstance stores the rider in the arguments, onCreate reads it back, and
 * onCreateView fills the injected views from it. In portrait, onCreateView also starts a postponed
 * enter transition once layout is done. Tapping a photo posts an event and opens the gallery at
 * that photo's tag index. The parent pager fragment calls findPhotoByTag and scrollToPhoto on the
 * current page.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.GalleryPagerActivity;
import com.ralrarel.tt2013.IOMTT;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.customviews.ImageViewFeedBack;
import com.ralrarel.tt2013.models.EventClickRiderPhoto;
import com.ralrarel.tt2013.models.Rider;
import com.ralrarel.tt2013.utils.Utils;
import com.squareup.picasso.Picasso;

public class RidersDetailInstanceFragment extends Fragment {
	TextView nameText;
	TextView teamText;
	ImageView profileImage;
	HorizontalScrollView photoScroll;
	LinearLayout photosContainer;
	ImageViewFeedBack photo01;
	ImageViewFeedBack photo02;
	ImageViewFeedBack photo03;
	ImageViewFeedBack photo04;
	ImageView flag;
	TextView ttRecordText;
	TextView biographyText;
	TextView ageText;
	TextView bornText;
	TextView debutText;
	TextView winsText;
	TextView podiumsText;
	TextView fastestLapText;

	/**
	 * Set in onCreate and dereferenced throughout onCreateView, so onCreate must have found it in
	 * the arguments.
	 */
	private Rider rider;
	/**
	 * The photo last scrolled to by scrollToPhoto. Its left edge becomes the offset for the next
	 * scroll.
	 */
	private View selectedPhoto;

	public static RidersDetailInstanceFragment newInstance(Rider rider) {
		RidersDetailInstanceFragment fragment = new RidersDetailInstanceFragment();

		Bundle args = new Bundle();
		args.putParcelable("RIDER", rider);
		fragment.setArguments(args);

		return fragment;
	}

	public View getProfileImage() {
		return profileImage;
	}

	public RidersDetailInstanceFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View rootView = inflater.inflate(R.layout.fragment_rider_details, container, false);
		ButterKnife.inject(this, rootView);

		// Uses the rider's name as the transition name, so each page's profile image gets its own
		// name.
		ViewCompat.setTransitionName(profileImage, rider.getName());

		if (getResources().getBoolean(R.bool.is_portait)) {
			// Runs once, right before the first draw
			ViewTreeObserver vto = rootView.getViewTreeObserver();
			vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					rootView.getViewTreeObserver().removeOnPreDrawListener(this);
					// Now that the page has been laid out, a postponed enter transition can start
					// with the shared image in place.
					ActivityCompat.startPostponedEnterTransition(getActivity());

					// Returning false skips this one frame, and drawing continues on the next
					// pass.
					return false;
				}
			});
		}

		nameText.setText(rider.getName());
		teamText.setText(rider.getTeam());
		// The format strings may carry HTML markup, so the formatted result is parsed before
		// display.
		ageText.setText(Html.fromHtml(getString(R.string.rider_age, rider.getAge())));
		bornText.setText(Html.fromHtml(getString(R.string.rider_born, rider.getBorn())));
		debutText.setText(Html.fromHtml(getString(R.string.rider_debut_detail, rider.getDebut())));
		winsText.setText(Html.fromHtml(getString(R.string.rider_wins_detail, rider.getWins())));
		podiumsText.setText(Html.fromHtml(getString(R.string.rider_podiums_detail, rider.getPodiums())));
		fastestLapText.setText(Html.fromHtml(getString(R.string.rider_fastest_lap, rider.getFastestlap())));
		ttRecordText.setText(rider.getTtrecord());
		biographyText.setText(rider.getBiography());

		Picasso picasso = Picasso.with(getActivity());

		// fit() waits until the target view is measured and scales the image to its size.
		// centerInside keeps the whole image visible.
		picasso.load(rider.getProfile_pic())
				.placeholder(R.drawable.placeholder_light)
				.fit().centerInside()
				.into(profileImage);

		picasso.load(rider.getPhoto_01_small())
				.placeholder(R.drawable.placeholder_light)
				.fit().centerInside()
				.into(photo01);

		picasso.load(rider.getPhoto_03_small())
				.placeholder(R.drawable.placeholder_light)
				.fit().centerInside()
				.into(photo03);

		picasso.load(rider.getPhoto_02_small())
				.placeholder(R.drawable.placeholder_light)
				.fit().centerInside()
				.into(photo02);

		picasso.load(rider.getPhoto_04_small())
				.placeholder(R.drawable.placeholder_light)
				.fit().centerInside()
				.into(photo04);

		// The flag is loaded unscaled and with no placeholder.
		picasso.load(rider.getFlag()).into(flag);

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			rider = args.getParcelable("RIDER");
		}
	}

	public View findPhotoByTag(String tag) {
		// Scans the container's children in order and stops at the first child whose tag text
		// equals the given tag. Every child needs a tag, or toString() throws. With no match, the
		// last child is returned; with no children, null is returned.
		int childCount = photosContainer.getChildCount();
		View view = null;
		for (int i = 0; i < childCount; i++) {
			view = photosContainer.getChildAt(i);
			if (view.getTag().toString().equals(tag)) break;
		}
		return view;
	}

	public void onPhotoClick(View view) {
		IOMTT.getBus().post(new EventClickRiderPhoto());
		// The tag text is parsed as the gallery start index, so "3" opens the gallery at 3. A
		// non-numeric tag throws NumberFormatException. The event is posted before the gallery is
		// launched.
		GalleryPagerActivity.launch(getActivity(),
				(ImageView) view, rider, Integer.valueOf(view.getTag().toString()), rider.getName());
	}

	public void scrollToPhoto(View view) {
		// Nothing scrolls when the view is already visible inside the container.
		if (!Utils.isViewVisible(photosContainer, view)) {
			int selectedX;
			if (selectedPhoto == null) {
				selectedX = 0;
			} else {
				selectedX = selectedPhoto.getLeft();
			}
			// On the first call selectedPhoto is null, so a view at left 600 gives scrollTo(600,
			// 0). If a view at left 900 follows, the offset is 600 and the result is scrollTo(300,
			// 0).
			photoScroll.scrollTo(view.getLeft() - selectedX, 0);
			selectedPhoto = view;
		}
	}
}
