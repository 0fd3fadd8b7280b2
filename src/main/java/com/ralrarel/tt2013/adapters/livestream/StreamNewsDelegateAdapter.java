/*
 * Renders a news row of the live stream: the time, an HTML title and summary, an optional remote
 * image and the fixed news icon. Rows are recycled through the tag holder. Every view is therefore
 * set on each call, including clearing the image when the item has none, so no earlier item's
 * content is left behind.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.text.Html;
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

public class StreamNewsDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamNewsDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_news, parent, false);
            holder = new StreamNewsDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamNewsDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.timeView.setText(Utils.formatTime(item.getDate()));

        // Html.fromHtml parses markup in the title and summary into styled text, so tags are
        // rendered rather than shown literally.
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.summary.setText(Html.fromHtml(item.getSummary()));

        String image = item.getImage();

        // A null or empty image skips the network load and the placeholder, and clears a recycled
        // row's pending load and picture.
        if (image != null && !image.isEmpty()) {
            // The dark placeholder appears at once, hiding a recycled row's old picture until the
            // download finishes.
            Picasso.with(context).load(image).placeholder(R.drawable.placeholder_dark).into(holder.image);
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }

        // The icon is loaded on every call, like the other views, because a reused row keeps
        // whatever the icon view last held.
        Picasso.with(context).load(R.drawable.ic_livestream_news).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds the title, summary and image views to the shared holder fields. The super constructor
     * binds first.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView title;
        TextView summary;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
