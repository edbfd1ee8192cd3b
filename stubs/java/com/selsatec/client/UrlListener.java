/* Part of the stand-in for the SelsaTec ad, billing and sign-in SDK (not rebuilt): results of cacheUrl. */
package com.selsatec.client;

public interface UrlListener {
    void onSuccess(int id, String url);

    void onFailure(int id);
}
