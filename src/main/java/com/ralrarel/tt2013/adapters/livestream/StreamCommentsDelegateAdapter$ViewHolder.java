package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Adds title and text views to the shared icon and time views.
 */
class StreamCommentsDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
  TextView titleView;
  TextView textView;

  public StreamCommentsDelegateAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.inject(this, view);
  }
}
