/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): the full-screen ad, a pager over the
 * AdConfig items with an indicator and a preview image that follow the selected page. */
package com.selsatec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.landavo.view.AdItemAdapter;
import com.landavo.view.PagerIndicator;

import java.util.List;

public class Full extends Activity {
    /** The AdConfig item index of each page. */
    final List<Integer> pageIndexes = AdItemAdapter.allItems();
    public ViewPager viewPager;
    public PagerIndicator indicator;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new ImageView(this);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new AdItemAdapter(pageIndexes));
        indicator = new PagerIndicator(this);
        viewPager.addOnPageChangeListener(new FullPageChangeListener(this, indicator, preview));
        setContentView(MoreGameActivity.column(this, preview, viewPager, indicator));
    }
}
