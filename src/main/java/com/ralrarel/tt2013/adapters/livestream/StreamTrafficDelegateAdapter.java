/*
 * Renders a traffic row of the live stream: the item's content text, its time from
 * Utils.formatTime, and the fixed traffic icon. The holder is stored as the row's tag when the row
 * is inflated. Later calls with that view read the holder back instead of searching for the views
 * again, and refill every view.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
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

public class StreamTrafficDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamTrafficDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_traffic, parent, false);
            holder = new StreamTrafficDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled view passed here having been inflated by this
            // adapter, so its tag is this holder type.
            holder = (StreamTrafficDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.content.setText(item.getContent());
        holder.timeView.setText(Utils.formatTime(item.getDate()));

        // The icon is loaded again on each call; a later into() on the same view replaces any
        // pending request.
        Picasso.with(context).load(R.drawable.ic_livestream_traffic).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds the content view to the inherited time and icon fields.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
