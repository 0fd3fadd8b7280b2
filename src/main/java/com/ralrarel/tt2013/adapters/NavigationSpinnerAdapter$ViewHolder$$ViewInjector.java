/*
 * Binds the CheckedTextView at android.R.id.text1 and the title and subtitle views of
 * NavigationSpinnerAdapter.ViewHolder. Every lookup is optional, so a view missing from the given
 * layout leaves its field null instead of failing; this lets one holder class serve both the
 * drop-down row and the closed spinner row.
 */
package com.ralrarel.tt2013.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ralrarel.tt2013.R;

public class NavigationSpinnerAdapter$ViewHolder$$ViewInjector<T extends NavigationSpinnerAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final Finder finder, final T target, final Object source)
    {
	target.checkedTextView =
		finder.castView(
		    finder.findOptionalView(source, android.R.id.text1, null),
		    android.R.id.text1, "field 'checkedTextView'");
	target.title =
		finder.castView(
		    finder.findOptionalView(source, R.id.title, null), R.id.title,
		    "field 'title'");
	target.subtitle =
		finder.castView(
		    finder.findOptionalView(source, R.id.subtitle, null), R.id.subtitle,
		    "field 'subtitle'");
    }

    @Override
    public void reset(final T target)
    {
	target.checkedTextView = null;
	target.title = null;
	target.subtitle = null;
    }
}
