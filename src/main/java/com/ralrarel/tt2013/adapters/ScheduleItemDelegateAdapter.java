/*
 * Builds or reuses a schedule entry row and writes the item's time and type, title and laps into
 * its three text views. A fresh row is inflated from item_list_schedule with its holder kept as
 * the tag; a recycled row's tag is cast back to that holder.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.ScheduleItem;

public class ScheduleItemDelegateAdapter implements DelegateAdapter{

	@Override
	public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
		final ScheduleItem item = (ScheduleItem) object;
		ScheduleAdapter.ViewHolderSchedule viewHolder;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_schedule, parent, false);
			viewHolder = new ScheduleAdapter.ViewHolderSchedule(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScheduleAdapter.ViewHolderSchedule) convertView.getTag();
		}
		
		// Time and type are joined with a spaced dash, so a time of "10:00" and a type of
		// "Practice" show as "10:00 - Practice".
		viewHolder.timestampView.setText(item.getTime() + " - " + item.getType());
		viewHolder.detailsView.setText(item.getTitle());
		// getLaps must not return null here, because equals is called on its result.
		viewHolder.lapsView.setText((!item.getLaps().equals("") ? item.getLaps() : ""));
				
		return convertView;
	}

}
