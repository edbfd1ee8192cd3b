/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): the native ad scroller, a pager over the
 * AdConfig items under a page effect that fades as the first page scrolls away, all in rootView. */
package com.landavo.ads.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.landavo.view.AdItemAdapter;

public class AdPagerView {
    public final FrameLayout rootView;
    public final ViewPager viewPager;
    public final PageEffect pageEffect;

    public AdPagerView(Context context) {
        rootView = new FrameLayout(context);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new AdItemAdapter(AdItemAdapter.allItems()));
        viewPager.addOnPageChangeListener(new AdPageChangeListener(this));
        pageEffect = new PageEffect(context);
        pageEffect.setBackgroundColor(0x80000000);
        rootView.addView(viewPager);
        rootView.addView(pageEffect);
    }

    public static class PageEffect extends View {
        PageEffect(Context context) {
            super(context);
        }

        public void setOffset(float offset) {
            setAlpha(1 - offset);
        }
    }
}
