package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Base holder for the icon and time views that every stream row layout provides.
 */
class StreamAdapter$ViewHolder {
  ImageView iconView;
  TextView timeView;

  public StreamAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
