/*
 * Fills one today-and-tonight weather row of the live stream list from a StreamItem. It reuses the
 * holder kept in a recycled row's tag or inflates a new row, then sets the time, title, today and
 * tonight texts and loads the fixed weather icon with Picasso.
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

public class StreamWeatherTodayTonightDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
        // Any object other than a StreamItem throws ClassCastException here.
        StreamItem item = (StreamItem) object;
        final ViewHolder holder;
        // A new row is inflated and tagged with its holder once; later binds of the same view read
        // the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_weather_today_tonight, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        holder.title.setText(item.getTitle());
        holder.todayInfo.setText(item.getToday());
        holder.tonightInfo.setText(item.getTonight());
        Picasso.with(context).load(R.drawable.ic_livestream_weather).into(holder.iconView);
        return convertView;
    }


    /**
     * View holder to display weather today and tonight stream item
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {

        TextView title;

        TextView todayInfo;

        TextView tonightInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
