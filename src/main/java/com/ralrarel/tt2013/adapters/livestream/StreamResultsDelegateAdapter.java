/*
 * Renders a results row of the live stream: the item's description, its time from
 * Utils.formatTime, and the fixed results icon. A new row is inflated only when no recycled view
 * is given. Otherwise the holder kept in the view's tag is reused, and every shown value is
 * overwritten so nothing from the earlier item remains.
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

public class StreamResultsDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamResultsDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_results, parent, false);
            holder = new StreamResultsDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view must come from this adapter's own layout, or the cast of its tag
            // fails.
            holder = (StreamResultsDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.description.setText(item.getDescription());
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        // Loaded on each call because a reused icon view would otherwise keep its last image.
        Picasso.with(context).load(R.drawable.ic_livestream_result).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds the description view to the holder fields that hold the time and icon views.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
