/*
 * Binds the gallery photo view to GalleryInstanceFragment.imageView by id and nulls the field on
 * reset; a layout without iv_photo makes findRequiredView fail.
 */
package com.ralrarel.tt2013.fragments;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class GalleryInstanceFragment$$ViewInjector<T extends GalleryInstanceFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'mPhoto'"), R.id.iv_photo, "field 'mPhoto'");
    }

    @Override public void reset(T target) {
        target.imageView = null;
    }
}
