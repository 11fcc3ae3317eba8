package offerwall.core;

import co.vellezo.offerwall.data.VellezoError;

/**
 * Subclasses must implement all three handlers; errors arrive either as VellezoError or as
 * Throwable.
 */
public abstract class OfferwallCallback {
    public abstract boolean onLinkClicked(String url);

    public abstract void onError(VellezoError error);

    public abstract void onFailure(Throwable error);
}
