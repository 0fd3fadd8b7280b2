package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamLapTimesDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView description;

        public StreamLapTimesDelegateAdapter$ViewHolder(View view) {
            super(view);
            // This binds both the inherited fields and description through this class's injector.
            ButterKnife.inject(this, view);
        }
    }
