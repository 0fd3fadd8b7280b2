package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.ScaleToFitWidthHeightTransform;
import com.ralrarel.tt2013.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Renders a picture row of the live stream: caption, time, subtitle, a remote image scaled to the
 * row's width, and the fixed picture icon. Text is set right away. The image load waits for a
 * one-shot pre-draw listener, because the view's width is only known after layout. The holder
 * lives in the row's tag, so recycled rows reuse their views and register a fresh listener on each
 * call.
 */
public class StreamPicturesDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        final StreamPicturesDelegateAdapter.ViewHolder holder;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_pictures, parent, false);
            holder = new StreamPicturesDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamPicturesDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.caption.setText(item.getCaption());
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        holder.subtitle.setText(item.getDescription());

        // The listener runs after this method returns, so the holder and the image URL it uses are
        // final.
        final String image = item.getImage();
        // Load once the image view is laid out, so the picture can be scaled to its width.
        holder.image.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs once per registration;
                        // otherwise the tree observer would call it before every frame.
                        holder.image.getViewTreeObserver().removeOnPreDrawListener(this);

                        if (image != null && !image.isEmpty()) {
                            // By now holder.image.getWidth() returns the laid-out width in pixels,
                            // which the transform is given as its size to fit.
                            Picasso.with(context).load(image).placeholder(R.drawable.placeholder_dark)
                                    .transform(new ScaleToFitWidthHeightTransform(holder.image.getWidth(),
                                            false)).into(holder.image);
                        } else {
                            // A recycled row loses its pending load and the earlier picture.
                            Picasso.with(context).cancelRequest(holder.image);
                            holder.image.setImageDrawable(null);
                        }

                        // Returning false cancels the current draw pass, so the frame is not drawn
                        // before the placeholder or cleared image takes effect.
                        return false;
                    }
                });

        // The icon is loaded on each call, independently of the deferred image, so it appears even
        // before layout finishes.
        Picasso.with(context).load(R.drawable.ic_livestream_picture).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds caption, image and subtitle to the shared holder fields. The super constructor binds
     * before this class's inject call.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView caption;
        ImageView image;
        TextView subtitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
