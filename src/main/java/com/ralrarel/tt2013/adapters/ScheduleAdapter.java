/*
 * Feeds a sticky-header list from a list of ScheduleItem entries, handing each row to one of two
 * delegate adapters chosen by the item's view type ordinal. getView and getHeaderView both go
 * through getDelegateView, which looks up the delegate and passes it the context, an inflater and
 * the item at the position. Header grouping comes from each item's id, and the two static holders
 * are filled by ButterKnife when a delegate inflates a fresh row.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.ScheduleItem;
import com.ralrarel.tt2013.models.ScheduleItem.ViewType;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ScheduleAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	private Context context;
	private List<ScheduleItem> items;
	/**
	 * Keyed by ViewType ordinal, the same values getItemViewType returns, so registrations and
	 * returned types must stay in step.
	 */
	private LongSparseArray<DelegateAdapter> delegates;
	
	public ScheduleAdapter(Context context, List<ScheduleItem> items) {
		initDelegates();
		
		this.context = context;
		this.items = items;
	}	
	
	private void initDelegates() {
		this.delegates = new LongSparseArray<DelegateAdapter>();
		this.delegates.put(ScheduleItem.ViewType.HEADER.ordinal(), new ScheduleHeaderDelegateAdapter());
		this.delegates.put(ScheduleItem.ViewType.SCHEDULE.ordinal(), new ScheduleItemDelegateAdapter());
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Header views always use the HEADER delegate, whatever the item's own type, and are fed
		// the item at this position.
		return getDelegateView(position, convertView, parent, ScheduleItem.ViewType.HEADER.ordinal());
	}
	
	public View getDelegateView(int position, View convertView, ViewGroup parent, int viewType) {
		DelegateAdapter delegate = this.delegates.get(viewType);
		if(delegate != null){
			return delegate.getView(this.context, position, convertView, parent, LayoutInflater.from(context), getScheduleItem(position));
		}
		// With no delegate for the type, the recycled view is handed back unchanged, which is null
		// when the list has none to offer.
		return convertView;
	}
	
	public ScheduleItem getScheduleItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getHeaderId(int position) {
		// Items that share an id are grouped under one sticky header.
		return getScheduleItem(position).getId();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getScheduleItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null item, or one with no view type, falls back to the HEADER type.
		int viewType = ScheduleItem.ViewType.HEADER.ordinal();
		
		ScheduleItem entry = getScheduleItem(position);
		if(entry != null && entry.getViewType() != null)
			viewType = entry.getViewType().ordinal();
		
		return viewType;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getDelegateView(position, convertView, parent, getItemViewType(position));
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two delegates registered in initDelegates; ListView expects every ordinal
		// returned by getItemViewType to be below this count.
		return 2;
	}

	static class ViewHolderHeader {
		TextView dateView;

		public ViewHolderHeader(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class ViewHolderSchedule {
		TextView detailsView;
		TextView timestampView;
		TextView lapsView;

		public ViewHolderSchedule(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
