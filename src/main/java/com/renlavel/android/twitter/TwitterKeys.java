package com.renlavel.android.twitter;

/** The app's Twitter consumer key pair (placeholders: the real keys belong to the app's Twitter account). */
public final class TwitterKeys {

	public static final String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

	private TwitterKeys() {
	}
}
