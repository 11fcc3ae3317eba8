/*
 * Paging uses the view's own scroll offset: child i sits at x = i × width. currentScreen is kept
 * in step with that offset by setCurrentScreen, scrollToScreen and onLayout. A drag moves the
 * offset directly in onTouchEvent. On release, the nearest screen, or a neighbour after a fast
 * fling, is animated to through the Scroller, which computeScroll steps each frame.
 * onInterceptTouchEvent takes a gesture away from the children once it passes the touch slop.
 */
package com.renlavel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children side by side, one screen wide each, and pages between them by swipe
 * (ImagePopup's image pager). The listener hears which screen a swipe or scroll settled on.
 */
public class HorizontalPager extends ViewGroup {

	public interface OnScreenSwitchListener {
		void onScreenSwitched(int screen);
	}

	/**
	 * Pixels per second, to match computeCurrentVelocity(1000).
	 */
	private static final int SNAP_VELOCITY = 1000;

	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private OnScreenSwitchListener onScreenSwitchListener;
	private int currentScreen;
	private float lastMotionX;
	private boolean dragging;

	public HorizontalPager(Context context) {
		this(context, null);
	}

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
		onScreenSwitchListener = listener;
	}

	/** Shows the screen at once, without animation. */
	public void setCurrentScreen(int screen) {
		// Unlike scrollToScreen, this never calls the listener.
		currentScreen = clamp(screen);
		scrollTo(currentScreen * getWidth(), 0);
		requestLayout();
	}

	public void scrollToScreen(int screen, boolean animate) {
		int target = clamp(screen);
		// The listener fires only when the target differs from the old screen. It fires as the
		// animation starts, not when it ends.
		boolean changed = target != currentScreen;
		currentScreen = target;
		int delta = target * getWidth() - getScrollX();
		if (animate) {
			// The duration is twice the distance in milliseconds, capped at 600: 200 px takes 400
			// ms, and 500 px takes 600 ms.
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
			invalidate();
		} else {
			scrollTo(target * getWidth(), 0);
		}
		if (changed && onScreenSwitchListener != null) onScreenSwitchListener.onScreenSwitched(target);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Every child is measured to exactly the pager's own size.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A GONE child still keeps slot i, so screen numbers stay equal to child indexes.
			if (child.getVisibility() != GONE) child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// After a resize, the offset is aligned to the new width unless an animation is running.
		if (changed && scroller.isFinished()) scrollTo(currentScreen * width, 0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastMotionX = ev.getX();
				// A touch during a running animation is taken at once, so the finger can catch the
				// moving page.
				dragging = !scroller.isFinished();
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(ev.getX() - lastMotionX) > touchSlop) dragging = true;
				break;
			default:
				// Up and cancel end the interception.
				dragging = false;
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) scroller.abortAnimation();
				lastMotionX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (lastMotionX - ev.getX());
				lastMotionX = ev.getX();
				// A drag is clamped between the first and the last screen.
				int max = Math.max(0, (getChildCount() - 1) * getWidth());
				scrollTo(Math.max(0, Math.min(getScrollX() + dx, max)), 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				// The minimum of 1 avoids dividing by zero before layout.
				int width = Math.max(1, getWidth());
				// Rounds to the nearest screen: with width 1000, scrollX 1400 gives 1 and 1600
				// gives 2.
				int target = (getScrollX() + width / 2) / width;
				// A rightward fling goes back one screen only if the rounded target is at or right
				// of the offset. With width 1000, scrollX 1600 and velocity 1500, the target goes
				// from 2 to 1; with scrollX 1400 it stays 1. A leftward fling is the mirror case.
				if (velocity > SNAP_VELOCITY && target > 0 && target * width >= getScrollX()) target--;
				else if (velocity < -SNAP_VELOCITY && target < getChildCount() - 1 && target * width <= getScrollX()) target++;
				scrollToScreen(target, true);
				velocityTracker.recycle();
				velocityTracker = null;
				break;
			default:
				break;
		}
		// Every event is consumed so the pager keeps the whole gesture.
		return true;
	}

	private int clamp(int screen) {
		// With no children, every screen clamps to 0.
		return Math.max(0, Math.min(screen, Math.max(0, getChildCount() - 1)));
	}
}
