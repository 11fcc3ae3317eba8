/*
 * Defines paired setUp and tearDown calls, each receiving a Context.
 */
package app.social;

import android.content.Context;

public interface SdkLifecycle {

    void setUp(Context context);

    void tearDown(Context context);
}
