/*
 * Adapts a list of MenuItem2 to the platform's one-line list item layout, showing each item's
 * title.
 */
package com.renlavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows MenuItem2 rows by their titles, one text line each. */
public class MenuAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ArrayList<MenuItem2> items;

	public MenuAdapter(Context context, ArrayList<MenuItem2> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public MenuItem2 getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the item's own id, not its position, so an id stays with its item whatever
		// the list order.
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is; only its text1 is set again.
		View view = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).title);
		return view;
	}
}
