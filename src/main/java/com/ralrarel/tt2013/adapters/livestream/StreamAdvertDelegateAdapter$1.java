package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.utils.ScaleToFitWidthHeightTransform;
import com.squareup.picasso.Picasso;

/**
 * One-shot pre-draw callback that loads the advert image once the view has its width.
 */
class StreamAdvertDelegateAdapter$1 implements ViewTreeObserver.OnPreDrawListener {
  final StreamAdvertDelegateAdapter adapter;
  final StreamAdvertDelegateAdapter.ViewHolder holder;

  final Context context;
  final String image;

  StreamAdvertDelegateAdapter$1(StreamAdvertDelegateAdapter adapter, StreamAdvertDelegateAdapter.ViewHolder holder, String image, Context context) {
    this.adapter = adapter;
    this.holder = holder;
    this.image = image;
    this.context = context;
  }
  
  @Override
  public boolean onPreDraw() {
      // Runs once, after layout, so the advert view's width is known for scaling
      holder.advertView.getViewTreeObserver().removeOnPreDrawListener(this);
	  // No request is made for a null or empty image URL; a recycled row's pending load and
	  // picture are cleared instead.
	  if (image != null && !image.isEmpty())
		  Picasso.with(context)
		  .load(image)
		  .placeholder(R.drawable.placeholder_dark)
		  .transform(new ScaleToFitWidthHeightTransform(holder.advertView.getWidth(), false))
		  .into(holder.advertView);
	  else {
		  Picasso.with(context).cancelRequest(holder.advertView);
		  holder.advertView.setImageDrawable(null);
	  }
	  // Returning false cancels the current drawing pass.
	  return false;
  }
}
