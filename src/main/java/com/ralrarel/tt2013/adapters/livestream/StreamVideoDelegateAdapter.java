/*
 * Fills one video row of the live stream list from a StreamItem. It inflates the row layout, or
 * reuses a recycled row through the holder kept in the view's tag. It then sets the caption and
 * the formatted time, loads the video picture with Picasso, and loads the fixed video icon.
 * ButterKnife binds the holder's title and image, plus the base holder's time and icon views, when
 * the holder is built.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.Utils;
import com.squareup.picasso.Picasso;

public class StreamVideoDelegateAdapter implements DelegateAdapter{

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater,  Object object) {
        // The object must be a StreamItem; any other type throws ClassCastException.
        StreamItem item = (StreamItem) object;
        final ViewHolder holder;
        // A new row is inflated and tagged with its holder only once; a recycled row must carry a
        // holder of this class in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(item.getTitle());
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        String videoImage = item.getVideoImage();
        // A null or empty image URL skips the image load, and clears a recycled row's pending load
        // and picture.
        if(videoImage != null && !videoImage.isEmpty()) {
            Picasso.with(context).load(videoImage).placeholder(R.drawable.placeholder_dark).fit().centerCrop().into(holder.image);
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        Picasso.with(context).load(R.drawable.ic_livestream_video).into(holder.iconView);
        return convertView;
    }

    /**
     * View holder to display video stream item
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {

        TextView title;

        ImageView image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
