/*
 * Binds the image, title and price fields of GrandStandAdapter.ViewHolder to the views with those
 * ids in a grandstand row when the holder is built, and reset clears them. Each lookup is
 * required, so a row layout lacking one of the ids ends in an exception that names the field.
 */
package com.ralrarel.tt2013.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class GrandStandAdapter$ViewHolder$$ViewInjector<T extends GrandStandAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final Finder finder, final T target, final Object source)
    {
	target.image =
		finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"),
			R.id.image, "field 'image'");
	target.title =
		finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"),
			R.id.title, "field 'title'");
	target.price =
		finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"),
			R.id.price, "field 'price'");
    }

    @Override
    public void reset(final T target)
    {
	target.image = null;
	target.title = null;
	target.price = null;
    }
}
