/*
 * Binds the icon and time views held by the base stream holder; the advert and comments holders'
 * injectors call this first before binding their own fields, and their reset calls mirror it.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamAdapter$ViewHolder$$ViewInjector<T extends StreamAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.iconView = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.timeView = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.iconView = null;
    target.timeView = null;
  }
}
