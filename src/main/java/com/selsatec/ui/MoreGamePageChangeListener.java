/*
 * Moves the pager indicator to whichever page is selected in MoreGameActivity's pager. Scroll
 * progress and scroll-state changes are ignored.
 */
package com.selsatec.ui;

import android.support.v4.view.ViewPager;

import com.landavo.view.PagerIndicator;

final class MoreGamePageChangeListener implements ViewPager.OnPageChangeListener {
    final MoreGameActivity activity;
    final PagerIndicator indicator;

    MoreGamePageChangeListener(MoreGameActivity activity, PagerIndicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Pages and indicator positions are matched one to one, with no mapping between them.
        indicator.setSelection(position);
    }
}
