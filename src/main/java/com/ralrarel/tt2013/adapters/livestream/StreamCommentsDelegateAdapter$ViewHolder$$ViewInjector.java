/*
 * Binds the comments row holder: the base icon and time views through the parent injector, then
 * titleView from the caption id and textView from the text id. reset clears the base fields first
 * and then the two text fields.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

public class StreamCommentsDelegateAdapter$ViewHolder$$ViewInjector<T extends StreamCommentsDelegateAdapter.ViewHolder> extends StreamAdapter$ViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The caption id supplies the field named 'title' in a missing-view failure message.
    view = finder.findRequiredView(source, R.id.caption, "field 'title'");
    target.titleView = finder.castView(view, R.id.caption, "field 'title'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.textView = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
    target.textView = null;
  }
}
