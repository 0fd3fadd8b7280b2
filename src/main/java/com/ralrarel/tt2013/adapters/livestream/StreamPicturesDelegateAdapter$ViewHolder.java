package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamPicturesDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView caption;
        ImageView image;
        TextView subtitle;

        public StreamPicturesDelegateAdapter$ViewHolder(View view) {
            super(view);
            // The injector used here also binds the inherited icon and time views, so every field
            // is set after this.
            ButterKnife.inject(this, view);
        }
    }
