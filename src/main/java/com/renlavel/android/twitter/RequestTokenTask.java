package com.renlavel.android.twitter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.auth.RequestToken;

/**
 * Sets the consumer key pair (params: key, secret) on the Twitter client and asks for a request
 * token; hands it to the handler as message 1.
 */
public class RequestTokenTask extends AsyncTask<String, Void, RequestToken> {

	private final Activity activity;
	private final Twitter twitter;
	private final Handler handler;

	public RequestTokenTask(Activity activity, Twitter twitter, Handler handler) {
		this.activity = activity;
		this.twitter = twitter;
		this.handler = handler;
	}

	@Override
	protected RequestToken doInBackground(String... params) {
		try {
			twitter.setOAuthConsumer(params[0], params[1]);
			return twitter.getOAuthRequestToken();
		} catch (Exception e) {
			Log.e("RequestTokenTask", "request token failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(RequestToken requestToken) {
		if (requestToken == null) {
			Toast.makeText(activity, "fail to Auth!", Toast.LENGTH_SHORT).show();
			activity.finish();
			return;
		}
		handler.obtainMessage(1, requestToken).sendToTarget();
	}
}
