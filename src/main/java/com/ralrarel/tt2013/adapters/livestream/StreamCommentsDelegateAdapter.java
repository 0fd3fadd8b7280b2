/*
 * Renders a comment row in the live stream: the item's title, text and formatted date go into
 * three text views, and a bundled comment icon is loaded into the icon view. A fresh row is
 * inflated from item_list_stream_comments with its holder stored as the tag, and a recycled row's
 * tag is cast back to that holder.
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

public class StreamCommentsDelegateAdapter implements DelegateAdapter{

	@Override
	public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
		final StreamItem item = (StreamItem) object;
		StreamCommentsDelegateAdapter.ViewHolder viewHolder;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_stream_comments, parent, false);
			viewHolder = new StreamCommentsDelegateAdapter.ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StreamCommentsDelegateAdapter.ViewHolder) convertView.getTag();
		}

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.textView.setText(item.getText());
        viewHolder.timeView.setText(Utils.formatTime(item.getDate()));
                
    	// The same bundled drawable is set on every bind, so a recycled row always ends up showing
    	// the comment icon.
    	Picasso.with(context)
    		.load(R.drawable.ic_livestream_comment)
    		.into(viewHolder.iconView);
                   		
		return convertView;
	}

	/**
	 * Adds the title and text views to the icon and time views of the base stream holder.
	 */
	static class ViewHolder extends StreamAdapter.ViewHolder {
		TextView titleView;
		TextView textView;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}
	}
}
