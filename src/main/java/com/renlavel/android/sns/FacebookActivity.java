/*
 * Builds an editable draft from the message, link and url extras. Done posts the edited text
 * through FacebookPoster and closes the screen, and Cancel closes it without posting. onCreate
 * must read the extras into the fields before setupViews composes the text.
 */
package com.renlavel.android.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renlavel.R;

/**
 * Compose screen for a post. Done passes the text in the field, as the user left it, with the
 * link and url extras received in the intent to FacebookPoster.
 */
public class FacebookActivity extends Activity {

	String	message, link, url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.facebookactivity);

		Intent inte = new Intent(getIntent());
		message = inte.getStringExtra("facebook_msg");
		link = inte.getStringExtra("facebook_link");
		url = inte.getStringExtra("facebook_url");

		setupViews();
	}

	public void setupViews() {
		EditText facebookEdit = (EditText) findViewById(R.id.edit_facebookactivity);
		// Message, link and url go on separate lines after a fixed prefix; a missing extra is
		// concatenated as the text null.
		facebookEdit.setText("\ufffd\u0330\u017e\ueda7? " + message+"\n"+link+"\n"+url);
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(facebookEdit, InputMethodManager.SHOW_FORCED);
		// Putting the cursor at the end makes typing add to the draft rather than start before it.
		facebookEdit.setSelection(facebookEdit.length());

		findViewById(R.id.btn_facebookactivity_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_facebookactivity_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link and url sent are the original extras, not whatever the user changed in
				// those lines of the text.
				FacebookPoster.post(FacebookActivity.this, facebookEdit.getText().toString(), link, url, null);
				finish();
			}
		});
	}
}
