/*
 * Draws a translucent black overlay over the ground area (groundWidth by groundHeight, set by the
 * caller) with a circular hole cut through it, and optionally an arrow bitmap centred on the hole.
 * A one-finger drag moves the centre by the change between successive move events. A pinch changes
 * mScaleFactor, which enlarges the hole and everything drawn. A tap jumps the centre to the touch
 * point. When a drag ends, boundStatus classifies the circle's edges against the ground, and the
 * centre is snapped back inside.
 */
package com.renlavel.imagesearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CircleView extends View{
	private static final String TAG = "CircleView";
	public float cx;
	public float cy;
	private float radius;
	Paint paint = new Paint();
	/**
	 * Pinch zoom factor, starting at 1 and clamped to 0.5–2.5 by ScaleListener; it multiplies both
	 * the drawn radius and the canvas.
	 */
	private float mScaleFactor = (float) 1;
	private ScaleGestureDetector mScaleDetector;
	private final int color = Color.argb(153, 000, 000, 000);
	/**
	 * Divisor of radius: the on-screen radius is radius * mScaleFactor / mScale.
	 */
	public float mScale =1;
	/**
	 * Set when a second finger goes down; it blocks dragging and edge snapping until ACTION_UP
	 * clears it.
	 */
	private boolean startScale;
	public Bitmap arrow_scale;
	
	public float groundHeight;
	public float groundWidth;
	/**
	 * Counts ACTION_MOVE events, not pixels; ACTION_UP compares it with 3 to tell a tap from a
	 * drag.
	 */
	public float move_distance;
	/**
	 * Previous move position; 0 in both means no earlier sample in this gesture.
	 */
	public float move_cx;
	public float move_cy;
	public float backup_cx;
	public float backup_cy;
	public float size;
	public float left;
	public float top;
	
	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		radius = (float) 0.0;
		paint.setFilterBitmap(false);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	public void setGeometry(float cx, float cy, float radius) {
		this.cx = cx;
		this.cy = cy;
		this.radius = radius;
	}
	
	public void setGeometry(float cx, float cy) {
		
		setGeometry(cx, cy, this.radius);

	}
	
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Every event goes to the scale detector first, so a pinch is tracked alongside the drag
		// logic below.
		mScaleDetector.onTouchEvent(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			move_distance = 0;
			final float x = ev.getX();
			final float y = ev.getY();

			final float raw_x = ev.getRawX();
			final float raw_y = ev.getRawY();
			backup_cx = x;
			backup_cy = y;
			move_cx = 0;
			move_cy = 0;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			move_distance = move_distance+1.0f;
			
			if(!startScale){
			final float x = ev.getX();
			final float y = ev.getY();
			
			// The offset is measured from the previous move sample, not from the down point, so
			// the circle follows the finger step by step.
			float gap_x = x - move_cx;
			float gap_y = y - move_cy;
			
			// The first move only records a position. For example, moves at (100,200) and then
			// (110,205) shift the centre by (10,5) on the second event.
			if(move_cx != 0 && move_cy != 0){
				Bound bound = boundStatus();
				
				setGeometry(cx+ gap_x, cy+ gap_y );
				invalidate();
			}
			move_cx = x;
			move_cy = y;
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_2_DOWN: {
			startScale = true;
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			move_distance = 0;
			break;
		}
		case MotionEvent.ACTION_UP: {
			// Fewer than 3 move events counts as a tap, and the centre jumps to where the finger
			// went down.
			if (move_distance < 3) { // 단순한 클릭
				cx = backup_cx;
				cy = backup_cy;
				setGeometry(cx, cy);
				invalidate();
			} else if(!startScale) {
				Bound bound = boundStatus();
				if(bound == Bound.OUT_BOUND_LEFT){
					// The snap margin is the on-screen radius plus 1. With radius 100, mScale 2
					// and mScaleFactor 1.5, cx becomes 76.
					cx = ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_TOP){
					cy = ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_TOP_LEFT){
					cx =  ((radius/mScale)*mScaleFactor + 1);
					cy = ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_BOTTOM_LEFT){
					cx =  ((radius/mScale)*mScaleFactor + 1);
					cy = groundHeight - ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_RIGHT){
					cx =  groundWidth - ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_TOP_RIGHT){
					cx =  groundWidth - ((radius/mScale)*mScaleFactor + 1);
					cy =  (radius/mScale)*mScaleFactor + 1;
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_BOTTOM_RIGHT){
					cx =  groundWidth - ((radius/mScale)*mScaleFactor + 1);
					cy =  groundHeight - ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}else if(bound == Bound.OUT_BOUND_BOTTOM){
					cy =  groundHeight - ((radius/mScale)*mScaleFactor + 1);
					setGeometry(cx, cy);
					invalidate();
				}
				
			}
			// Resets the gesture state, so the next ACTION_DOWN starts a new tap, drag or pinch.
			move_distance = 0;
			startScale = false;
			move_cx = 0;
			move_cy = 0;
			break;
		}
		}
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The factor is multiplied, so it accumulates across pinch events and across pinches.
			mScaleFactor *= detector.getScaleFactor();
			// Don't let the object get too small or too large.
			mScaleFactor = Math.max(0.5f, Math.min(mScaleFactor, 2.5f));
			invalidate();
			return true;
		}
	}

	/**
	 * 그라운드 스케일 사이즈와 원그림 크기를 상대적으로 계산함 
	 * */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Everything after this is drawn in scaled units, so the ground and centre are divided by
		// mScaleFactor to land at screen pixel positions.
		canvas.scale(mScaleFactor, mScaleFactor);
		Path mPath = new Path();
		// 검은색 그라운드 만듭니다. 스케일에 비례하여 패스를 패담에 싣습니다.
		mPath.addRect(0, 0, groundWidth/ mScaleFactor , groundHeight/ mScaleFactor , Path.Direction.CW);
		float	mRad = radius/mScale;
		// 원그림 스케일에 비례하여 패스를 패담에 싣습니다.
		float	mCx = cx/mScaleFactor;
		float	mCy = cy/mScaleFactor;
		mPath.addCircle(mCx, mCy, mRad, Path.Direction.CW);
		// 원그림이 있는부분 뚫려 보이는 구조 만들기
		mPath.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(mPath, paint);
		// 화살표 이미지 삽입
		if (arrow_scale != null) {
			canvas.scale(1, 1);
			
			float arrowWidth =  arrow_scale.getWidth();
			float arrowHeight =  arrow_scale.getHeight();
			// Drawn under the canvas scale, so the arrow grows and shrinks with the pinch while
			// staying centred on the hole.
			canvas.drawBitmap(arrow_scale, mCx - arrowWidth/2, mCy - arrowHeight/2, null);
		}

		canvas.restore();
	}
	/**
	 * Snaps the centre inside the ground using the unscaled radius. It neither calls setGeometry
	 * nor invalidates, so the caller must redraw.
	 */
	public void posionCheck(){
		Bound bound = boundStatus();
		if(bound == Bound.IN_BOUND || bound == Bound.OUT_BOUND){
			
		}else if(bound == Bound.OUT_BOUND_LEFT){
			cx = radius ;
		}else if(bound == Bound.OUT_BOUND_RIGHT){
			cx = groundWidth - radius ;
		}else if(bound == Bound.OUT_BOUND_TOP ){
			cy = radius ;
		}else if(bound == Bound.OUT_BOUND_TOP_LEFT){
			cy = radius ;
			cx = radius ;
		}else if(bound == Bound.OUT_BOUND_TOP_RIGHT){
			cy = radius ;
			cx = groundWidth - radius ;
		}else if(bound == Bound.OUT_BOUND_BOTTOM){
			cy = groundHeight - radius ;
		}else if(bound == Bound.OUT_BOUND_BOTTOM_LEFT){
			cy =  groundHeight - radius ;
			cx = radius ;
		}else if(bound == Bound.OUT_BOUND_BOTTOM_RIGHT){
			cy =  groundHeight - radius ;
			cx = groundWidth - radius ;
		}
		
	}
	
	
	/**
	 * Uses the on-screen radius r = radius * mScaleFactor / mScale and stores left, top and size
	 * as side effects. Corners are tested before sides, with a 6 px margin. With a 1080x1920
	 * ground, cx=50, cy=900 and r=60, left is -10, so the result is OUT_BOUND_LEFT.
	 */
	public Bound  boundStatus(){
		Bound bound =Bound.IN_BOUND; 
		
		 left = (int) (cx-(radius*mScaleFactor)/mScale);
		 top = (int) (cy-(radius*mScaleFactor)/mScale);
		int right = (int) (cx+(radius*mScaleFactor)/mScale);
		int bottom = (int) (cy+(radius*mScaleFactor)/mScale);
		size = (radius*2*mScaleFactor)/mScale;
		/* 겹치는 영역 밖에 있다면  */
		int g_height = (int) groundHeight;
		int g_width = (int) groundWidth;
		if (left > 6 && top > 6 && bottom < g_height && right < g_width) {
			bound = Bound.IN_BOUND;
		}else if (left > g_width && top > g_height && right < 6 && bottom < 6) {
			bound = Bound.OUT_BOUND;
		}else if(top < 6 && left < 6){
			bound = Bound.OUT_BOUND_TOP_LEFT;
		}else if(bottom > g_height && left < 6){
			bound = Bound.OUT_BOUND_BOTTOM_LEFT;
		}else if( left < 6){
			bound = Bound.OUT_BOUND_LEFT;
		}else if(top < 6 && right > g_width){
			bound = Bound.OUT_BOUND_TOP_RIGHT;
		}else if(bottom > g_height && right > g_width){
			bound = Bound.OUT_BOUND_BOTTOM_RIGHT;
		}else if( right > g_width -6 ){
			bound = Bound.OUT_BOUND_RIGHT;
		}else if(top  < 6 ){
			bound = Bound.OUT_BOUND_TOP;
		}else if(bottom > g_height -6 ){
			bound = Bound.OUT_BOUND_BOTTOM;
		}else{
			// Any case not matched above ends here, and ACTION_UP leaves the position unchanged
			// for it.
			bound = Bound.OUT_BOUND_EDGE;
		}
		return bound; 
		
	}
	
	enum Bound{
		IN_BOUND,OUT_BOUND , OUT_BOUND_LEFT ,OUT_BOUND_RIGHT ,OUT_BOUND_TOP, OUT_BOUND_TOP_LEFT ,OUT_BOUND_TOP_RIGHT, OUT_BOUND_BOTTOM, OUT_BOUND_BOTTOM_LEFT ,OUT_BOUND_BOTTOM_RIGHT ,OUT_BOUND_EDGE
	}
}
