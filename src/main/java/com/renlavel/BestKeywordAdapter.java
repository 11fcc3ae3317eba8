/*
 * Each row is built once from two KeywordRows text views, a rank at least two ems wide and the
 * keyword. A reused row only gets new text.
 */
package com.renlavel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** The best keywords list: rank and keyword. */
public class BestKeywordAdapter extends KeywordListAdapter<KeywordItem> {

	public BestKeywordAdapter(Context context, ArrayList<KeywordItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		// The rank is position plus one, so the list's order is the ranking, and the first item
		// shows 1.
		if (row == null) {
			row = KeywordRows.row(context);
			TextView rank = KeywordRows.text(context, 0);
			rank.setMinEms(2);
			row.addView(rank);
			row.addView(KeywordRows.text(context, 1));
		}
		((TextView) row.getChildAt(0)).setText(String.valueOf(position + 1));
		((TextView) row.getChildAt(1)).setText(items.get(position).keyword);
		return row;
	}
}
