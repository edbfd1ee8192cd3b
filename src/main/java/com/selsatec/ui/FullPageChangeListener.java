/*
 * Keeps a pager indicator and an optional preview image in step with the page selected in the Full
 * activity's pager. Scroll progress and scroll-state events are ignored.
 */
package com.selsatec.ui;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.landavo.AdConfig;
import com.landavo.AdItem;
import com.landavo.common.SdkCache;
import com.landavo.view.PagerIndicator;

final class FullPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerIndicator indicator;
    final ImageView imageView;
    final Full fullActivity;

    FullPageChangeListener(Full fullActivity, PagerIndicator indicator, ImageView imageView) {
        this.fullActivity = fullActivity;
        this.indicator = indicator;
        this.imageView = imageView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        indicator.setSelection(position);
        // When imageView is null, only the indicator moves.
        if (imageView != null) {
            // The page position is mapped through fullActivity.pageIndexes to an index in the
            // shared AdConfig item list. For example, if pageIndexes.get(1) is 2, page 1 shows
            // item 2's image.
            AdItem ad = AdConfig.instance().items.get(fullActivity.pageIndexes.get(position));
            imageView.setImageURI(Uri.parse(SdkCache.cache().makeUri(ad.imageUrl, true)));
        }
    }
}
