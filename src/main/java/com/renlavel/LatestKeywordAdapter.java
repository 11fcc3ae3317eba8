/*
 * Lists the recent search keywords, one row each: the keyword text takes the spare width, and a
 * delete button calls the listener passed in.
 */
package com.renlavel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** The recent searches list: each keyword with a delete button (R.id.search_result_delete_btn). */
public class LatestKeywordAdapter extends KeywordListAdapter<String> {

	private final View.OnClickListener listener;

	public LatestKeywordAdapter(Context context, ArrayList<String> items, View.OnClickListener listener) {
		super(context, items);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = KeywordRows.row(context);
			row.addView(KeywordRows.text(context, 1));
			row.addView(KeywordRows.button(context, R.id.search_result_delete_btn, "삭제", listener));
		}
		((TextView) row.getChildAt(0)).setText(items.get(position));
		// The tag is set on every bind because a recycled row still holds the position it last
		// showed, so a click must read this row's current position.
		row.getChildAt(1).setTag(R.string.list_delete_btn_tag, String.valueOf(position));
		return row;
	}
}
