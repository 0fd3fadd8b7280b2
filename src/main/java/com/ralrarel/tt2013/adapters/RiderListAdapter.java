/*
 * Feeds a RecyclerView of riders: onCreateViewHolder inflates a row and wraps it in a
 * RiderViewHolder, and onBindViewHolder fills it with the rider at that position. Each row gets
 * name, team, formatted debut, wins and podiums texts, plus a flag image and a profile picture,
 * both loaded through Picasso.
 */
package com.ralrarel.tt2013.adapters;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.models.Rider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RiderListAdapter extends RecyclerView.Adapter {
    private ArrayList<Rider> riders;
    private Context context;

    public RiderListAdapter(final Context context, ArrayList<Rider> riders) {
	this.context = context;
	this.riders = riders;
    }

    @Override
    public int getItemCount() {
	return riders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
	    int viewType) {
	return createRiderViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

	// The cast holds because onCreateViewHolder only ever returns RiderViewHolder instances.
	bindRider((RiderViewHolder) holder, position);

    }

    public void bindRider(RiderViewHolder holder, int position) {
	Rider rider = getRider(position);

	holder.name.setText(rider.getName());
	holder.team.setText(rider.getTeam());
	holder.time.setText(context.getString(R.string.rider_debut_list_item,
		rider.getDebut()));
	// The wins and podiums strings are formatted with the count and then parsed as HTML, so markup
	// in those resource strings renders as styling.
	holder.wins.setText(Html.fromHtml(context.getString(
		R.string.rider_wins_list_item, rider.getWins())));
	holder.podiums.setText(Html.fromHtml(context.getString(
		R.string.rider_podiums_list_item, rider.getPodiums())));

	Picasso.with(context).load(rider.getFlag())
		.into(holder.flag);

	// The rider's name serves both as the profile picture's transition name and, once loading has
	// been started, as its tag.
	ViewCompat.setTransitionName(holder.profilePic, rider.getName());

	// The placeholder shows until the image arrives, and fit() resizes the image to the view's
	// measured size, waiting for layout if needed.
	Picasso.with(context).load(rider.getProfile_pic())
		.placeholder(R.drawable.placeholder_dark).fit()
		.into(holder.profilePic);
	holder.profilePic.setTag(rider.getName());
    }

    public RiderViewHolder createRiderViewHolder(ViewGroup viewGroup,
	    int viewType) {

	return new RiderViewHolder(LayoutInflater.from(viewGroup.getContext())
		.inflate(R.layout.item_list_rider, viewGroup, false));
    }

    public Rider getRider(int position) {
	return riders.get(position);
    }

    static class RiderViewHolder extends RecyclerView.ViewHolder {

	TextView name;
	TextView team;
	TextView time;
	TextView wins;
	TextView podiums;
	ImageView profilePic;
	ImageView flag;

	public RiderViewHolder(View view) {
	    super(view);
	    ButterKnife.inject(this, view);
	}
    }
}
