/*
 * Builds or reuses the sticky header row for a schedule item and shows the item's date in it. A
 * null convertView inflates item_header_list_schedule and stores a new holder as its tag; a
 * recycled view must carry that holder, since its tag is cast straight back to it.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.ScheduleItem;

public class ScheduleHeaderDelegateAdapter implements DelegateAdapter{

	@Override
	public View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater inflater, Object object) {
		final ScheduleItem item = (ScheduleItem) object;
		ScheduleAdapter.ViewHolderHeader viewHolder;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_header_list_schedule, parent, false);
			viewHolder = new ScheduleAdapter.ViewHolderHeader(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScheduleAdapter.ViewHolderHeader) convertView.getTag();
		}
		
		viewHolder.dateView.setText(item.getDate());

		return convertView;
	}

}
