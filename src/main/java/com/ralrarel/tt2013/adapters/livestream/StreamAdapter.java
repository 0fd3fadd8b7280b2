/*
 * Feeds the live stream sticky-header list from a list of StreamItem entries, each rendered by the
 * delegate adapter registered for its ViewType. getView and getHeaderView both route through
 * getDelegateView, which looks the delegate up by ordinal and hands it the context, an inflater
 * and the item. Headers are grouped by each item's header id, and the shared ViewHolder holds the
 * icon and time views that the delegates' holders extend.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.models.StreamItem.ViewType;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StreamAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	/**
	 * Taken from the enum once, so adding a ViewType raises the count ListView uses for its
	 * recycle pools, and each ordinal is always below it.
	 */
	private static final int viewTypeCount = StreamItem.ViewType.values().length;
	
	private Context context;
	private List<StreamItem> items;	
	
	/**
	 * Filled once in the constructor and only read afterwards.
	 */
	private LongSparseArray<DelegateAdapter> delegates;

	public StreamAdapter(Context context, List<StreamItem> items) {
		initDelegates();
		
		this.context = context;
		this.items = items;
	}

	/**
	 * One delegate per StreamItem.ViewType, keyed by ordinal to match getItemViewType. A type left
	 * out here gets convertView back from getDelegateView.
	 */
	private void initDelegates() {
		this.delegates = new LongSparseArray<DelegateAdapter>();
		this.delegates.put(StreamItem.ViewType.HEADER.ordinal(), new StreamHeaderDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.COMMENTS.ordinal(), new StreamCommentsDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.LAPTIMES.ordinal(), new StreamLapTimesDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.PICTURES.ordinal(), new StreamPicturesDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.RESULTS.ordinal(), new StreamResultsDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.NEWS.ordinal(), new StreamNewsDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.TRAFFIC.ordinal(), new StreamTrafficDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.TWITTER.ordinal(), new StreamTwitterDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.VIDEO.ordinal(), new StreamVideoDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.WEATHER_STATUS.ordinal(), new StreamWeatherStatusDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.WEATHER_TODAY_TONIGHT.ordinal(), new StreamWeatherTodayTonightDelegateAdapter());
		this.delegates.put(StreamItem.ViewType.ADVERT.ordinal(), new StreamAdvertDelegateAdapter());
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// Headers always use the HEADER delegate, whatever the item's own type.
		return getDelegateView(position, convertView, parent, StreamItem.ViewType.HEADER.ordinal());
	}
	
	public View getDelegateView(int position, View convertView, ViewGroup parent, int viewType) {
		DelegateAdapter delegate = this.delegates.get(viewType);
		if(delegate != null){
			return delegate.getView(this.context, position, convertView, parent, LayoutInflater.from(context), getStreamItem(position));
		}
		return convertView;
	}
	
	public StreamItem getStreamItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getHeaderId(int position) {
		// Consecutive items with equal header ids share one sticky header.
		return getStreamItem(position).getHeaderId();
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getStreamItem(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A null item falls back to HEADER; a non-null item must have a view type, since its
		// ordinal is read without a check.
		int viewType = StreamItem.ViewType.HEADER.ordinal();
		
		StreamItem item = getStreamItem(position);
		if(item != null) viewType = item.getViewType().ordinal();
		
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
        return getDelegateView(position, convertView, parent, getItemViewType(position));
	}
	
	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	/**
	 * Base holder for stream rows with the icon and time views; the advert and comments holders
	 * extend it with their own fields.
	 */
	static class ViewHolder {
		ImageView iconView;
		TextView timeView;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
