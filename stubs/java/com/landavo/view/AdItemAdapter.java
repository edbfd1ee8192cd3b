/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): pages that show the cached images of
 * the AdConfig items at the given indexes. */
package com.landavo.view;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavo.AdConfig;
import com.landavo.common.SdkCache;

import java.util.ArrayList;
import java.util.List;

public class AdItemAdapter extends PagerAdapter {
    private final List<Integer> indexes;

    public AdItemAdapter(List<Integer> indexes) {
        this.indexes = indexes;
    }

    /** The indexes of all the AdConfig items. */
    public static List<Integer> allItems() {
        List<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < AdConfig.instance().items.size(); i++) {
            indexes.add(i);
        }
        return indexes;
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        String url = AdConfig.instance().items.get(indexes.get(position)).imageUrl;
        page.setImageURI(Uri.parse(SdkCache.cache().makeUri(url, true)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
