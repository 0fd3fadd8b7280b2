/*
 * Binds the four corner views of an inflated CourseViewPagerInstanceFragment layout to its
 * package-private fields by id, and clears them again on reset. findRequiredView fails with the
 * quoted field description when an id is absent, so the layout must contain all four ids.
 */
package com.ralrarel.tt2013.fragments;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class CourseViewPagerInstanceFragment$$ViewInjector<T extends CourseViewPagerInstanceFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.numberView = finder.castView(finder.findRequiredView(source, R.id.corner_number, "field 'mCornerNumber'"), R.id.corner_number, "field 'mCornerNumber'");
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.corner_title, "field 'mCornerTitle'"), R.id.corner_title, "field 'mCornerTitle'");
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.corner_image, "field 'mCornerImage'"), R.id.corner_image, "field 'mCornerImage'");
        target.descriptionView = finder.castView(finder.findRequiredView(source, R.id.corner_description, "field 'mCornerDescription'"), R.id.corner_description, "field 'mCornerDescription'");
    }

    /**
     * Clears only the field references and leaves the views themselves untouched.
     */
    @Override public void reset(T target) {
        target.numberView = null;
        target.titleView = null;
        target.imageView = null;
        target.descriptionView = null;
    }
}
