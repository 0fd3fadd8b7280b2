/*
 * Binds the advert row holder: the base icon and time fields through the parent injector first,
 * then advertView from the image id. reset clears the base fields and then advertView.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamAdvertDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamAdvertDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.advertView = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.advertView = null;
  }
}
