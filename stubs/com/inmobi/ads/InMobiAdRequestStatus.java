// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class InMobiAdRequestStatus {
    public enum StatusCode { NO_ERROR, NO_FILL, SDK_NOT_INITIALIZED }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    boolean filled() {
        return statusCode == StatusCode.NO_ERROR;
    }

    /**
     * Answers a load on the main thread: filled when the SDK is initialised and the placement id
     * is set.
     */
    static void load(long placementId, Consumer<InMobiAdRequestStatus> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!com.inmobi.sdk.InMobiSdk.isInitialized())
                answer.accept(new InMobiAdRequestStatus(StatusCode.SDK_NOT_INITIALIZED, "InMobiSdk.init had no account id"));
            else if (placementId <= 0)
                answer.accept(new InMobiAdRequestStatus(StatusCode.NO_FILL, "No placement id"));
            else
                answer.accept(new InMobiAdRequestStatus(StatusCode.NO_ERROR, ""));
        });
    }
}
