package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import com.ralrarel.tt2013.R;

/**
 * Base binder for live-stream holders. It binds the icon and time views that every row layout
 * shares, and subclass binders call it first.
 */
public class StreamAdapter$ViewHolder$$ViewInjector<T extends StreamAdapter$ViewHolder> implements ButterKnife$Injector<T> {
  @Override public void inject(final ButterKnife$Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.icon, "field 'icon'");
    target.iconView = finder.a(view, R.id.icon, "field 'icon'");
    view = finder.a(source, R.id.time, "field 'time'");
    target.timeView = finder.a(view, R.id.time, "field 'time'");
  }

  /**
   * Clears the shared references. Subclasses call this before clearing their own.
   */
  @Override public void reset(T target) {
    target.iconView = null;
    target.timeView = null;
  }
}
