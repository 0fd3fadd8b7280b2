/*
 * Binds the seven view fields of RiderListAdapter.RiderViewHolder to the views with matching ids
 * in a rider row when the holder is created, and reset sets all seven back to null. Every lookup
 * is required: a missing id stops the holder's constructor with an exception that names the field.
 */
package com.ralrarel.tt2013.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class RiderListAdapter$RiderViewHolder$$ViewInjector<T extends RiderListAdapter.RiderViewHolder>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final Finder finder, final T target, final Object source)
    {
	target.name = finder.castView(
	    finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name,
	    "field 'name'");
	target.team = finder.castView(
	    finder.findRequiredView(source, R.id.team, "field 'team'"), R.id.team,
	    "field 'team'");
	target.time = finder.castView(
	    finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time,
	    "field 'time'");
	target.wins = finder.castView(
	    finder.findRequiredView(source, R.id.wins, "field 'wins'"), R.id.wins,
	    "field 'wins'");
	target.podiums =
		finder.castView(finder.findRequiredView(source, R.id.podiums, "field 'podiums'"),
			R.id.podiums, "field 'podiums'");
	// The profilePic field maps to the profile_pic id, so field name and id differ here; the error
	// text uses the field name.
	target.profilePic =
		finder.castView(
		    finder.findRequiredView(source, R.id.profile_pic,
			    "field 'profilePic'"), R.id.profile_pic,
		    "field 'profilePic'");
	target.flag =
		finder.castView(finder.findRequiredView(source, R.id.flag, "field 'flag'"),
			R.id.flag, "field 'flag'");
    }

    @Override
    public void reset(final T target)
    {
	target.name = null;
	target.team = null;
	target.time = null;
	target.wins = null;
	target.podiums = null;
	target.profilePic = null;
	target.flag = null;
    }
}
