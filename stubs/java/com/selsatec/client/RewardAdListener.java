/* Part of the stand-in for the SelsaTec ad, billing and sign-in SDK (not rebuilt): reward ad events. */
package com.selsatec.client;

public interface RewardAdListener {
    void onAdReceivedFailure(int errorCode, String message);

    void onAdReceivedOk();

    void onAdClose(int money);

    void onAdListOk(String appkey, String title);

    void onAdListFail(String message);

    void onAdOpen();
}
