package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamTrafficDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView content;

        public StreamTrafficDelegateAdapter$ViewHolder(View view) {
            super(view);
            // After super, this call sets the inherited views and content together.
            ButterKnife.inject(this, view);
        }
    }
