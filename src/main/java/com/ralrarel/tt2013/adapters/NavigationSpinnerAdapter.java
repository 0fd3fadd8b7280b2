/*
 * Backs the navigation spinner with a list of labels. The closed spinner shows a fixed selected
 * title with the label at the position as subtitle, while each drop-down row shows just the label
 * in the platform's spinner dropdown layout. Both paths share one ViewHolder class, and each uses
 * only the fields for the views it sets.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;

import java.util.List;

public class NavigationSpinnerAdapter extends BaseAdapter implements
	SpinnerAdapter {
    private List<String> items;
    private Context context;
    /**
     * Shown as the title of the closed spinner for every position; it is set once in the
     * constructor and not changed here.
     */
    private String selectedTitle;

    public NavigationSpinnerAdapter(final Context context,
	    final String selectedTitle, final List<String> items) {
	this.context = context;
	this.items = items;
	this.selectedTitle = selectedTitle;

    }

    static class ViewHolder {
	CheckedTextView checkedTextView;
	TextView title;
	TextView subtitle;

	public ViewHolder(final View view) {
	    ButterKnife.inject(this, view);
	}
    }

    public String getLabel(final int position) {
	return items.get(position);
    }

    @Override
    public int getCount() {
	return items.size();
    }

    @Override
    public View getDropDownView(final int position, View convertView,
	    final ViewGroup parent) {
	ViewHolder holder;

	if (convertView == null) {
	    convertView =
		    LayoutInflater.from(context).inflate(
			    android.R.layout.simple_spinner_dropdown_item,
			    parent, false);
	    holder = new ViewHolder(convertView);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	// checkedTextView comes from text1 in simple_spinner_dropdown_item; title and subtitle are not
	// used on this path.
	holder.checkedTextView.setText(getLabel(position));

	return convertView;
    }

    @Override
    public Object getItem(final int position) {
	return getLabel(position);
    }

    @Override
    public long getItemId(final int position) {
	return position;
    }

    @Override
    public View getView(final int position, View convertView,
	    final ViewGroup parent) {
	ViewHolder holder;

	if (convertView == null) {
	    convertView =
		    LayoutInflater.from(context).inflate(
			    R.layout.item_spinner, parent, false);
	    holder = new ViewHolder(convertView);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	holder.title.setText(selectedTitle);
	holder.subtitle.setText(getLabel(position));

	// The subtitle is hidden only on a phone in landscape, that is when the resources report
	// neither tablet nor portrait.
	if (!context.getResources().getBoolean(R.bool.is_tablet) &&
		!context.getResources().getBoolean(R.bool.is_portait)) {
	    holder.subtitle.setVisibility(View.GONE);
	}

	return convertView;
    }
}
