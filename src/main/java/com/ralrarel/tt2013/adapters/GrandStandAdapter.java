/*
 * Feeds a list of grandstand sections: each row shows the section title, an image loaded with
 * Picasso from the item's drawable, and a lock label when the stand is not available. Rows are
 * recycled through a ViewHolder kept in the row's tag, so the view lookups run once per inflated
 * row.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fmsirvent.ParallaxEverywhere.PEWImageView;
import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.GrandStandItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GrandStandAdapter extends BaseAdapter {

    private List<GrandStandItem> items;
    private Context context;

    public GrandStandAdapter(final Context context,
	    final List<GrandStandItem> items) {
	this.context = context;
	this.items = items;
    }

    public GrandStandItem getStandItem(final int position) {
	return items.get(position);
    }

    @Override
    public int getCount() {
	return items.size();
    }

    @Override
    public Object getItem(final int position) {
	return getStandItem(position);
    }

    @Override
    public long getItemId(final int position) {
	return position;
    }

    @Override
    public View getView(final int position, View convertView,
	    final ViewGroup parent) {
	ViewHolder holder;

	// Inflate a new row only when none is recycled
	if (convertView == null) {
	    convertView =
		    LayoutInflater.from(context).inflate(
			    R.layout.item_list_grandstand, parent, false);
	    holder = new ViewHolder(convertView);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	final GrandStandItem item = getStandItem(position);

	holder.title.setText(item.getSection().getTitle());
	// Available stands hide the price view and unavailable ones show it. Visibility is set on
	// every bind because a recycled row may come from a stand in the other state.
	final int priceVisibility = item.isAvailable() ? View.GONE : View.VISIBLE;
	holder.price.setVisibility(priceVisibility);
	// This holds exactly when the price view is shown. The lock text is set only then, and a
	// hidden view keeps whatever text it had.
	if (priceVisibility == View.VISIBLE) {
	    holder.price.setText(context.getResources().getString(R.string.lock));
	}
	// Picasso loads into the holder's image view, so an earlier request made for that same view by
	// a recycled row is replaced by this one.
	Picasso.with(context).load(item.getDrawable())
		.into(holder.image);

	return convertView;
    }

    static class ViewHolder {
	PEWImageView image;
	TextView title;
	TextView price;

	public ViewHolder(final View view) {
	    ButterKnife.inject(this, view);
	}
    }
}
