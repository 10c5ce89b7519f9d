// Stand-in for the InMobi SDK (an ad service that no registry serves): see README.
package com.inmobi.commons.core.upload;

import com.inmobi.commons.core.scheduler.EventBatch;

public interface UploadListener {
    /** The server took the batch. */
    void onResponse(EventBatch batch);

    /** The batch was not taken: flag is true when the server refused it, false when none answered. */
    void onResponseFlagged(EventBatch batch, boolean flag);
}
