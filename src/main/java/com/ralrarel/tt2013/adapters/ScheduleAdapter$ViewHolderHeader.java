package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class ScheduleAdapter$ViewHolderHeader {
  TextView dateView;

  /**
   * Binds dateView from an inflated header layout.
   */
  public ScheduleAdapter$ViewHolderHeader(View view) {
    ButterKnife.inject(this, view);
  }
}
