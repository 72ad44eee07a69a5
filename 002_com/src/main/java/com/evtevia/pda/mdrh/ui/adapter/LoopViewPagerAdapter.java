/*
 * Feeds a ViewPager with one full-size ImageView page per stored URL, and makes the pager appear
 * endless once it holds two or more URLs. Pages are created on demand in instantiateItem. It maps
 * the pager's large position back onto the list with a modulo, then hands the view, the URL and
 * the real index to an optional listener that does the loading; the adapter loads no image itself.
 * Every data setter first changes the list and then calls notifyDataSetChanged, so the pager
 * re-reads the count.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoopViewPagerAdapter extends PagerAdapter {
    private final List<String> mList = new ArrayList<>();
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnInitViewListener mInitViewListener;

    @Override
    public int getCount() {
        // Two or more URLs give Integer.MAX_VALUE pages so the user can keep swiping. A single URL
        // gives one page with no looping, and an empty list gives zero pages.
        return mList.size() > 1 ? Integer.MAX_VALUE : mList.size();
    }

    public int getTotal() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // An empty list reports every existing page as POSITION_NONE, so the refresh after
        // clearData makes the pager destroy them. Otherwise pages are kept where they are.
        return mList.size() > 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }

    public int getPosition(@NonNull ViewPager viewPager) {
        // Maps the pager's current page to a list index. The list must be non-empty, or the modulo
        // divides by zero. Example: current item 1,000,002 with 3 URLs gives index 0.
        return viewPager.getCurrentItem() % mList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(mScaleType);
        // Example: with 3 URLs, pager position 7 gives realPosition 1, which is the second URL,
        // and that index is what the listener receives.
        int realPosition = position % mList.size();
        String url = mList.get(realPosition);
        if (mInitViewListener != null) {
            mInitViewListener.onInitView(this, imageView, url, realPosition);
        }
        container.addView(imageView);
        return imageView;
    }

    /**
     * Appends after any existing URLs, and duplicates are kept. A null argument still triggers a
     * refresh.
     */
    public void addData(@Nullable String... urls) {
        if (urls != null) {
            Collections.addAll(mList, urls);
        }
        notifyDataSetChanged();
    }

    public void addData(@Nullable List<String> urls) {
        if (urls != null) {
            mList.addAll(urls);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list. A null argument leaves it empty and the pager drops its pages.
     */
    public void setData(@Nullable List<String> urls) {
        mList.clear();
        if (urls != null) {
            mList.addAll(urls);
        }
        notifyDataSetChanged();
    }

    public void setData(@Nullable String... urls) {
        mList.clear();
        if (urls != null) {
            Collections.addAll(mList, urls);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it reach the pager only after some notify
     * call.
     */
    public List<String> getList() {
        return mList;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Affects only pages created after the call, because existing ImageViews keep the scale type
     * they were built with.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setInitViewListener(OnInitViewListener initViewListener) {
        mInitViewListener = initViewListener;
    }

    public interface OnInitViewListener {
        void onInitView(LoopViewPagerAdapter adapter, ImageView imageView, String url, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(LoopViewPagerAdapter adapter, View v, int position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is its own key object, because instantiateItem returns the ImageView it added.
        return view == object;
    }
}
