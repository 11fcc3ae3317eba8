// Stand-in for the FyuseViewer entry point of the 3-D/360 viewer SDK (only partly vendored under
// com/beltevik; the rest is not on Maven Central): with(context).load(id).full(b).into(view)
// hands the id to the view, which has no renderer to draw it with.
package com.beltevik.sdk.viewer;

import android.content.Context;

import com.beltevik.sdk.viewer.view.FyuseView;

public final class FyuseViewer {
    private FyuseViewer() {
    }

    public static Request with(Context context) {
        return new Request();
    }

    public static final class Request {
        private String id;
        private boolean full;

        public Request load(String id) {
            this.id = id;
            return this;
        }

        public Request full(boolean full) {
            this.full = full;
            return this;
        }

        public void into(FyuseView view) {
            view.setContent(id, full);
        }
    }
}
