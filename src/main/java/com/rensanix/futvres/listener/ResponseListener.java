/*
 * Receives the outcome of one server request: onSuccess for a reply that parsed, onFailure when
 * none arrived or it failed.
 */
package com.rensanix.futvres.listener;

import com.rensanix.futvres.api.ApiResponse;

/**
 * Receives an ApiClient reply on the main thread: onSuccess when the body parsed with a success
 * code, onFailure otherwise (no connection, no body, or an error code).
 */
public interface ResponseListener {
    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);
}
