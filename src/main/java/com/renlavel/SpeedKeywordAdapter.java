/*
 * Fills the rising-keyword rows: a rank column, the keyword taking the spare width, and a rate
 * column whose mark, number and color come from the item's rateType.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** The rising keywords list: rank, keyword and its rank change (up, down or new). */
public class SpeedKeywordAdapter extends KeywordListAdapter<KeywordItem> {

	public SpeedKeywordAdapter(Context context, ArrayList<KeywordItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = KeywordRows.row(context);
			TextView rank = KeywordRows.text(context, 0);
			// At least two ems wide, so one- and two-digit ranks keep the keyword column lined up.
			rank.setMinEms(2);
			row.addView(rank);
			row.addView(KeywordRows.text(context, 1));
			row.addView(KeywordRows.text(context, 0));
		}
		KeywordItem item = items.get(position);
		((TextView) row.getChildAt(0)).setText(String.valueOf(position + 1));
		((TextView) row.getChildAt(1)).setText(item.keyword);
		TextView change = (TextView) row.getChildAt(2);
		if (item.getRateType() == KeywordItem.RATE_UP) {
			change.setText("▲" + item.getRate());
			change.setTextColor(Color.rgb(0xE6, 0x00, 0x12));
		} else if (item.getRateType() == KeywordItem.RATE_DOWN) {
			change.setText("▼" + item.getRate());
			change.setTextColor(Color.rgb(0x1E, 0x64, 0xC8));
		} else if (item.getRateType() == KeywordItem.RATE_NEW) {
			change.setText("NEW");
			change.setTextColor(Color.rgb(0xE6, 0x00, 0x12));
		} else {
			change.setText("-");
			change.setTextColor(Color.GRAY);
		}
		return row;
	}
}
