/*
 * Drives the ad SDK through the app's StartActivity under Robolectric. It covers ad screens on
 * back press, the more-games screen, the native ad pager, URL caching with its listener, and app
 * lookup with store links. Ads come from AdConfig's shared item list, which loadAds fills and the
 * @After method clears, so no test sees another test's ads. Started activities are read from the
 * shadow's queue and then built by hand, because Robolectric does not launch them itself.
 */
package com.selsatec.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.landavo.AdConfig;
import com.landavo.AdItem;
import com.landavo.common.SdkCache;
import com.landavo.common.SdkEnv;
import com.selsatec.ui.Full;
import com.selsatec.ui.MoreGameActivity;
import com.solmevia.bright.light.torch.flashlight.StartActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void unloadAds() {
        AdConfig.instance().items.clear();
    }

    private static void loadAds(int count) {
        for (int i = 0; i < count; i++) {
            AdItem item = new AdItem();
            // Each item's image URL ends in its index, so ad i can be matched later by that index.
            item.imageUrl = "http://localhost/ad" + i + ".png";
            AdConfig.instance().items.add(item);
        }
    }

    private static StartActivity launch() {
        // setup() runs create, start, resume and visible, so the activity's launch side effects
        // are in place when this returns.
        return Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static Intent backThenAdScreen(StartActivity activity) {
        // Sends only the ACTION_DOWN of back. The loop then drains every started intent and
        // returns the first one aimed at Full, or null.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(Full.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void appAdCallsReachTheStandInAndNoAdScreenOpensWithoutAnAd() {
        StartActivity activity = launch();
        // Launching must register the activity as SdkEnv.activity.
        assertEquals(activity, SdkEnv.activity);
        // With no ads loaded, back finishes the activity and opens no Full screen.
        assertNull(backThenAdScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullAdOpensWithAnAdAndItsPagesMoveIndicatorAndPreview() {
        loadAds(2);
        Intent intent = backThenAdScreen(launch());
        assertNotNull(intent);

        Full full = Robolectric.buildActivity(Full.class, intent).setup().get();
        // Clearing first leaves only the logs made by the page change below.
        ShadowLog.clear();
        full.viewPager.setCurrentItem(1);
        // Moving the pager to page 1 must move the indicator to 1 as well.
        assertEquals(1, full.indicator.selection);
        // the preview asks for the second ad's cached image, which these ads don't have
        String cached = SdkCache.cache().makeUri("http://localhost/ad1.png", true);
        assertTrue(ShadowLog.getLogsForTag("ImageView").toString().contains(cached));
    }

    @Test
    public void moreGameOpensItsScreenAndItsPagesMoveTheIndicator() {
        loadAds(2);
        StartActivity activity = launch();
        Cocos.moreGame();
        // The first started intent must target the more-games screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreGameActivity.class.getName(), intent.getComponent().getClassName());

        MoreGameActivity moreGame = Robolectric.buildActivity(MoreGameActivity.class, intent).setup().get();
        moreGame.viewPager.setCurrentItem(1);
        assertEquals(1, moreGame.indicator.selection);
    }

    @Test
    public void nativeAdScrollerDrivesItsEffectOnPageZeroAndGoesPastPageTwo() {
        loadAds(3);
        StartActivity activity = launch();
        assertTrue(Cocos.hasNative("game"));
        Cocos.showNative("game", 0);
        // idle() runs the work showNative left on the main looper, so the ad view is attached
        // before the parent check.
        shadowOf(getMainLooper()).idle();
        // The shown pager is read from a static field by reflection.
        com.landavo.ads.view.AdPagerView ad = ReflectionHelpers.getStaticField(SelsaTec.class, "nativeAd");
        assertNotNull(ad.rootView.getParent());

        ad.viewPager.beginFakeDrag();
        // Dragging left by half the pager width moves from page 0 toward page 1. Mid-drag, the
        // effect view's alpha must drop below 1.
        ad.viewPager.fakeDragBy(-ad.viewPager.getWidth() / 2f);
        assertTrue(ad.pageEffect.getAlpha() < 1);
        ad.viewPager.endFakeDrag();

        ad.viewPager.setCurrentItem(2, false);
        // Jumping to page 2 without smooth scrolling must detach the ad's root view.
        assertNull(ad.rootView.getParent());
    }

    @Test
    public void cacheUrlReportsToTheUrlListener() throws Exception {
        final List<Object> got = new ArrayList<Object>();
        StartActivity activity = launch();
        // The listener records the id and URL on success and the negated id on failure, so got
        // reads as one flat log of events.
        SelsaTec.onCreate(activity, new SelsaTec.Builder().setUrlListener(new UrlListener() {
            @Override
            public void onSuccess(int id, String url) {
                got.add(id);
                got.add(url);
            }

            @Override
            public void onFailure(int id) {
                got.add(-id);
            }
        }));
        File image = folder.newFile("ad.png");
        // Three known bytes let the test compare the cached copy byte for byte.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        String url = image.toURI().toString();

        // The two-argument call reports to the listener. The one-argument call returns the cached
        // location as a string.
        Cocos.cacheUrl(7, url);
        String cached = Cocos.cacheUrl(url);
        assertEquals(7, got.get(0));
        assertEquals(cached, got.get(1));
        // The cached string is a URI, and its path must hold the same three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse(cached).getPath()).toPath()));

        // A missing file must report failure as -8, and its cached location must be the empty
        // string.
        Cocos.cacheUrl(8, url + ".missing");
        assertEquals(-8, got.get(2));
        assertEquals("", Cocos.cacheUrl(url + ".missing"));

        // A Builder without a listener replaces the old one, so the next call adds nothing and got
        // stays at three entries.
        SelsaTec.onCreate(activity, new SelsaTec.Builder());
        Cocos.cacheUrl(9, url);
        assertEquals(3, got.size());
    }

    @Test
    public void hasAppAndGetAppReachThePackageManagerAndTheStore() {
        Activity activity = launch();
        // The app's own package is installed under Robolectric, so it counts as present.
        assertTrue(Cocos.hasApp(activity.getPackageName()));
        assertFalse(Cocos.hasApp("com.example.absent"));

        Cocos.getApp("com.example.game");
        Intent store = shadowOf(activity).getNextStartedActivity();
        // getApp may start other intents first, so the loop skips ahead to the first ACTION_VIEW.
        while (!Intent.ACTION_VIEW.equals(store.getAction())) {
            store = shadowOf(activity).getNextStartedActivity();
        }
        // The store link must use the market scheme and carry the package as its id query
        // parameter.
        assertEquals("market", store.getData().getScheme());
        assertEquals("com.example.game", store.getData().getQueryParameter("id"));
    }
}
