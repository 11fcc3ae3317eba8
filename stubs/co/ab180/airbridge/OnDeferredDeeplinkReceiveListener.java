// Stand-in for the Airbridge SDK's OnDeferredDeeplinkReceiveListener.
package co.ab180.airbridge;

import android.net.Uri;

public interface OnDeferredDeeplinkReceiveListener {
    boolean shouldLaunchReceivedDeferredDeeplink(Uri uri);
}
