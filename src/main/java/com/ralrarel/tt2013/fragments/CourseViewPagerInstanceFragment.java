/*
 * Shows one course corner as a view pager page: its number, title, description and a bundled
 * photo. newInstance packs a parcelable Corner into the arguments, onCreate unpacks it, and
 * onCreateView inflates the layout, binds the views through the injector and fills them. The photo
 * is picked from a fixed drawable table by the corner id and loaded with Picasso.
 */
package com.ralrarel.tt2013.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.Corner;
import com.squareup.picasso.Picasso;

public class CourseViewPagerInstanceFragment extends Fragment {

    /**
     * Thirty-five photos in course order, where entry i belongs to corner id i+1: id 1 maps to
     * c1_grandstand and id 35 to c35_glencrutcheryroad.
     */
    private static final int[] courseImageIds = {
            R.drawable.c1_grandstand,
            R.drawable.c2_brayhill,
            R.drawable.c3_quarterbridge,
            R.drawable.c4_braddanbridge,
            R.drawable.c5_unionmills,
            R.drawable.c6_crosbyvillage,
            R.drawable.c7_thehighlander,
            R.drawable.c8_ballacraine,
            R.drawable.c9_glenhelen,
            R.drawable.c10_cronkyvoddey,
            R.drawable.c11_barregarrow,
            R.drawable.c12_douglasroad,
            R.drawable.c13_mitrekirkmichael,
            R.drawable.c14_kirkmichaelvillage,
            R.drawable.c15_ballaughbridge,
            R.drawable.c16_quarrybends,
            R.drawable.c17_sulbycrossroads,
            R.drawable.c18_sulbybridge,
            R.drawable.c19_gingerhall,
            R.drawable.c20_milntown,
            R.drawable.c21_parliamentsquare,
            R.drawable.c22_cruickshanks,
            R.drawable.c23_mayhill,
            R.drawable.c24_ramseyhairpin,
            R.drawable.c25_gooseneck,
            R.drawable.c26_guthries,
            R.drawable.c27_bungalow,
            R.drawable.c28_brandywell,
            R.drawable.c29_keppelgate,
            R.drawable.c30_kates,
            R.drawable.c31_cregnybea,
            R.drawable.c32_hillberry,
            R.drawable.c33_signpostcorner,
            R.drawable.c34_governorsbridge,
            R.drawable.c35_glencrutcheryroad,
    };

    /**
     * Read from the "CORNER" argument in onCreate. onCreateView uses it without a null check.
     */
    private Corner corner;
    /**
     * Package-private so the injector in this package can assign them, and set only once
     * ButterKnife.inject has run in onCreateView.
     */
    TextView numberView;
    TextView titleView;
    ImageView imageView;
    TextView descriptionView;

    public CourseViewPagerInstanceFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because onCreate reads the corner from
     * the arguments set here.
     */
    public static CourseViewPagerInstanceFragment newInstance(Corner corner) {
        CourseViewPagerInstanceFragment instanceFragment = new CourseViewPagerInstanceFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putParcelable("CORNER", corner);
        instanceFragment.setArguments(args);
        return instanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_viewpager_map_course, container, false);
        ButterKnife.inject(this, view);
        numberView.setText("#" + corner.getId());
        titleView.setText(corner.getTitle());
        descriptionView.setText(corner.getContent());
        // Id 7 reads index 6, c7_thehighlander; ids outside 1 to 35 make this index throw
        // ArrayIndexOutOfBoundsException.
        Picasso.with(getActivity()).load(courseImageIds[(corner.getId() - 1)]).into(imageView);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so corner is set by the time the views are filled;
        // getArguments() returns null unless arguments were set, as newInstance does.
        corner = (Corner) getArguments().get("CORNER");
    }
}
