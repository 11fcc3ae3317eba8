package com.renlavel;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The keyword lists' shared part: their items, replaced as a whole, one row each. */
public abstract class KeywordListAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected ArrayList<T> items;

	protected KeywordListAdapter(Context context, ArrayList<T> items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
