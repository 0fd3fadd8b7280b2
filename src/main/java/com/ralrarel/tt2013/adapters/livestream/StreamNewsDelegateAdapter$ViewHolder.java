package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holder for news rows. iconView and timeView are inherited, and the rest come from this layout.
 */
class StreamNewsDelegateAdapter$ViewHolder extends StreamAdapter$ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;

        public StreamNewsDelegateAdapter$ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
