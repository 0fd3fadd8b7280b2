/*
 * Feeds a ListView of campsites: each row shows a campsite's title and location and three counts
 * for pitches, tents and caravans, each hidden when it is not a positive number. getView recycles
 * rows through a ViewHolder stored in the row's tag, so the ButterKnife lookups run once per
 * inflated row, not once per bind.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.CampsiteItem;

import java.util.List;

public class CampsiteListAdapter extends BaseAdapter {

    private List<CampsiteItem> items;
    private Context context;

    public CampsiteListAdapter(final Context context,
	    final List<CampsiteItem> items) {
	this.items = items;
	this.context = context;
    }

    static class ViewHolder {
	TextView title;
	TextView subtitle;
	TextView tents;
	TextView pitches;
	TextView caravans;

	ViewHolder(final View view) {
	    ButterKnife.inject(this, view);
	}
    }

    private int toVisibility(final boolean visible) {
	return visible ? View.VISIBLE : View.GONE;

    }

    /**
     * True only for a string that parses to a number above zero; null and the literal text "null"
     * count as absent. For example "12" shows the view and "0" hides it, while text that is not an
     * integer makes parseInt throw NumberFormatException out of getView.
     */
    private boolean hasCount(final String value) {
	return value != null && !value.equals("null") && Integer.parseInt(value) > 0;
    }

    public CampsiteItem getCampsite(final int position) {
	return items.get(position);
    }

    @Override
    public int getCount() {
	return items.size();
    }

    @Override
    public Object getItem(final int position) {
	return getCampsite(position);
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
			    R.layout.item_list_campsite, parent, false);
	    holder = new ViewHolder(convertView);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	final CampsiteItem item = getCampsite(position);

	holder.title.setText(item.getTitle());
	holder.subtitle.setText(item.getLocation());
	final String pitches = item.getPitches();
	// Visibility and text are both set on every bind, since a recycled row may still carry the
	// state of another campsite.
	holder.pitches.setVisibility(toVisibility(hasCount(pitches)));
	holder.pitches.setText(pitches);
	final String tents = item.getTents();
	holder.tents.setVisibility(toVisibility(hasCount(tents)));
	holder.tents.setText(tents);
	final String caravans = item.getCaravans();
	holder.caravans.setVisibility(toVisibility(hasCount(caravans)));
	holder.caravans.setText(caravans);

	return convertView;
    }

}
