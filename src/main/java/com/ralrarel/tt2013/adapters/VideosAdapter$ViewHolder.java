package com.ralrarel.tt2013.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class VideosAdapter$ViewHolder {
  TextView titleView;
  ImageView imageView;

  /**
   * Binds the title and image views from an inflated grid cell.
   */
  public VideosAdapter$ViewHolder(View view) {
    ButterKnife.inject(this, view);
  }
}
