/*
 * Relays each SdkCache success or failure to the listener currently held in SelsaTec.callbacks,
 * dropping the result silently when no listener is set.
 */
package com.selsatec.client;

import com.landavo.common.SdkCache;

/**
 * Forwards SdkCache results to the listener registered with SelsaTec, if any.
 */
final class CacheCallbackForwarder implements SdkCache.CacheCallback {

    @Override
    public void onFailure(int callTableId) {
        if (SelsaTec.callbacks.listener != null) {
            SelsaTec.callbacks.listener.onFailure(callTableId);
        }
    }

    @Override
    public void onSuccess(int callTableId, String body) {
        // The call table id and body are passed through unchanged.
        if (SelsaTec.callbacks.listener != null) {
            SelsaTec.callbacks.listener.onSuccess(callTableId, body);
        }
    }
}
