/*
 * Wraps a ResponseListener so that a success reaches it only while the row it concerns is still in
 * the list. findRow locates the row at reply time and records its position, target then handles
 * the reply, and a success for a row that is gone is dropped.
 */
package com.rensanix.futvres.listener;

import com.rensanix.futvres.api.ApiResponse;

/**
 * The listener of one request about a row: when the answer arrives, findRow finds the row again
 * (an earlier removal may have moved it) and records its position for target, which then gets the
 * answer; the answer is dropped if a reload took the row away (findRow gives -1).
 */
public abstract class RowResponseListener implements ResponseListener {
    private final ResponseListener target;

    protected RowResponseListener(ResponseListener target) {
        this.target = target;
    }

    /** The row's position now, recorded where target reads it, or -1. */
    protected abstract int findRow();

    @Override
    public void onSuccess(ApiResponse response) {
        // findRow runs on every success and before the target because it records the position the
        // target then reads; a result of -1 drops the reply.
        if (findRow() >= 0) {
            target.onSuccess(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Failures skip findRow and always reach the target, even if the row has gone.
        target.onFailure(response);
    }
}
