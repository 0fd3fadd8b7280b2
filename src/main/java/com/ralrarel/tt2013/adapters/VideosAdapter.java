/*
 * Backs a grid of channel videos: each cell shows a video's title and, through Picasso, its image
 * cropped to fill the cell. Cells are inflated from item_grid_video once and then reused through a
 * holder kept as the view's tag. Item ids are plain positions.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.ChannelVideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosAdapter extends BaseAdapter {

	private Context context;
	private List<ChannelVideoItem> videos;
	
	public VideosAdapter(Context context, List<ChannelVideoItem> videos) {
		this.context = context;
		this.videos = videos;
	}	
	
	/**
	 * True only for a string that is neither null nor of length zero.
	 */
	private boolean isNonEmpty(String string) {
	    return (string != null) && !string.isEmpty();
	}
	
	public ChannelVideoItem getVideo(int position) {
		return this.videos.get(position);
	}
	
    public int getCount() {
        return this.videos.size();
    }

    public Object getItem(int position) {
        return getVideo(position);
    }

    /**
     * The id is just the position, so it changes whenever items are inserted, removed or
     * reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
		VideosAdapter.ViewHolder viewHolder;
    	
		if(convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_grid_video, parent, false);
			viewHolder = new VideosAdapter.ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			// A recycled cell must carry the holder set when it was inflated; its tag is cast back
			// without a check.
			viewHolder = (VideosAdapter.ViewHolder) convertView.getTag();
		}
				
        ChannelVideoItem video = getVideo(position);

        viewHolder.titleView.setText(video.getTitle());
        
		String url = video.getImage();
        // No Picasso request is made for a null or empty URL; a recycled cell's pending load and
        // picture are cleared instead.
        if(isNonEmpty(url)) {
        	// fit() waits until the image view has been measured and centerCrop fills it, trimming
        	// any overflow; the light placeholder shows until the load finishes.
        	Picasso.with(this.context)
        	.load(url)
        	.placeholder(R.drawable.placeholder_light)
        	.fit()
        	.centerCrop()
        	.into(viewHolder.imageView);
        } else {
        	Picasso.with(this.context).cancelRequest(viewHolder.imageView);
        	viewHolder.imageView.setImageDrawable(null);
        }
		              
        return convertView;
    }

	static class ViewHolder {
		TextView titleView;
		ImageView imageView;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
