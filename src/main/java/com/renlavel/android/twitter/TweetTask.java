/*
 * Posts off the main thread with a new client built from the app's consumer keys and the member's
 * access token, then reports the result on the main thread with a toast.
 */
package com.renlavel.android.twitter;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/** Posts a tweet (params: token, token secret, message) and closes the compose screen when it went out. */
public class TweetTask extends AsyncTask<String, Void, Boolean> {

	private final Activity activity;

	public TweetTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			Twitter twitter = new TwitterFactory().getInstance();
			twitter.setOAuthConsumer(TwitterKeys.consumerKey, TwitterKeys.consumerSecret);
			twitter.setOAuthAccessToken(new AccessToken(params[0], params[1]));
			twitter.updateStatus(params[2]);
			return true;
		} catch (Exception e) {
			Log.e("TweetTask", "tweet failed", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean posted) {
		if (posted) {
			Toast.makeText(activity, "트위터에 등록되었습니다.", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "트위터 등록에 실패했습니다.", Toast.LENGTH_SHORT).show();
		}
	}
}
