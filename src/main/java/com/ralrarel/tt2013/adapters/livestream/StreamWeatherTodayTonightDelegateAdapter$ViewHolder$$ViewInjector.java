/*
 * Binds the caption, today and tonight views of a today-and-tonight weather row into the holder's
 * title, todayInfo and tonightInfo fields after the base holder binder; reset clears those three
 * fields.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamWeatherTodayTonightDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamWeatherTodayTonightDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first; each later lookup fails if the row lacks that id.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.caption, "field 'title'");
    target.title = finder.castView(view, R.id.caption, "field 'title'");
    view = finder.findRequiredView(source, R.id.today_info, "field 'today_info'");
    target.todayInfo = finder.castView(view, R.id.today_info, "field 'today_info'");
    view = finder.findRequiredView(source, R.id.tonight_info, "field 'tonight_info'");
    target.tonightInfo = finder.castView(view, R.id.tonight_info, "field 'tonight_info'");
  }

  @Override public void reset(T target) {
    // The base fields are cleared before these three.
    super.reset(target);

    target.title = null;
    target.todayInfo = null;
    target.tonightInfo = null;
  }
}
