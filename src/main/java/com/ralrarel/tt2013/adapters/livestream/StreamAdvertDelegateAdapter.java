/*
 * Renders an advert row in the live stream: the item's formatted time, a fixed comment icon, and
 * the advert image scaled to the row's width. Because that width is unknown until layout, the
 * image request is put off to a one-shot pre-draw listener that captures the holder, the image URL
 * and the context. The holder extends the shared stream holder, so the base icon and time views
 * are bound alongside advertView.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.ScaleToFitWidthHeightTransform;
import com.ralrarel.tt2013.utils.Utils;
import com.squareup.picasso.Picasso;

public class StreamAdvertDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
        final StreamItem item = (StreamItem) object;
        StreamAdvertDelegateAdapter.ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_advert, parent, false);
            viewHolder = new StreamAdvertDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row's tag must be this advert holder; it is cast back without a check.
            viewHolder = (StreamAdvertDelegateAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.timeView.setText(Utils.formatTime(item.getDate()));

        final String image = item.getImage();

        // A new listener is added on each bind, recycled rows included; it removes itself on its
        // first pre-draw and then starts the load with the measured width.
        viewHolder.advertView.getViewTreeObserver().addOnPreDrawListener(new AdvertPreDrawListener(viewHolder, image, context));

        // The icon comes from a bundled drawable, the same comment icon the comments rows load.
        Picasso.with(context)
                .load(R.drawable.ic_livestream_comment)
                .into(viewHolder.iconView);

        return convertView;
    }

    static class ViewHolder extends StreamAdapter.ViewHolder {
        ImageView advertView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Keeps the values from the bind that created it, so the load it starts uses that bind's URL
     * and holder.
     */
    static class AdvertPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        final StreamAdvertDelegateAdapter.ViewHolder holder;

        final Context context;
        final String image;

        AdvertPreDrawListener(StreamAdvertDelegateAdapter.ViewHolder holder, String image, Context context) {
            this.holder = holder;
            this.image = image;
            this.context = context;
        }

        @Override
        public boolean onPreDraw() {
            // Runs once, after layout, so the advert view's width is known for scaling
            holder.advertView.getViewTreeObserver().removeOnPreDrawListener(this);
            // No request is made for a null or empty image URL; a recycled row's pending load and
            // picture are cleared instead.
            if (image != null && !image.isEmpty())
                Picasso.with(context)
                .load(image)
                .placeholder(R.drawable.placeholder_dark)
                .transform(new ScaleToFitWidthHeightTransform(holder.advertView.getWidth(), false))
                .into(holder.advertView);
            else {
                Picasso.with(context).cancelRequest(holder.advertView);
                holder.advertView.setImageDrawable(null);
            }
            // Returning false cancels the current draw pass, so the frame is drawn again on the
            // next pass.
            return false;
        }
    }
}
