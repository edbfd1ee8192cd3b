/*
 * Links the ad pager's scrolling to the view. Scrolling away from page 0 drives the page effect,
 * and scrolling past page 1 hands the ad's root view to SdkEnv.remove.
 */
package com.landavo.ads.view;

import android.support.v4.view.ViewPager;

import com.landavo.common.SdkEnv;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final AdPagerView adView;

    AdPageChangeListener(AdPagerView adView) {
        this.adView = adView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 as page 0 slides toward page 1. Position 1 triggers
        // nothing.
        if (position == 0) {
            adView.pageEffect.setOffset(positionOffset);
        } else if (position > 1) {
            SdkEnv.remove(adView.rootView);
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
