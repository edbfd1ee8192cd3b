/*
 * Gives a Cocos game static calls into the SelsaTec SDK and SdkEnv, and carries SDK results back
 * to the game through native methods. The listeners that call those native methods are attached
 * only in onCreate, which hands the finished builder to SelsaTec.onCreate. The other methods pass
 * their arguments straight through. The lifecycle methods forward to SelsaTec's methods of the
 * same name.
 */
package com.selsatec.client;

import android.app.Activity;
import android.content.Intent;

import com.landavo.common.SdkEnv;

/**
 * Static bridge for Cocos games. Java calls forward to SelsaTec or SdkEnv, and SDK callbacks come
 * back through the native methods below.
 */
public class Cocos {

    public static void alert(final String title, final String content) {
        SelsaTec.alert(title, content);
    }

    /**
     * 初始化
     */
    public static void onCreate(Activity context) {
        // Every listener is attached before the builder is passed to SelsaTec.onCreate.
        SelsaTec.Builder builder = new SelsaTec.Builder();
        // Payment results reach the game as pr(id, success). Failure and cancellation both send
        // false, so the native side cannot tell them apart.
        builder.setPaymentResultListener(new PaymentResultListener() {
            @Override
            public void onPaymentSystemValid() {
                // pv carries no data and only reports that the payment system is valid.
                pv();
            }

            @Override
            public void onPaymentSuccess(int id) {
                pr(id, true);
            }

            @Override
            public void onPaymentFail(int id) {
                pr(id, false);
            }

            @Override
            public void onPaymentCanceled(int id) {
                pr(id, false);
            }
        }).setUserCenterListener(new UserCenterListener() {

            // Results that are only booleans pass 0 as the value argument of sns.
            @Override
            public void onReceiveInviteResult(boolean result) {
                sns(SNS_RESULT_INVITE, result, 0);
            }

            @Override
            public void onReceiveLikeResult(boolean result) {
                sns(SNS_RESULT_LIKE, result, 0);
            }

            @Override
            public void onReceiveChallengeResult(int result) {
                // Any nonzero result counts as success and is also passed raw. For example, 3
                // becomes sns(SNS_RESULT_CHALLENGE, true, 3), while 0 becomes
                // sns(SNS_RESULT_CHALLENGE, false, 0).
                sns(SNS_RESULT_CHALLENGE, result != 0, result);
            }

            @Override
            public void onReceiveLoginResult(boolean result) {
                sns(SNS_RESULT_LOGIN, result, 0);
            }
        }).setUrlListener(new UrlListener() {
            @Override
            public void onSuccess(int id, String url) {
                url(id, true, url);
            }

            @Override
            public void onFailure(int id) {
                // A failure has no URL, so an empty string is sent in its place rather than null.
                url(id, false, "");
            }
        }).setRewardAdListener(new RewardAdListener() {

            @Override
            public void onAdReceivedFailure(int errorCode, String message) {
                // A failed load reports no reward, with money fixed at 0.
                rr(false, 0);
            }

            // Receiving an ad makes no native call.
            @Override
            public void onAdReceivedOk() {
            }

            @Override
            public void onAdClose(int money) {
                // lb is called before rr, so the native side sees the shown state before the
                // reward amount arrives.
                lb(true, true, "", "");
                rr(true, money);
            }

            @Override
            public void onAdListOk(String appkey, String title) {
                // Going by lb's parameter names, the first flag says an ad list is available and
                // the second says whether an ad was shown. Here the list comes with its app key
                // and title, and showed is false.
                lb(true, false, appkey, title);
            }

            @Override
            public void onAdListFail(String message) {
                // A failed list sends both flags false and empty strings.
                lb(false, false, "", "");
            }

            @Override
            public void onAdOpen() {
                lb(true, true, "", "");
            }
        });
        SelsaTec.onCreate(context, builder);
    }

    public static String me() {
        return SelsaTec.me();
    }

    public static String friends() {
        return SelsaTec.friends();
    }

    public static void login() {
        SelsaTec.login();
    }

    public static void logout() {
        SelsaTec.logout();
    }

    public static void invite() {
        SelsaTec.invite();
    }

    public static void like() {
        SelsaTec.like();
    }

    public static boolean isLogin() {
        return SelsaTec.isLogin();
    }

    public static void moreGame() {
        SelsaTec.moreGame();
    }

    public static String getExtraData() {
        return SelsaTec.getExtraData();
    }

    public static void rate() {
        // rate maps to SelsaTec.rateUs, and trackEvent below maps to SelsaTec.track, with every
        // argument kept.
        SelsaTec.rateUs();
    }

    public static void share() {
        SelsaTec.share();
    }

    public static void query(int id) {
        SelsaTec.query(id);
    }

    /**
     * 请求计费
     */
    public static void pay(int id) {
        SelsaTec.pay(id);
    }

    /**
     * 显示广告条
     */
    public static void showBanner(int id) {
        SelsaTec.showBanner(id);
    }

    /**
     * 关闭广告条
     */
    public static void closeBanner() {
        SelsaTec.closeBanner();
    }

    public static boolean hasRewardAd() {
        return SelsaTec.hasRewardAd();
    }

    public static void showRewardAd(int extra) {
        SelsaTec.showRewardAd(extra);
    }

    public static void showFullAd(String key) {
        SelsaTec.showFullAd(key);
    }

    public static boolean hasNative(String key) {
        // The key is forwarded together with the fixed value 2.
        return SelsaTec.hasNativeAd(key, 2);
    }

    public static void showNative(String key, int pos) {
        // The fixed value 3 is inserted between the key and the position.
        SelsaTec.showNativeAdScrollView(key, 3, pos);
    }

    public static void hideNative(String key) {
        SelsaTec.hideNativeAdScrollView(key);
    }

    public static void cacheUrl(int key, String position) {
        // This overload forwards a position for an integer key and returns nothing. The String
        // overload below returns SelsaTec's result instead.
        SelsaTec.cacheUrl(key, position);
    }

    public static String cacheUrl(String key) {
        return SelsaTec.cacheUrl(key);
    }

    public static String getConfig(String key, int pid) {
        return SelsaTec.getConfig(key, pid);
    }

    public static String getConfig(int key) {
        return SelsaTec.getConfig(key);
    }

    public static void trackEvent(String channel, String action, String lable, int value) {
        SelsaTec.track(channel, action, lable, value);
    }

    public static boolean hasApp(String appId) {
        // The app presence, store and launch calls go to SdkEnv instead of SelsaTec.
        return SdkEnv.hasApp(appId);
    }

    public static void getApp(final String appId) {
        // The Play Store request is tagged with the literal "cocos".
        SdkEnv.openPlayStore(appId, "cocos");
    }

    public static void launchApp(String app) {
        SdkEnv.launchApp(app);
    }

    public static void onStart() {
        SelsaTec.onStart();
    }

    public static void onResume(Activity context) {
        // Only onResume passes the activity on. The other lifecycle forwards take no arguments.
        SelsaTec.onResume(context);
    }

    public static void onPause() {
        SelsaTec.onPause();
    }

    public static void onStop() {
        SelsaTec.onStop();
    }

    public static void onQuit() {
        SelsaTec.onQuit();
    }

    public static void onDestroy() {
        SelsaTec.onDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelsaTec.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These values are the type argument of sns and tell the four user-center results apart.
     */
    public static final int SNS_RESULT_LOGIN = 1;
    public static final int SNS_RESULT_INVITE = 2;
    public static final int SNS_RESULT_CHALLENGE = 3;
    public static final int SNS_RESULT_LIKE = 4;

    /**
     * These native methods have no Java body. Calling one before the library that implements it is
     * loaded throws UnsatisfiedLinkError.
     */
    public static native void pr(int fid, boolean result);

    public static native void rr(boolean result, int money);

    public static native void pv();

    public static native void sr(int result, boolean has, String msg);

    public static native void url(int id, boolean result, String url);

    public static native void sns(int type, boolean result, int value);

    public static native void lb(boolean has, boolean showed, String appKey, String title);
}
