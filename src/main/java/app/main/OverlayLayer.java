/*
 * Overlay contract: bind attaches it to a RelativeLayout along with a callback, and show, hide,
 * reset and dispose control it.
 */
package app.main;

import android.widget.RelativeLayout;

public interface OverlayLayer {
    void show();

    void hide();

    void reset();

    void dispose();

    void bind(RelativeLayout layout, kotlin.jvm.functions.Function0<kotlin.Unit> callback);
}
