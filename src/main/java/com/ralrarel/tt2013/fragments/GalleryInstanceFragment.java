/*
 * Shows one gallery image, loaded from a URL with Picasso, as a page that can take part in a
 * shared-element enter transition. newInstance stores the URL and position in the arguments.
 * onCreateView binds the image view and names its transition after the position, then resumes the
 * host activity's postponed enter transition once the layout is about to draw.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.squareup.picasso.Picasso;

public class GalleryInstanceFragment extends Fragment {

    ImageView imageView;

    public GalleryInstanceFragment() {
    }

    public static Fragment newInstance(String imageUrl, int position) {
        GalleryInstanceFragment instanceFragment = new GalleryInstanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URL", imageUrl);
        bundle.putInt("POSITION", position);
        instanceFragment.setArguments(bundle);
        return instanceFragment;
    }

    /**
     * Returns null until onCreateView has bound the view.
     */
    public View getImageView() {
        return imageView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gallery_instance, container, false);
        ButterKnife.inject(this, view);

        int position = getArguments().getInt("POSITION");
        String imageUrl = getArguments().getString("IMAGE_URL");
        // A null or empty URL skips Picasso, which leaves whatever image the layout itself sets.
        if (imageUrl != null && !imageUrl.equals(""))
            Picasso.with(getActivity()).load(imageUrl).into(this.imageView);

        // Position 4 gives the transition name "4", so the matching shared view must use the same
        // string.
        ViewCompat.setTransitionName(imageView, String.valueOf(position));
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes this listener fire once; returning false cancels
                // only this one drawing pass, after the transition has been started.
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                ActivityCompat.startPostponedEnterTransition(getActivity());

                return false;
            }
        });
        return view;
    }
}
