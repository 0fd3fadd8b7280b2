package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

class StreamHeaderDelegateAdapter$ViewHolder {

        TextView date;
        TextView weekday;

        /**
         * Sets date and weekday through the matching injector, once per inflated row.
         */
        public StreamHeaderDelegateAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
