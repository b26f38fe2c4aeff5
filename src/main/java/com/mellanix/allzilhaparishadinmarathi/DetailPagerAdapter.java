/*
 * Feeds a ViewPager one detail_page view per entry of titles, filling its title and description
 * text views from the two lists at the page index. ViewPager calls instantiateItem to add a page
 * and destroyItem to take it out again. The page view itself serves as the key object, and
 * isViewFromObject compares it by identity. descriptions must hold at least as many entries as
 * titles, since getCount reads only titles.
 */
package com.mellanix.allzilhaparishadinmarathi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page for each title, showing that title and the description at the same index.
 */
public class DetailPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> titles, descriptions;

    public DetailPagerAdapter(Context context, ArrayList<String> titles, ArrayList<String> descriptions, int position) {
        this.context = context;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        // The view is inflated unattached, with the container only supplying layout params. This
        // makes inflate return the page view, not the container, which is then added exactly once
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.detail_page, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(titles.get(page));
        ((TextView) view.findViewById(R.id.description)).setText(descriptions.get(page));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        // object is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
