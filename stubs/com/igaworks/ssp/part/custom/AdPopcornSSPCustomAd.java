// Stand-in for AdPopcorn SSP's custom (native) ad. There is no ad server in this build: every
// loadAd() reports "no ad" to the listener on the main thread.
package com.igaworks.ssp.part.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.CustomAdType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.custom.listener.ICustomAdListener;

public class AdPopcornSSPCustomAd {
    private final Context context;
    private String placementId;
    private CustomAdType adType;
    private ICustomAdListener listener;

    public AdPopcornSSPCustomAd(Context context) {
        this.context = context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public CustomAdType getAdType() {
        return adType;
    }

    public void setAdType(CustomAdType adType) {
        this.adType = adType;
    }

    public void setCustomAdEventCallbackListener(ICustomAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ICustomAdListener target = listener;
        if (target == null) return;
        SSPErrorCode error = AdPopcornSSP.isInitialized(context) ? SSPErrorCode.NO_AD : SSPErrorCode.NOT_INITIALIZED;
        String placement = placementId;
        new Handler(Looper.getMainLooper()).post(() -> target.OnCustomAdReceiveFailed(placement, error));
    }

    /** No ad was shown, so there is nothing to report. */
    public void reportImpression() {
    }

    public void reportClick() {
    }
}
