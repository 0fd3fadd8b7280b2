package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/**
 * Adds the advert image view to the shared icon and time views.
 */
class StreamAdvertDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
  ImageView advertView;

  public StreamAdvertDelegateAdapter$ViewHolder(View view) {
    super(view);
    ButterKnife.inject(this, view);
  }
}
