/*
 * Renders a lap-times row of the live stream. It inflates or reuses the row, shows the item's
 * description and loads the fixed lap icon into the inherited icon view. Only the description
 * comes from the item; no time text is set on this row.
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
import com.squareup.picasso.Picasso;

public class StreamLapTimesDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamLapTimesDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_laptimes, parent, false);
            holder = new StreamLapTimesDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamLapTimesDelegateAdapter.ViewHolder) convertView.getTag();
        }

        holder.description.setText(item.getDescription());

        // Picasso loads the drawable resource asynchronously. A new into() call for the same view
        // replaces any earlier request, so a recycled row ends up with this icon.
        Picasso.with(context).load(R.drawable.ic_livestream_lap).into(holder.iconView);

        return convertView;
    }

    /**
     * Adds the description view to the fields of StreamAdapter.ViewHolder. The super constructor
     * binds first, then this class's inject call binds the rest.
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {
        TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
