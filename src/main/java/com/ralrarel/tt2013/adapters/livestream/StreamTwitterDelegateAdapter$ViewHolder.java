package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamTwitterDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView user;
        TextView tweet;

        public StreamTwitterDelegateAdapter$ViewHolder(View view) {
            super(view);
            // This binds the inherited views as well as user and tweet through this class's
            // injector.
            ButterKnife.inject(this, view);
        }
    }
