package com.ralrarel.tt2013.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.model.Marker;
import com.ralrarel.tt2013.R;

/**
 * Adapter for the info window shown on click on the map marker that represents
 * the individual campsite
 * 
 */
public class CampsiteInfoWindowAdapter implements InfoWindowAdapter {

    private final Context context;

    public CampsiteInfoWindowAdapter(final Context context) {
	this.context = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
	// Don't use the whole window, just the contents.
	return null;
    }

    /**
     * split treats this as a regular expression, so a separator such as "|" or "." would have to
     * be escaped.
     */
    public String getSeparator() {
	return ",";
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getInfoContents(final Marker marker) {
	// The snippet is read by position as caption, pitches, tents and caravans; fewer than four
	// fields throws, and a comma in the caption shifts every later field.
	final String snippet = marker.getSnippet();
	View view = null;

	if (snippet != null) {

	    // Retrieves the information from the Snippet
	    final String fields[] = snippet.split(getSeparator());

	    // Inflates the custom view
	    view =
		    LayoutInflater.from(context).inflate(
			    R.layout.map_info_window_campsite, null);

	    // Sets the values displaying them inside the inflated view
	    ((TextView) view.findViewById(R.id.caption)).setText(fields[0]);
	    ((TextView) view.findViewById(R.id.pitches_count))
		    .setText(fields[1]);
	    ((TextView) view.findViewById(R.id.tents_count)).setText(fields[2]);
	    ((TextView) view.findViewById(R.id.caravans_count))
		    .setText(fields[3]);
	}

	// Null when there is no snippet.
	return view;
    }

}
