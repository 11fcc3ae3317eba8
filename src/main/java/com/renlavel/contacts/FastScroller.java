/*
 * Keeps an index bar for the ListView it is given. setAdapter copies the adapter's sections once
 * as strings. The owning list has to pass on its size, draw and touch calls: onSizeChanged places
 * the bar, draw paints it and the preview letter, and onTouchEvent turns a finger's height into a
 * section and moves the list there. Nothing is drawn until show() has set visible and
 * onSizeChanged has set barRect. The hide runnable is posted on a main-looper handler and clears
 * visible after HIDE_DELAY; a drag cancels it and the end of a touch posts it again.
 */
package com.renlavel.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The index bar IndexableListView draws over its right edge: the adapter's sections (it must be a
 * SectionIndexer) top to bottom; touching or dragging on the bar jumps the list to that section
 * and shows the section letter large in the middle. The bar hides again a while after use.
 */
public class FastScroller {

	/**
	 * Milliseconds from show() or from the finger lifting until hide runs.
	 */
	private static final long HIDE_DELAY = 1500;

	private final ListView listView;
	private final float density;
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Each of show, scheduleHide, jumpTo and destroy removes the pending hide before anything
	 * else, so at most one hide is queued.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable hide = new Runnable() {
		public void run() {
			visible = false;
			listView.invalidate();
		}
	};

	private SectionIndexer indexer;
	/**
	 * A cached copy, so setAdapter must run again for changed sections to appear.
	 */
	private String[] sections;
	private RectF barRect;
	private int listWidth;
	private int listHeight;
	/**
	 * -1 while no finger is on the bar; draw shows the preview only at 0 or above.
	 */
	private int currentSection = -1;
	private boolean visible;
	private boolean touching;

	public FastScroller(Context context, ListView listView) {
		this.listView = listView;
		density = context.getResources().getDisplayMetrics().density;
		barPaint.setColor(Color.argb(0x40, 0, 0, 0));
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(12 * density);
		previewPaint.setColor(Color.argb(0xC0, 0, 0, 0));
		previewTextPaint.setColor(Color.WHITE);
		previewTextPaint.setTextSize(48 * density);
		setAdapter(listView.getAdapter());
	}

	/**
	 * A null adapter, or one that is not a SectionIndexer, clears both fields, and draw and jumpTo
	 * then do nothing.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof SectionIndexer) {
			indexer = (SectionIndexer) adapter;
			Object[] items = indexer.getSections();
			sections = new String[items.length];
			for (int i = 0; i < items.length; i++) sections[i] = String.valueOf(items[i]);
		} else {
			indexer = null;
			sections = null;
		}
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		listWidth = w;
		listHeight = h;
		float margin = 8 * density;
		float width = 24 * density;
		// For example, with w=1080, h=1920 and density 3: margin 24 and width 72 give a bar from x
		// 984 to 1056 and from y 24 to 1896.
		barRect = new RectF(w - margin - width, margin, w - margin, h - margin);
	}

	public void show() {
		visible = true;
		listView.invalidate();
		scheduleHide();
	}

	/**
	 * After this, draw and jumpTo do nothing until setAdapter runs again.
	 */
	public void destroy() {
		handler.removeCallbacks(hide);
		visible = false;
		indexer = null;
		sections = null;
	}

	public void draw(Canvas canvas) {
		if (!visible || barRect == null || sections == null || sections.length == 0) return;
		canvas.drawRoundRect(barRect, 6 * density, 6 * density, barPaint);
		// Each section gets an equal slice of the bar's height.
		float step = barRect.height() / sections.length;
		for (int i = 0; i < sections.length; i++) {
			float x = barRect.centerX() - textPaint.measureText(sections[i]) / 2;
			// ascent is negative, so the baseline sits (step - ascent)/2 below the slice top; with
			// step 60 and ascent -27 that is 43.5.
			float y = barRect.top + step * i + (step - textPaint.ascent()) / 2;
			canvas.drawText(sections[i], x, y, textPaint);
		}
		if (touching && currentSection >= 0) {
			float size = 80 * density;
			RectF box = new RectF((listWidth - size) / 2, (listHeight - size) / 2, (listWidth + size) / 2, (listHeight + size) / 2);
			canvas.drawRoundRect(box, 8 * density, 8 * density, previewPaint);
			String letter = sections[currentSection];
			// Moving the baseline by half of (descent + ascent) centres the glyph on the box
			// centre.
			canvas.drawText(letter, box.centerX() - previewTextPaint.measureText(letter) / 2,
					box.centerY() - (previewTextPaint.descent() + previewTextPaint.ascent()) / 2, previewTextPaint);
		}
	}

	/** True when the touch was on the bar (then the list does not scroll by it). */
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only a press that starts inside a visible bar is taken; a hidden bar lets every
				// touch through to the list.
				if (!visible || barRect == null || !barRect.contains(ev.getX(), ev.getY())) return false;
				touching = true;
				jumpTo(ev.getY());
				return true;
			case MotionEvent.ACTION_MOVE:
				// Once a press has started on the bar, moves are taken even off the bar, and
				// jumpTo clamps them to the first or last section.
				if (!touching) return false;
				jumpTo(ev.getY());
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!touching) return false;
				touching = false;
				currentSection = -1;
				scheduleHide();
				listView.invalidate();
				return true;
			default:
				return false;
		}
	}

	private void jumpTo(float y) {
		if (indexer == null || sections == null || sections.length == 0) return;
		// For example, with bar top 24, height 1872 and 26 sections the step is 72, so y=400 gives
		// 376/72 = 5.2 and section 5. Heights above or below the bar are clamped.
		int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
		currentSection = Math.max(0, Math.min(section, sections.length - 1));
		listView.setSelection(indexer.getPositionForSection(currentSection));
		// Keeps the bar up during the drag; the hide is posted again on ACTION_UP or
		// ACTION_CANCEL.
		handler.removeCallbacks(hide);
		listView.invalidate();
	}

	private void scheduleHide() {
		handler.removeCallbacks(hide);
		handler.postDelayed(hide, HIDE_DELAY);
	}
}
