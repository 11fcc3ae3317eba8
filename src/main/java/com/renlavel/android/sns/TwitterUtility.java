/*
 * Shows an editable tweet draft and sends it with TweetTask. When both of TwitterActivity's static
 * credentials are set, Done saves them to MainApplication.preferences and sends with them;
 * otherwise it falls back to the pair saved earlier. onActivityResult passes sign-in results to
 * TwitterActivity.handleAuthResult, which fills those static fields.
 */
package com.renlavel.android.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.renlavel.MainApplication;
import com.renlavel.R;
import com.renlavel.android.twitter.TweetTask;

public class TwitterUtility extends Activity {

	EditText	messageEdit;
	Button		doneButton;
	String		message, token, tokenSecret;
	String		savedToken, savedTokenSecret;
	String		text = null;

	public static Activity	_aActivity;
	SharedPreferences		prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_edit);
		_aActivity = this;

		Intent inte = new Intent(getIntent());
		message = inte.getStringExtra("twitter_msg");
		token = inte.getStringExtra("token");
		tokenSecret = inte.getStringExtra("tokenSecret");

		messageEdit = (EditText) findViewById(R.id.edit_twitter);
		// A fixed prefix goes before the message; a missing extra shows as the text null.
		messageEdit.setText("[한빛몰 이거어때?]" + message);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Asks for the soft keyboard to be shown whenever this window gets focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		messageEdit.setSelection(messageEdit.length());

		findViewById(R.id.btn_twitter_edit_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		doneButton = (Button) findViewById(R.id.btn_twitter_edit_done);
		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String twitterMessage = messageEdit.getText().toString();
				prefs = MainApplication.preferences;

				if (TwitterActivity.token != null && TwitterActivity.tokenSecret != null) {

					// Saving the pair here is what lets the else branch send on a later visit when
					// the static fields are not set.
					SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
					prefsPrivateEditor.putString("Token", TwitterActivity.token);
					prefsPrivateEditor.putString("TokenSecret", TwitterActivity.tokenSecret);
					prefsPrivateEditor.commit();

					new TweetTask(TwitterUtility.this).execute(TwitterActivity.token, TwitterActivity.tokenSecret, twitterMessage);
				} else {
					// Uses the last pair saved by the branch above; if nothing was saved, the
					// getString defaults are sent unchanged.
					savedToken = prefs.getString("Token", "");
					savedTokenSecret = prefs.getString("TokenSecret", "");
					new TweetTask(TwitterUtility.this).execute(savedToken, savedTokenSecret, twitterMessage);
				}
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TwitterActivity.handleAuthResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Clears the reference only while it still points here, so destroying an older instance
		// does not drop a newer one.
		if (_aActivity == this) {
			_aActivity = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
