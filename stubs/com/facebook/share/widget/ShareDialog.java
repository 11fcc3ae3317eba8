// Stand-in for the Facebook SDK's ShareDialog. Without the SDK the link is shared through
// Facebook's web share page, opened in whatever app handles the URL.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static final String SHARER = "https://www.facebook.com/sharer/sharer.php";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        if (content.getContentUrl() == null) return;
        Uri page = Uri.parse(SHARER).buildUpon().appendQueryParameter("u", content.getContentUrl().toString()).build();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            Log.w("ShareDialog", "No app can open the share page", e);
        }
    }
}
