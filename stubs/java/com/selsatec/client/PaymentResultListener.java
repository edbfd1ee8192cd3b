/* Part of the stand-in for the SelsaTec ad, billing and sign-in SDK (not rebuilt): billing results. */
package com.selsatec.client;

public interface PaymentResultListener {
    void onPaymentSystemValid();

    void onPaymentSuccess(int id);

    void onPaymentFail(int id);

    void onPaymentCanceled(int id);
}
