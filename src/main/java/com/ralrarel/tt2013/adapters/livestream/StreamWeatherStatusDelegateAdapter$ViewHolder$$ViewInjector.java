/*
 * Binds the nine weather views of a weather status row, from the weather icon through the
 * precipitation chance, into the matching holder fields after the base holder binder has run;
 * reset sets each of them back to null. Each view is looked up by id in the row and cast to the
 * field's type, so a row lacking any of these ids fails during binding.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamWeatherStatusDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamWeatherStatusDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The shared base fields are bound before any of the weather fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.weather_icon, "field 'weather_icon'");
    target.weatherIcon = finder.castView(view, R.id.weather_icon, "field 'weather_icon'");
    // The title field is bound to the weather_status_title view, not to the caption id that the
    // other stream rows use for their title.
    view = finder.findRequiredView(source, R.id.weather_status_title, "field 'title'");
    target.title = finder.castView(view, R.id.weather_status_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.humidity, "field 'humidity'");
    target.humidity = finder.castView(view, R.id.humidity, "field 'humidity'");
    view = finder.findRequiredView(source, R.id.temperature, "field 'temperature'");
    target.temperature = finder.castView(view, R.id.temperature, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.visibility, "field 'visibility'");
    target.visibility = finder.castView(view, R.id.visibility, "field 'visibility'");
    view = finder.findRequiredView(source, R.id.wind_direction, "field 'wind_direction'");
    target.windDirection = finder.castView(view, R.id.wind_direction, "field 'wind_direction'");
    view = finder.findRequiredView(source, R.id.wind_speed, "field 'wind_speed'");
    target.windSpeed = finder.castView(view, R.id.wind_speed, "field 'wind_speed'");
    view = finder.findRequiredView(source, R.id.uv, "field 'uv'");
    target.uv = finder.castView(view, R.id.uv, "field 'uv'");
    view = finder.findRequiredView(source, R.id.precipitation_prob, "field 'precipitation_prob'");
    target.precipitationProb = finder.castView(view, R.id.precipitation_prob, "field 'precipitation_prob'");
  }

  @Override public void reset(T target) {
    // The base reset runs first, then these nine fields are cleared so the holder no longer keeps
    // the row's views.
    super.reset(target);

    target.weatherIcon = null;
    target.title = null;
    target.humidity = null;
    target.temperature = null;
    target.visibility = null;
    target.windDirection = null;
    target.windSpeed = null;
    target.uv = null;
    target.precipitationProb = null;
  }
}
