/*
 * Rows are built in code through KeywordRows the first time and refilled when reused. Child 0 is
 * the text and child 1 is the button. On each bind the button carries the row's position as a
 * string tag under R.string.list_delete_btn_tag, so the shared click listener can read which
 * suggestion it came from.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The autocomplete list: each suggestion with its matched part in bold, and a button
 * (R.id.auto_search_result_btn) that copies it into the search field. An entry flagged
 * showDuplicate shows its shortcut link name instead.
 */
public class AutoSearchAdapter extends KeywordListAdapter<KeywordItem> {

	private final View.OnClickListener listener;

	public AutoSearchAdapter(Context context, ArrayList<KeywordItem> items, View.OnClickListener listener) {
		super(context, items);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused convertView is taken to be a row built below, with the text at child 0 and the
		// button at child 1.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = KeywordRows.row(context);
			row.addView(KeywordRows.text(context, 1));
			row.addView(KeywordRows.button(context, R.id.auto_search_result_btn, "↖", listener));
		}
		KeywordItem item = items.get(position);
		TextView text = (TextView) row.getChildAt(0);
		View fill = row.getChildAt(1);
		// An entry with showDuplicate but no link name falls back to the highlighted keyword and a
		// visible button.
		if (item.showDuplicate && item.getLinkName() != null) {
			text.setText(item.getLinkName());
			text.setTextColor(Color.rgb(0xE6, 0x00, 0x12));
			fill.setVisibility(View.GONE);
		} else {
			text.setText(highlighted(item));
			text.setTextColor(Color.BLACK);
			fill.setVisibility(View.VISIBLE);
		}
		// The tag is set on every bind, hidden button included, so a reused row never keeps an
		// earlier position.
		fill.setTag(R.string.list_delete_btn_tag, String.valueOf(position));
		return row;
	}

	/**
	 * The span is applied only when 0 ≤ start < end ≤ length. For "shoes" with bold 0 to 2, "sh"
	 * is bold and red. A start of -1 or an end of 9 leaves the keyword plain.
	 */
	static CharSequence highlighted(KeywordItem item) {
		SpannableString text = new SpannableString(item.keyword);
		int start = item.getBoldStart();
		int end = item.getBoldEnd();
		if (start >= 0 && end > start && end <= text.length()) {
			text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new ForegroundColorSpan(Color.rgb(0xE6, 0x00, 0x12)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return text;
	}
}
