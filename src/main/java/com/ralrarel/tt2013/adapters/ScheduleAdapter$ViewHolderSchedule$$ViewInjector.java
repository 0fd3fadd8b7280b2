/*
 * Fills the schedule row holder's three text fields from views found by id in the source, in the
 * order details, timestamp, laps; reset nulls the same three fields.
 */
package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class ScheduleAdapter$ViewHolderSchedule$$ViewInjector<T extends ScheduleAdapter.ViewHolderSchedule> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so all three ids must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.schedule_item_details, "field 'schedule_item_details'");
    target.detailsView = finder.castView(view, R.id.schedule_item_details, "field 'schedule_item_details'");
    view = finder.findRequiredView(source, R.id.schedule_item_timestamp, "field 'schedule_item_timestamp'");
    target.timestampView = finder.castView(view, R.id.schedule_item_timestamp, "field 'schedule_item_timestamp'");
    view = finder.findRequiredView(source, R.id.schedule_item_laps, "field 'schedule_item_laps'");
    target.lapsView = finder.castView(view, R.id.schedule_item_laps, "field 'schedule_item_laps'");
  }

  @Override public void reset(T target) {
    target.detailsView = null;
    target.timestampView = null;
    target.lapsView = null;
  }
}
