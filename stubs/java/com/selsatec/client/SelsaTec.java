/* Stand-in for the SelsaTec ad, billing and sign-in SDK, which is not rebuilt: there is no ad server,
 * so no ad is loaded until AdConfig holds items; billing answers unpaid; sign-in answers not signed
 * in. The lifecycle calls keep the current activity, from which the ad screens open. */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.landavo.AdConfig;
import com.landavo.ads.view.AdPagerView;
import com.landavo.common.SdkCache;
import com.landavo.common.SdkEnv;
import com.selsatec.ui.Full;
import com.selsatec.ui.MoreGameActivity;

import java.io.File;

public class SelsaTec {

    public static Builder callbacks = new Builder();
    private static AdPagerView nativeAd;

    public static class Builder {
        PaymentResultListener paymentResultListener;
        UserCenterListener userCenterListener;
        UrlListener listener;
        RewardAdListener rewardAdListener;

        public Builder setPaymentResultListener(PaymentResultListener paymentResultListener) {
            this.paymentResultListener = paymentResultListener;
            return this;
        }

        public Builder setUserCenterListener(UserCenterListener userCenterListener) {
            this.userCenterListener = userCenterListener;
            return this;
        }

        public Builder setUrlListener(UrlListener urlListener) {
            this.listener = urlListener;
            return this;
        }

        public Builder setRewardAdListener(RewardAdListener rewardAdListener) {
            this.rewardAdListener = rewardAdListener;
            return this;
        }
    }

    public static void onCreate(Activity activity, Builder builder) {
        SdkEnv.activity = activity;
        callbacks = builder;
    }

    public static void onStart() {
    }

    public static void onResume(Activity activity) {
        SdkEnv.activity = activity;
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    /** Closes the current activity. */
    public static void onQuit() {
        SdkEnv.activity.finish();
    }

    public static void onDestroy() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void alert(String title, String content) {
    }

    public static String me() {
        return "";
    }

    public static String friends() {
        return "";
    }

    public static void login() {
        if (callbacks.userCenterListener != null) callbacks.userCenterListener.onReceiveLoginResult(false);
    }

    public static void logout() {
    }

    public static void invite() {
        if (callbacks.userCenterListener != null) callbacks.userCenterListener.onReceiveInviteResult(false);
    }

    public static void like() {
        if (callbacks.userCenterListener != null) callbacks.userCenterListener.onReceiveLikeResult(false);
    }

    public static boolean isLogin() {
        return false;
    }

    public static void moreGame() {
        SdkEnv.activity.startActivity(new Intent(SdkEnv.activity, MoreGameActivity.class));
    }

    public static String getExtraData() {
        return "";
    }

    public static void rateUs() {
    }

    public static void share() {
    }

    public static void query(int id) {
        pay(id);
    }

    public static void pay(int id) {
        if (callbacks.paymentResultListener != null) callbacks.paymentResultListener.onPaymentFail(id);
    }

    public static void showBanner(int id) {
    }

    public static void closeBanner() {
    }

    public static boolean hasRewardAd() {
        return false;
    }

    public static void showRewardAd(int extra) {
    }

    /** Opens the full-screen ad when one is loaded. */
    public static void showFullAd(String key) {
        if (hasNativeAd(key, 0)) {
            SdkEnv.activity.startActivity(new Intent(SdkEnv.activity, Full.class));
        }
    }

    public static boolean hasNativeAd(String key, int type) {
        return !AdConfig.instance().items.isEmpty();
    }

    public static void showNativeAdScrollView(String key, int type, int position) {
        if (hasNativeAd(key, type)) {
            hideNativeAdScrollView(key);
            nativeAd = new AdPagerView(SdkEnv.activity);
            SdkEnv.activity.addContentView(nativeAd.rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void hideNativeAdScrollView(String key) {
        if (nativeAd != null) SdkEnv.remove(nativeAd.rootView);
    }

    /** Copies the url into the app's cache and reports to callbacks.listener. */
    public static void cacheUrl(int id, String url) {
        SdkCache.cache().fetch(id, url, new CacheCallbackForwarder());
    }

    /** The cached uri of the url, or "" when it isn't cached. */
    public static String cacheUrl(String url) {
        return new File(SdkCache.cache().makeUri(url, false)).exists() ? SdkCache.cache().makeUri(url, true) : "";
    }

    public static String getConfig(String key, int pid) {
        return "";
    }

    public static String getConfig(int key) {
        return "";
    }

    public static void track(String channel, String action, String label, int value) {
    }
}
