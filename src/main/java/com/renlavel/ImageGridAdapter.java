/*
 * The picks live on the ImageItems themselves: willSelect reads each item's selected flag and
 * toggleSelection flips it. getView redraws the cover from that flag whenever a cell is bound, so
 * picks survive scrolling. Cells are FrameLayouts built in code around one centre-cropped
 * ImageView. Their height is the parent's width divided by CustomGalleryActivity.columnCount.
 * toggleSelection takes the tapped cell so its cover changes at once.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The picture grid of CustomGalleryActivity: square cells loaded through the image loader; in
 * multi-select mode a cell shows a tinted cover while it is picked.
 */
public class ImageGridAdapter extends BaseAdapter {

	/**
	 * Half-opaque tint, alpha 0x80.
	 */
	private static final int PICKED_COVER = Color.argb(0x80, 0xE6, 0x00, 0x12);

	private final Context context;
	private final ImageLoader imageLoader;
	/**
	 * setItems keeps the caller's list itself, so clearItems and the flag changes also act on that
	 * list.
	 */
	private ArrayList<ImageItem> items = new ArrayList<ImageItem>();
	private boolean multiSelect;

	public ImageGridAdapter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public void setItems(ArrayList<ImageItem> items) {
		// A null list becomes an empty one.
		this.items = items != null ? items : new ArrayList<ImageItem>();
		notifyDataSetChanged();
	}

	public ArrayList<ImageItem> getSelected() {
		ArrayList<ImageItem> selected = new ArrayList<ImageItem>();
		for (ImageItem item : items) {
			if (item.selected) selected.add(item);
		}
		return selected;
	}

	/** True when a tap on this cell would pick it (it is not picked yet). */
	public boolean willSelect(View v, int position) {
		return !items.get(position).selected;
	}

	/** Picks or unpicks the cell; gives the number of picked pictures after it. */
	public int toggleSelection(View v, int position) {
		ImageItem item = items.get(position);
		// The flag flips even outside multi-select mode, where showSelection then sets no cover.
		item.selected = !item.selected;
		showSelection(v, item);
		// The count comes from a fresh scan of all items.
		return getSelected().size();
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public void clearCache() {
		imageLoader.clearMemoryCache();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ImageItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout cell = (FrameLayout) convertView;
		if (cell == null) {
			cell = new FrameLayout(context);
			// A parent 1080 px wide with 3 columns gives 360 px cells. Before the parent has a
			// width the size is 0, and 200 px is used. A column count of 0 counts as 1.
			int size = parent.getWidth() / Math.max(1, CustomGalleryActivity.columnCount);
			cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 200));
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		ImageItem item = items.get(position);
		imageLoader.displayImage("file://" + item.path, (ImageView) cell.getChildAt(0));
		showSelection(cell, item);
		return cell;
	}

	private void showSelection(View cell, ImageItem item) {
		// Any view other than a cell built here is left unchanged.
		if (!(cell instanceof FrameLayout)) return;
		((FrameLayout) cell).setForeground(multiSelect && item.selected
				? new android.graphics.drawable.ColorDrawable(PICKED_COVER) : null);
	}
}
