// Stand-in for AdPopcorn SSP's ICustomAdListener.
package com.igaworks.ssp.part.custom.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface ICustomAdListener {
    void OnCustomAdReceiveSuccess(String placementId, String jsonString);

    void OnCustomAdReceiveFailed(String placementId, SSPErrorCode errorCode);
}
