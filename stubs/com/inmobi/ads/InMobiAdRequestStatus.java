// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode { NO_ERROR, NO_FILL, SDK_NOT_INITIALIZED }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /** The status of a load: filled when the SDK is initialised and the placement id is set. */
    static InMobiAdRequestStatus of(long placementId) {
        if (!com.inmobi.sdk.InMobiSdk.isInitialized())
            return new InMobiAdRequestStatus(StatusCode.SDK_NOT_INITIALIZED, "InMobiSdk.init had no account id");
        if (placementId <= 0)
            return new InMobiAdRequestStatus(StatusCode.NO_FILL, "No placement id");
        return new InMobiAdRequestStatus(StatusCode.NO_ERROR, "");
    }
}
