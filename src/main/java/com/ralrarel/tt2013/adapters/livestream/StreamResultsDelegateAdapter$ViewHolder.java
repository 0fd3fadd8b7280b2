package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamResultsDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView description;

        public StreamResultsDelegateAdapter$ViewHolder(View view) {
            super(view);
            // super runs first, then this call sets both the inherited fields and description.
            ButterKnife.inject(this, view);
        }
    }
