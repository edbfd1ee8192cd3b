/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): the more-games screen, a pager over the
 * AdConfig items with an indicator that follows the selected page. */
package com.selsatec.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.landavo.view.AdItemAdapter;
import com.landavo.view.PagerIndicator;

public class MoreGameActivity extends Activity {
    public ViewPager viewPager;
    public PagerIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new AdItemAdapter(AdItemAdapter.allItems()));
        indicator = new PagerIndicator(this);
        viewPager.addOnPageChangeListener(new MoreGamePageChangeListener(this, indicator));
        setContentView(column(this, viewPager, indicator));
    }

    /** The views one under the other: the indicator a strip at the bottom, the others sharing the rest. */
    static LinearLayout column(Context context, View... views) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int strip = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (View view : views) {
            boolean isIndicator = view instanceof PagerIndicator;
            column.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    isIndicator ? strip : 0, isIndicator ? 0 : 1));
        }
        return column;
    }
}
