/* Part of the stand-in for the SelsaTec ad, billing and sign-in SDK (not rebuilt): sign-in results. */
package com.selsatec.client;

public interface UserCenterListener {
    void onReceiveInviteResult(boolean result);

    void onReceiveLikeResult(boolean result);

    void onReceiveChallengeResult(int result);

    void onReceiveLoginResult(boolean result);
}
