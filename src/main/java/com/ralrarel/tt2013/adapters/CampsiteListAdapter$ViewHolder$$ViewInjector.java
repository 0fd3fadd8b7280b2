/*
 * Binds the five TextView fields of CampsiteListAdapter.ViewHolder to the views with matching ids
 * inside a campsite row, and reset clears them again. ButterKnife.inject(this, view) in the
 * holder's constructor reaches inject here, with the row as source.
 */
package com.ralrarel.tt2013.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class CampsiteListAdapter$ViewHolder$$ViewInjector<T extends CampsiteListAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final Finder finder, final T target, final Object source)
    {
	// Each lookup is required: if the row layout lacks the id, findRequiredView fails with an
	// exception that names the field, and the holder's constructor does not complete.
	target.title = finder.castView(
	    finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title,
	    "field 'title'");
	target.subtitle =
		finder.castView(finder.findRequiredView(source, R.id.subtitle,
			"field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
	target.tents = finder.castView(finder.findRequiredView(source, R.id.tents,
		"field 'tents'"), R.id.tents, "field 'tents'");
	target.pitches = finder.castView(
	    finder.findRequiredView(source, R.id.pitches, "field 'pitches'"),
	    R.id.pitches, "field 'pitches'");
	target.caravans =
		finder.castView(finder.findRequiredView(source, R.id.caravans,
			"field 'caravans'"), R.id.caravans, "field 'caravans'");
    }

    @Override
    public void reset(final T target)
    {
	target.title = null;
	target.subtitle = null;
	target.tents = null;
	target.pitches = null;
	target.caravans = null;
    }
}
