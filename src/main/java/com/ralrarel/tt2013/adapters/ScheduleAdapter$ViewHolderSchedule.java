package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class ScheduleAdapter$ViewHolderSchedule {
  TextView detailsView;
  TextView timestampView;
  TextView lapsView;

  /**
   * Binds the three text views from a row inflated from item_list_schedule.
   */
  public ScheduleAdapter$ViewHolderSchedule(View view) {
    ButterKnife.inject(this, view);
  }
}
