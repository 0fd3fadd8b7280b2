/*
 * Renders a tweet row of the live stream: the user name as plain text, the message parsed from
 * HTML, the time from Utils.formatTime, and the fixed tweet icon. As in the other stream rows, the
 * holder is kept in the row's tag. Each call overwrites every view, so a recycled row shows only
 * the current item.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.Utils;
import com.squareup.picasso.Picasso;

public class StreamTwitterDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamTwitterDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_twitter, parent, false);
            holder = new StreamTwitterDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamTwitterDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.user.setText(item.getUser());
        // The message goes through Html.fromHtml, so its markup is shown as styled text. The user
        // name is set unparsed.
        holder.tweet.setText(Html.fromHtml(item.getMessage()));
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        // Reloaded on every call so a reused row's icon view holds this icon.
        Picasso.with(context).load(R.drawable.ic_livestream_twitter).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds the user and tweet views to the inherited holder fields. The super constructor binds
     * first.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView user;
        TextView tweet;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
