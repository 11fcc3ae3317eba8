/*
 * A ListView that hands fast scrolling to a FastScroller helper rather than the platform's own.
 * The helper exists only while fast scrolling is enabled. While it exists, it is drawn over the
 * list, gets each touch first, and is told about adapter and size changes. Touches it leaves
 * unconsumed go to a fling detector, which shows the helper, and then to normal list scrolling.
 */
package com.renlavel.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {

	private boolean fastScrollEnabled = false;
	private FastScroller fastScroller = null;
	private GestureDetector gestureDetector = null;

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Reports the local flag, since super.setFastScrollEnabled is never called.
	 */
	@Override
	public boolean isFastScrollEnabled() {
		return fastScrollEnabled;
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		fastScrollEnabled = enabled;

		// Enabling twice keeps the existing helper; disabling destroys it and drops the reference
		// so draw and touch skip it.
		if (fastScrollEnabled) {
			if (fastScroller == null) {
				fastScroller = new FastScroller(getContext(), this);
			}
		} else {
			if (fastScroller != null) {
				fastScroller.destroy();
				fastScroller = null;
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list is drawn first so the helper paints on top of the rows.
		super.draw(canvas);

		if (fastScroller != null) {
			fastScroller.draw(canvas);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;

		// When the helper consumes the event, neither the fling detector nor list scrolling sees
		// it.
		if (fastScroller != null) {
			handled = fastScroller.onTouchEvent(ev);
		}

		if (!handled) {
			if(gestureDetector == null) {
				gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
						if (fastScroller != null) {
							fastScroller.show();
						}
						
						return super.onFling(e1, e2, velocityX, velocityY);
					}
				});
			}
			
			gestureDetector.onTouchEvent(ev);
			
			handled = super.onTouchEvent(ev);
		}

		return handled;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);

		if (fastScroller != null) {
			fastScroller.setAdapter(adapter);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (fastScroller != null) {
			fastScroller.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
