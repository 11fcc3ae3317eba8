/*
 * Builds the row views the keyword list adapters fill in: a padded horizontal LinearLayout with
 * its children centered vertically, single-line texts that either share the row's spare width by
 * weight or keep their own width, and small text buttons made from those texts.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row views shared by SearchListActivity's keyword list adapters: a horizontal line of texts. */
final class KeywordRows {

	private KeywordRows() {
	}

	static LinearLayout row(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// dp converts to pixels for the screen's density, so at a density of 2 the 12 dp padding
		// becomes 24 px.
		int padding = dp(context, 12);
		row.setPadding(padding, padding, padding, padding);
		return row;
	}

	static TextView text(Context context, float weight) {
		TextView text = new TextView(context);
		text.setTextColor(Color.BLACK);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		text.setSingleLine(true);
		// A positive weight sets the width to 0 so the row hands out its spare width by weight; a
		// weight of 0 keeps the text at its content's width.
		text.setLayoutParams(weight > 0
				? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight)
				: new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return text;
	}

	/** A small tappable text button carrying its row position under R.string.list_delete_btn_tag. */
	static TextView button(Context context, int id, String label, android.view.View.OnClickListener listener) {
		TextView button = text(context, 0);
		button.setId(id);
		button.setText(label);
		button.setTextColor(Color.DKGRAY);
		int padding = dp(context, 8);
		button.setPadding(padding, 0, padding, 0);
		button.setOnClickListener(listener);
		return button;
	}

	static int dp(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
