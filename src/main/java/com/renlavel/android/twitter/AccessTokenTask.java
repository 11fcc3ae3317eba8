/*
 * Runs the exchange of request token and PIN off the main thread and reports back on it. Only
 * params[0] is read, so execute must be given the request token that RequestTokenTask produced.
 */
package com.renlavel.android.twitter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/** Trades the request token and the PIN for an access token; hands it to the handler as message 2. */
public class AccessTokenTask extends AsyncTask<RequestToken, Void, AccessToken> {

	private final Activity activity;
	private final Twitter twitter;
	private final Handler handler;
	private final String pin;

	public AccessTokenTask(Activity activity, Twitter twitter, Handler handler, String pin) {
		this.activity = activity;
		this.twitter = twitter;
		this.handler = handler;
		this.pin = pin;
	}

	@Override
	protected AccessToken doInBackground(RequestToken... params) {
		try {
			return twitter.getOAuthAccessToken(params[0], pin);
		} catch (Exception e) {
			Log.e("AccessTokenTask", "access token failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(AccessToken accessToken) {
		// A failed exchange only shows a toast and leaves the activity open, unlike
		// RequestTokenTask, which finishes it; the handler gets no message.
		if (accessToken == null) {
			Toast.makeText(activity, "fail to Auth!", Toast.LENGTH_SHORT).show();
			return;
		}
		handler.obtainMessage(2, accessToken).sendToTarget();
	}
}
