/*
 * Binds the header view holder's dateView field to the schedule_date_entry view found in the
 * source, and reset sets that field back to null.
 */
package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class ScheduleAdapter$ViewHolderHeader$$ViewInjector<T extends ScheduleAdapter.ViewHolderHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schedule_date_entry, "field 'schedule_date_entry'");
    target.dateView = finder.castView(view, R.id.schedule_date_entry, "field 'schedule_date_entry'");
  }

  @Override public void reset(T target) {
    target.dateView = null;
  }
}
