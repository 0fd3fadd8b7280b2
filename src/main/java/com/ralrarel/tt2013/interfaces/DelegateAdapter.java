/*
 * Lets an adapter hand off building the view for one item, given the context, position, recycled
 * view, parent and inflater.
 */
package com.ralrarel.tt2013.interfaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DelegateAdapter {

    View getView(Context context, int position, View convertView, ViewGroup parent, LayoutInflater

    inflater, Object item);
}
