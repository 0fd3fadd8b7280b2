/*
 * Renders a date header row of the live stream list. It inflates the header layout or reuses a
 * recycled row, then fills the date and weekday from one formatted string. The holder is stored as
 * the row's tag, so a recycled row skips the view lookups.
 */
package com.ralrarel.tt2013.adapters.livestream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarel.tt2013.R;
import com.ralrarel.tt2013.interfaces.DelegateAdapter;
import com.ralrarel.tt2013.models.StreamItem;
import com.ralrarel.tt2013.utils.Utils;

public class StreamHeaderDelegateAdapter implements DelegateAdapter {

    @Override
    public View getView(final Context context, final int position, View convertView, ViewGroup parent, final LayoutInflater inflater, Object obj) {
        StreamHeaderDelegateAdapter.ViewHolder holder = null;
        final StreamItem item = (StreamItem) obj;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_header_list_stream, parent, false);
            holder = new StreamHeaderDelegateAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamHeaderDelegateAdapter.ViewHolder) convertView.getTag();
        }

        // The formatted text must contain a dash. The part before the first dash becomes the date
        // and the part after it becomes the weekday. With no dash, or only a trailing one, split
        // yields one element and index 1 throws ArrayIndexOutOfBoundsException.
        String[] dateweekday = Utils.formatDateAndWeekday(item.getDate()).split("-");
        // The separator is added back here because split removed it.
        holder.date.setText(dateweekday[0] + " - ");
        holder.weekday.setText(dateweekday[1]);

        return convertView;
    }

    /**
     * Keeps the two text views so they are found once per inflated row.
     */
    static class ViewHolder {

        TextView date;
        TextView weekday;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
