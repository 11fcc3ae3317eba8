/*
 * Shows a five-page onboarding pager inside the host activity's layout, with five indicator dots,
 * a skip control on pages 0–3 and a start control on the last page. get_view wires everything: it
 * looks up the pager and controls in the activity's view tree, attaches the adapter and page
 * listener, and schedules the swipe hint to disappear. Either control records the "AppGuide"
 * preference, may unlock orientation and hides the guide layout. The page listener keeps
 * currentPage, the dots and the control visibility in step with the selected page.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AppGuildeActivity extends LinearLayout implements View.OnClickListener{

	String logTag = "AppGuildeActivity";

	private ViewPager viewPager;
	
	private Activity activity;
	private MainApplication app;

	private LinearLayout skipButton;
	private ImageView startButton;

	private ImageView swipeImage;
	
	private int currentPage = 0;
	private ArrayList<ImageView> dots = new ArrayList<ImageView>();
	
	/**
	 * Set when the 2-second timer fires; the hint is also hidden on the first scroll-state change,
	 * whatever this flag holds.
	 */
	private boolean swipeHintExpired = false;

	public MainActivity mainActivity;
	private Context context;

	public AppGuildeActivity(Context context) {
		super(context);

		this.activity = (Activity) context;
		this.context = context;
		mainActivity = new MainActivity();
	}
	
	/**
	 * Must run before any click or page event: it binds the controls and dots that PageListener
	 * touches and sets app, which onClick needs. The views are found through the activity, so its
	 * layout must already contain the pager and guide controls.
	 */
	public void get_view() {
		
		mainActivity.appGuideLayout.setVisibility(VISIBLE);
		
		viewPager = (ViewPager) activity.findViewById(R.id.pager);
		GuideAdapter adapter = new GuideAdapter(activity.getApplicationContext());
		viewPager.setAdapter(adapter);

		PageListener pageListener = new PageListener();
		viewPager.setOnPageChangeListener(pageListener);

        bindViews();

		// The handler is bound to the calling thread, so the hint is hidden on that thread 2000 ms
		// later.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				swipeHintExpired = true;
				swipeImage.setVisibility(View.INVISIBLE);
			}
		}, 2000);
		
		app = ((MainApplication) activity.getApplicationContext());
	}

	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.skip_imgbtn:
			 // commit() writes synchronously, so the flag is stored before the guide is hidden.
			 app.getPreferences().edit().putBoolean("AppGuide", true).commit();
			// 세로모드 잠금해제
			 if(mainActivity.appGuideStarted)
				 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	         
			 mainActivity.appGuideLayout.setVisibility(GONE);
			break;
		 case R.id.start_imgbtn:
			 app.getPreferences().edit().putBoolean("AppGuide", true).commit();
			// 세로모드 잠금해제
			 if(mainActivity.appGuideStarted)
				 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	         
			 mainActivity.appGuideLayout.setVisibility(GONE);
	            break;
		 }
	}

	private void bindViews() {
		 startButton = (ImageView) activity.findViewById(R.id.start_imgbtn);
		 skipButton = (LinearLayout) activity.findViewById(R.id.skip_imgbtn);
		 swipeImage = (ImageView) activity.findViewById(R.id.swipe_img);

		 startButton.setOnClickListener(this);
		 skipButton.setOnClickListener(this);

		 // The dots are added in page order, so index i in dots matches pager position i; a second
		 // call to bindViews would append another five.
		 ImageView position = (ImageView) activity.findViewById(R.id.position_0);
		 ImageView position2 = (ImageView) activity.findViewById(R.id.position_1);
        ImageView position3 = (ImageView) activity.findViewById(R.id.position_2);
        ImageView position4 = (ImageView) activity.findViewById(R.id.position_3);
        ImageView position5 = (ImageView) activity.findViewById(R.id.position_4);
        
        dots.add(position);
        dots.add(position2);
        dots.add(position3);
        dots.add(position4);
        dots.add(position5);
	}

	private class GuideAdapter extends PagerAdapter {
		private LayoutInflater inflater;
		
		public GuideAdapter(Context ctx) {
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			// Fixed at five, matching the five inflated layouts and the five dots.
			return 5;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View layout = null;
			// Any position outside 0–4 would leave layout null; getCount keeps ViewPager within
			// that range.
			if (position == 0) {
				layout = inflater.inflate(R.layout.app_guide_page1, null);
			}
			else if (position == 1) {
				layout = inflater.inflate(R.layout.app_guide_page2, null);
			}
			else if (position == 2) {
				layout = inflater.inflate(R.layout.app_guide_page3, null);
			}
			else if (position == 3) {
				layout = inflater.inflate(R.layout.app_guide_page4, null);
			}
			else if (position == 4) {
				layout = inflater.inflate(R.layout.app_guide_page5, null);
			}
				
			((ViewPager) container).addView(layout, 0);
			
			// The view itself is the page key, which is why isViewFromObject compares by identity
			// and destroyItem casts the key back to a View.
			return layout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {		
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}
	
	private class PageListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			if (AppConfig.isDebug())
				Log.d(logTag, "page selected " + position);

			currentPage = position;

			// Example: selecting position 2 sets dot 2 to dot_on and dots 0, 1, 3 and 4 to
			// dot_off.
			for(int i = 0; i < dots.size(); i ++){
				ImageView imageView = dots.get(i);
				if(i == position){
					imageView.setImageResource(R.drawable.dot_on);
				}
				else{
					imageView.setImageResource(R.drawable.dot_off);
				}
			}

			// Position 4 is the last page, where start replaces skip; every other page shows skip.
			if (position == 4) { 
				skipButton.setVisibility(GONE);
				startButton.setVisibility(VISIBLE);
			} else {
				skipButton.setVisibility(VISIBLE);
				startButton.setVisibility(GONE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (AppConfig.isDebug())
				Log.d(logTag, "page onPageScrollStateChanged " + state);
			
			// hide the swipe hint once the user starts swiping
			swipeImage.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

	public ViewPager get_ViewPager(){
		return viewPager;
	}
	public int get_ViewPosition(){
		return currentPage;
	}
}
