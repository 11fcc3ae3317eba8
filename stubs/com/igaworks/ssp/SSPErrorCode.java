// Stand-in for AdPopcorn SSP's SSPErrorCode: why no ad was served.
package com.igaworks.ssp;

public final class SSPErrorCode {
    public static final SSPErrorCode NOT_INITIALIZED = new SSPErrorCode(1000, "AdPopcorn SSP is not initialized");
    public static final SSPErrorCode NO_AD = new SSPErrorCode(5002, "No ad to serve");

    private final int errorCode;
    private final String errorMessage;

    private SSPErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
