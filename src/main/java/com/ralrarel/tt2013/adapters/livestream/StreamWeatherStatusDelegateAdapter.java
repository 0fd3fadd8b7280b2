/*
 * Fills one weather status row of the live stream list from a StreamItem. It reuses a recycled
 * row's holder from the view tag or inflates a new row. It loads the item's weather icon and the
 * fixed weather badge with Picasso, sets the formatted time, and writes each weather value through
 * its own string resource. Each resource is formatted with the item's values and then parsed as
 * HTML, so markup kept in the resource shows as styled text.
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

public class StreamWeatherStatusDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
        // The object must be a StreamItem, or the cast throws ClassCastException.
        StreamItem item = (StreamItem) object;
        final ViewHolder holder;
        // Only a freshly inflated row gets a new holder; a recycled row must carry this adapter's
        // holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_stream_weather_status, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(context).load(item.getIcon()).into(holder.weatherIcon);
        Picasso.with(context).load(R.drawable.ic_livestream_weather).into(holder.iconView);
        holder.timeView.setText(Utils.formatTime(item.getDate()));
        // The title resource takes two arguments, the item title and its feels-like value, in that
        // order.
        holder.title.setText(Html.fromHtml(context.getResources().getString(R.string.weather_status_title,item.getTitle(),item.getFeelsLike())));
        // Each remaining field takes one value from the item, formatted into its own resource and
        // parsed as HTML.
        holder.humidity.setText(Html.fromHtml(context.getResources().getString(R.string.humidity_field,item.getHumidity())));
        holder.temperature.setText(Html.fromHtml(context.getResources().getString(R.string.temperature_field,item.getTemperature())));
        holder.visibility.setText(Html.fromHtml(context.getResources().getString(R.string.visibility_field,item.getVisibility())));
        holder.windDirection.setText(Html.fromHtml(context.getResources().getString(R.string.wind_direction_field,item.getWindDirection())));
        holder.windSpeed.setText(Html.fromHtml(context.getResources().getString(R.string.wind_speed_field,item.getWindSpeed())));
        holder.uv.setText(Html.fromHtml(context.getResources().getString(R.string.uv_field,item.getUV())));
        holder.precipitationProb.setText(Html.fromHtml(context.getResources().getString(R.string.precipitation_prob_field,item.getPrecipitation())));
        return convertView;
    }

    /**
     * View holder to display weather stream item
     */
    static class ViewHolder extends StreamAdapter.ViewHolder {

        ImageView weatherIcon;

        TextView title;

        TextView humidity;

        TextView temperature;

        TextView visibility;

        TextView windDirection;

        TextView windSpeed;

        TextView uv;

        TextView precipitationProb;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
