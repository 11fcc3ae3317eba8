// Stand-in for the PMS push SDK's PMSWebViewBridge (vendor SDK, not on Maven Central): the object a
// rich push page reaches as "pms". Its page calls are the vendor's and are not known here, so it
// offers none to the page.
package com.drataro.sdk.push;

import android.content.Context;

public class PMSWebViewBridge {
    public PMSWebViewBridge(Context context) {
    }
}
