package com.renlavel.on.core.ui.loopviewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager adapter over a list: each page is the view instantiateView builds for its position.
 * Subclasses may also handle clicks and long clicks on their pages.
 */
public abstract class SlidePagerAdapter<T> extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener {

    protected List<T> dataSet;

    public SlidePagerAdapter(List<T> dataSet) {
        this.dataSet = dataSet;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    /** Replaces the pages' data and redraws them. */
    public void setDataSet(List<T> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    /** The view of the page at position, not yet attached to viewGroup. */
    public abstract View instantiateView(LayoutInflater inflater, ViewGroup viewGroup, int position);

    @Override
    public int getCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = instantiateView(LayoutInflater.from(container.getContext()), container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
