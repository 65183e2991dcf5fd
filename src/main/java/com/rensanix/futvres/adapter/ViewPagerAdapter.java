/*
 * Serves a list of prepared views as ViewPager pages, with each page's title read from a parallel
 * list. A page's view is added to the container when the page is created and removed when it is
 * destroyed. The view itself serves as the page's key object.
 */
package com.rensanix.futvres.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;
    private ArrayList<String> titles=new ArrayList<String>();
    public ViewPagerAdapter(ArrayList<View> views,ArrayList<String> titles) {
        // A null views list becomes an empty one, giving zero pages. Titles is kept as given and
        // needs an entry for every page whose title is asked for.
        if (views == null) {
            this.views = new ArrayList<View>();
        } else {
            this.views = views;
        }
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions past the end of the list are ignored instead of being indexed.
        if (views.size() > position) {
            container.removeView(views.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This comparison works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
