/*
 * Drives a four-slot home screen widget whose slots each show an icon, a label and a link into
 * MainActivity. updateWidget builds the full layout for one widget id from four stored item
 * preferences. onReceive routes broadcasts: system updates redraw every instance, option changes
 * start or stop UpdateService, and a refresh click runs one WidgetLoadTask. UpdateService reposts
 * itself on a Handler every refreshInterval milliseconds and starts a WidgetLoadTask on each tick.
 * The task shows a progress bar, fetches a comma-separated list of counts off the main thread,
 * then shows a badge on each slot whose chosen option has a positive count. The receiver and the
 * service share the static fields appContext, refreshInterval and stopped.
 */
package com.renlavel.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.renlavel.AppConfig;
import com.renlavel.MainActivity;
import com.renlavel.R;
import com.drataro.sdk.common.util.Prefs;

/**
 * Provider whose onReceive handles each broadcast through its own branches and does not call
 * super.onReceive.
 */
public class Widget_4_2 extends AppWidgetProvider {
	/**
	 * Refreshes the badge state of every instance of this provider. The RemoteViews it receives is
	 * changed in both doInBackground and onPostExecute and pushed with partial updates, so each
	 * caller passes a freshly built one.
	 */
	static class WidgetLoadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private RemoteViews views;

        public WidgetLoadTask(Context context, RemoteViews views) {
            this.context = context;
            this.views = views;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected String doInBackground(String... params) {
        	// Switches every instance to its loading state before the fetch: the progress bar
        	// shows and the refresh button hides. A partial update applies only these visibility
        	// changes and keeps the icons, labels and click targets set by updateWidget.
        	AppWidgetManager manager = AppWidgetManager.getInstance(context);
        	int[] widgetId = manager.getAppWidgetIds(new ComponentName(context, Widget_4_2.class));
            views.setViewVisibility(R.id.progressBar_widget, View.VISIBLE);
            views.setViewVisibility(R.id.refresh, View.GONE);
            manager.partiallyUpdateAppWidget(widgetId, views);
            // The fetch runs here on the worker thread. Its string is handed to onPostExecute on
            // the main thread, where showNewBadges reads it as comma-separated counts.
            return new WidgetDataFetcher().fetch();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            showNewBadges(result);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Maps each slot's stored option code to one field of item: "10" to field 0, "2" to field
         * 1, "9" to field 2 and "0" to field 3. For example, with item "3,0,5,0", widget_option1
         * "10" shows select_option_new1 because field 0 is 3, while widget_option2 "2" leaves
         * select_option_new2 untouched because field 1 is 0. The split and parse run only when the
         * code matches, because && short-circuits; a matching code whose field is missing or not
         * an integer throws. Badges are only set visible here, never hidden.
         */
        protected void showNewBadges(String item){

          String val1 = new Prefs(context).getString("widget_option1");
          String val2 = new Prefs(context).getString("widget_option2");
          String val3 = new Prefs(context).getString("widget_option3");
          String val4 = new Prefs(context).getString("widget_option4");

          if(val1.equals("10") && Integer.parseInt(item.split(",")[0].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new1, View.VISIBLE);
          }
          if(val1.equals("2") && Integer.parseInt(item.split(",")[1].toString()) > 0){
        	  views.setViewVisibility(R.id.select_option_new1, View.VISIBLE);
          }
          if(val1.equals("9") && Integer.parseInt(item.split(",")[2].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new1, View.VISIBLE);
          }
          if(val1.equals("0") && Integer.parseInt(item.split(",")[3].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new1, View.VISIBLE);
          }
          if(val2.equals("10") && Integer.parseInt(item.split(",")[0].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new2, View.VISIBLE);
          }
          if(val2.equals("2") && Integer.parseInt(item.split(",")[1].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new2, View.VISIBLE);
          }
          if(val2.equals("9") && Integer.parseInt(item.split(",")[2].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new2, View.VISIBLE);
          }
          if(val2.equals("0") && Integer.parseInt(item.split(",")[3].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new2, View.VISIBLE);
          }
          if(val3.equals("10") && Integer.parseInt(item.split(",")[0].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new3, View.VISIBLE);
          }
          if(val3.equals("2") && Integer.parseInt(item.split(",")[1].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new3, View.VISIBLE);
          }
          if(val3.equals("9") && Integer.parseInt(item.split(",")[2].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new3, View.VISIBLE);
          }
          if(val3.equals("0") && Integer.parseInt(item.split(",")[3].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new3, View.VISIBLE);
          }
          if(val4.equals("10") && Integer.parseInt(item.split(",")[0].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new4, View.VISIBLE);
          }
          if(val4.equals("2") && Integer.parseInt(item.split(",")[1].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new4, View.VISIBLE);
          }
          if(val4.equals("9") && Integer.parseInt(item.split(",")[2].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new4, View.VISIBLE);
          }
          if(val4.equals("0") && Integer.parseInt(item.split(",")[3].toString()) > 0) {
        	  views.setViewVisibility(R.id.select_option_new4, View.VISIBLE);
          }
          
          // Ends the loading state on every instance, reversing doInBackground. It runs after the
          // badge checks so that one partial update carries both the badges and the restored
          // refresh button.
          AppWidgetManager manager = AppWidgetManager.getInstance(context);
          int[] widgetId = manager.getAppWidgetIds(new ComponentName(context, Widget_4_2.class));
          views.setViewVisibility(R.id.progressBar_widget, View.GONE);
          views.setViewVisibility(R.id.refresh, View.VISIBLE);
          manager.partiallyUpdateAppWidget(widgetId, views);

        }
    }

	/**
	 * Context handed over by the options-changed branch just before it starts UpdateService, for
	 * the service's tasks to use.
	 */
	private static Context appContext;
	/**
	 * Delay in milliseconds between service ticks, as passed to postDelayed. It stays 1000 until
	 * an options-changed broadcast parses widget_time.
	 */
	private static int refreshInterval = 1000;
	/**
	 * Shared stop flag. run checks it on every tick, so setting it true ends the repost chain at
	 * the next callback even if one is already queued. Only the options-changed branch sets it
	 * back to false.
	 */
	public static boolean stopped = false;
	
	/**
	 * Started service that ticks on a Handler. Each tick launches one WidgetLoadTask and schedules
	 * the next.
	 */
	public static class UpdateService extends Service implements Runnable {
		private Handler handler;

		@Override
		public void onCreate() {
			// new Handler() binds to the looper of the thread running onCreate, which for a
			// service is the main thread. So run executes there, and AsyncTask.execute is called
			// from that thread as it requires.
			handler = new Handler();
		}

		@Override
		public void onStart(Intent intent, int startId) {
			// Any pending callback is removed first, so a second start restarts the one chain
			// instead of adding another.
			handler.removeCallbacks(this);
			handler.postDelayed(this, refreshInterval);
		}

		@Override
		public IBinder onBind(Intent intent) {
			// Returning null refuses binding; the receiver controls this service only through
			// startService and stopService.
			return null;
		}

		@Override
		public void onDestroy() {
			// Sets the flag as well as removing callbacks, so a tick that still runs finds stopped
			// true and does not reschedule.
			stopped = true;
			handler.removeCallbacks(this);
			super.onDestroy();
		}

		@Override
		public void run() {
			// Each tick builds a new RemoteViews so that the task's partial updates carry only
			// this cycle's visibility changes. The repost sits inside the check, so the chain ends
			// once stopped is true. With refreshInterval 60000 a task starts about every 60 s; the
			// next tick does not wait for the previous task to finish.
			if (!stopped) {
				RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_layout_4_2);

				// appContext is the receiver's context stored when the service was started. If the
				// service starts any other way, the application context is used.
				WidgetLoadTask task = new WidgetLoadTask(appContext != null ? appContext : getApplicationContext(), views);
				
		        task.execute("getWebTask");
				
				handler.postDelayed(this, refreshInterval);
			}

		}

	}

	/**
	 * Dispatches on the action string. action.equals is called directly, so a broadcast without an
	 * action throws at the first comparison.
	 */
	@Override
	public void onReceive(Context context, Intent intent){
		String action = intent.getAction();
        // A system update request redraws every current instance of this provider, not only the
        // ids carried by the broadcast, by passing all ids to onUpdate.
        if(action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)){
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] widgetId = appWidgetManager.getAppWidgetIds(new ComponentName(context,Widget_4_2.class));
            onUpdate(context, appWidgetManager, widgetId);
        } else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)){

            // widget_time "0" turns periodic refresh off: the else branch sets stopped and stops
            // the service. Any other value is parsed as the interval in milliseconds.
            if(!new Prefs(context).getString("widget_time").toString().equals("0")) {

                // For example, "60000" sets a 60 s interval, clears stopped, stores this context
                // for the service and starts it; if the service is already running, onStart
                // restarts its chain with the new interval. A non-numeric value throws before
                // anything is assigned, so the previous interval and flag stay.
                try {
                    refreshInterval = Integer.parseInt(new Prefs(context).getString("widget_time").toString());
                    stopped = false;
                    appContext = context;
                    Intent service = new Intent(context, UpdateService.class);
                    context.startService(service);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // stopped is set before stopService so that a callback firing before onDestroy
                // does nothing.
                stopped = true;
                context.stopService(new Intent(context, UpdateService.class));
            }
        }
        else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)){
        	// stopped is set first so that any callback already queued does nothing. stopService
        	// alone would not cancel posted Runnables.
        	// The service is only stopped once no instance of this provider remains.
        	if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, Widget_4_2.class)).length == 0) {
        		stopped = true;
        		Intent service = new Intent(context, UpdateService.class);
				context.stopService(service);
        	}
			// Only the id carried by the broadcast is deleted.
			int deletedId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			// A broadcast without the id extra yields an empty array, so the loop below deletes
			// nothing.
			int[] widgetId = deletedId == AppWidgetManager.INVALID_APPWIDGET_ID ? new int[0] : new int[] { deletedId };
			AppWidgetHost hostid = new AppWidgetHost(context, 0);

			int size = widgetId.length;
			for (int i = 0; i < size; i++) {
				// Each id in the array is released through the AppWidgetHost built with host id 0.
				hostid.deleteAppWidgetId(widgetId[i]);
			}

        }
        else if(action.equals(AppWidgetManager.ACTION_APPWIDGET_DISABLED)){
            // nothing to do when the last widget is disabled
        }
        else if(action.equals("REFRESH")){
            // The refresh button's broadcast runs one load task directly, independent of
            // UpdateService and of stopped. A new RemoteViews keeps the partial updates limited to
            // the task's own visibility changes.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_2);
            WidgetLoadTask task = new WidgetLoadTask(context, views);
            task.execute("getWebTask");
        }
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onEnabled(Context context) {

	}

	/**
	 * Redraws each given id in turn through updateWidget; an empty id array draws nothing.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {


		final int N = appWidgetIds.length;
		
		for (int i = 0; i < N; i++) {
		    int appWidgetId = appWidgetIds[i];

		    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_2);

			String item1 = new Prefs(context).getString("widget_item1");
			String item2 = new Prefs(context).getString("widget_item2");
			String item3 = new Prefs(context).getString("widget_item3");
			String item4 = new Prefs(context).getString("widget_item4");

			// Joins the four item preferences in slot order, separated by commas, in the same form
			// updateWidget rebuilds from the same preferences.
			String item = item1+","+item2+","+item3+","+item4;
			
		    updateWidget(context, appWidgetManager, appWidgetId, item);
		}
	}

	/**
	 * Builds the whole widget for one id and hands it to updateAppWidget, so any view not set here
	 * shows the layout's defaults. Slots are filled in order, and each is reached only if the ones
	 * before it exist, because each length check is nested inside the previous one.
	 */
	static void updateWidget(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId, String items) {


		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_2);

		// Stays empty when slot 1's label matches none of the eleven branches, so that slot links
		// to the bare base URL.
		String link = "";

		String item1 = new Prefs(context).getString("widget_item1");
		String item2 = new Prefs(context).getString("widget_item2");
		String item3 = new Prefs(context).getString("widget_item3");
		String item4 = new Prefs(context).getString("widget_item4");
		String item = item1+","+item2+","+item3+","+item4;

		Log.d("widget42", item);

		// String.split drops trailing empty fields, so the array can be shorter than four.
		// Preferences giving "A,B,," split into two entries, and slots 3 and 4 keep their layout
		// defaults. All four empty give ",,,", which splits into a zero-length array and skips
		// every slot. A label that contains a comma shifts the later slots.
		String[] split = item.split(",");

		Intent intent = null;
		PendingIntent pendingIntent = null;
		if(split.length > 0) {
			// Each of the eleven known labels sets the slot's icon, its text and the path appended
			// to the base URL. The same table repeats for slots 2 to 4 with their own view ids.
			if(split[0].equals("주문배송")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_01);
				views.setTextViewText(R.id.select_option_text1, "주문배송");
				link = WidgetLinks.orderDelivery;
			}else if(split[0].equals("포인트")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_02);
				views.setTextViewText(R.id.select_option_text1, "포인트");
				link = WidgetLinks.point;
			}else if(split[0].equals("장바구니")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_03);
				views.setTextViewText(R.id.select_option_text1, "장바구니");
				link = WidgetLinks.cart;
			}else if(split[0].equals("지니딜")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_04);
				views.setTextViewText(R.id.select_option_text1, "지니딜");
				link = WidgetLinks.genieDeal;
			}else if(split[0].equals("홈쇼핑")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_05);
				views.setTextViewText(R.id.select_option_text1, "홈쇼핑");
				link = WidgetLinks.homeShopping;
			}else if(split[0].equals("이벤트")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_07);
				views.setTextViewText(R.id.select_option_text1, "이벤트");
				link = WidgetLinks.event;
			}else if(split[0].equals("이메일쇼핑")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_08);
				views.setTextViewText(R.id.select_option_text1, "이메일쇼핑");
				link = WidgetLinks.emailShopping;
			}else if(split[0].equals("랭킹존")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_09);
				views.setTextViewText(R.id.select_option_text1, "랭킹존");
				link = WidgetLinks.rankingZone;
			}else if(split[0].equals("위시")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_10);
				views.setTextViewText(R.id.select_option_text1, "위시");
				link = WidgetLinks.wish;
			}else if(split[0].equals("쿠폰")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_11);
				views.setTextViewText(R.id.select_option_text1, "쿠폰");
				link = WidgetLinks.coupon;
			}else if(split[0].equals("고객센터")){
				views.setImageViewResource(R.id.select_option_img1, R.drawable.widget_4_2_icon_12);
				views.setTextViewText(R.id.select_option_text1, "고객센터");
				link = WidgetLinks.customerCenter;
			}



			intent = new Intent(context, MainActivity.class);
			intent.setData(Uri.parse(AppConfig.getBaseUrl() + link));
			// Every activity PendingIntent here uses request code 0. They stay distinct because
			// their intent data differs, and two slots with the same label resolve to the same
			// PendingIntent.
			pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			views.setOnClickPendingIntent(R.id.option_link1, pendingIntent);


			if(split.length > 1) {

				if(split[1].equals("주문배송")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_01);
					views.setTextViewText(R.id.select_option_text2, "주문배송");
					link = WidgetLinks.orderDelivery;
				}else if(split[1].equals("포인트")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_02);
					views.setTextViewText(R.id.select_option_text2, "포인트");
					link = WidgetLinks.point;
				}else if(split[1].equals("장바구니")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_03);
					views.setTextViewText(R.id.select_option_text2, "장바구니");
					link = WidgetLinks.cart;
				}else if(split[1].equals("지니딜")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_04);
					views.setTextViewText(R.id.select_option_text2, "지니딜");
					link = WidgetLinks.genieDeal;
				}else if(split[1].equals("홈쇼핑")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_05);
					views.setTextViewText(R.id.select_option_text2, "홈쇼핑");
					link = WidgetLinks.homeShopping;
				}else if(split[1].equals("이벤트")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_07);
					views.setTextViewText(R.id.select_option_text2, "이벤트");
					link = WidgetLinks.event;
				}else if(split[1].equals("이메일쇼핑")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_08);
					views.setTextViewText(R.id.select_option_text2, "이메일쇼핑");
					link = WidgetLinks.emailShopping;
				}else if(split[1].equals("랭킹존")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_09);
					views.setTextViewText(R.id.select_option_text2, "랭킹존");
					link = WidgetLinks.rankingZone;
				}else if(split[1].equals("위시")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_10);
					views.setTextViewText(R.id.select_option_text2, "위시");
					link = WidgetLinks.wish;
				}else if(split[1].equals("쿠폰")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_11);
					views.setTextViewText(R.id.select_option_text2, "쿠폰");
					link = WidgetLinks.coupon;
				}else if(split[1].equals("고객센터")){
					views.setImageViewResource(R.id.select_option_img2, R.drawable.widget_4_2_icon_12);
					views.setTextViewText(R.id.select_option_text2, "고객센터");
					link = WidgetLinks.customerCenter;
				}else{
					// An unknown label clears the previous slot's path, so this slot opens the
					// base URL rather than slot 1's link.
					link = "";
				}



				intent = new Intent(context, MainActivity.class);
				intent.setData(Uri.parse(AppConfig.getBaseUrl() + link));
				pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				views.setOnClickPendingIntent(R.id.option_link2, pendingIntent);


				if (split.length > 2) {

					if(split[2].equals("주문배송")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_01);
						views.setTextViewText(R.id.select_option_text3, "주문배송");
						link = WidgetLinks.orderDelivery;
					}else if(split[2].equals("포인트")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_02);
						views.setTextViewText(R.id.select_option_text3, "포인트");
						link = WidgetLinks.point;
					}else if(split[2].equals("장바구니")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_03);
						views.setTextViewText(R.id.select_option_text3, "장바구니");
						link = WidgetLinks.cart;
					}else if(split[2].equals("지니딜")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_04);
						views.setTextViewText(R.id.select_option_text3, "지니딜");
						link = WidgetLinks.genieDeal;
					}else if(split[2].equals("홈쇼핑")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_05);
						views.setTextViewText(R.id.select_option_text3, "홈쇼핑");
						link = WidgetLinks.homeShopping;
					}else if(split[2].equals("이벤트")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_07);
						views.setTextViewText(R.id.select_option_text3, "이벤트");
						link = WidgetLinks.event;
					}else if(split[2].equals("이메일쇼핑")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_08);
						views.setTextViewText(R.id.select_option_text3, "이메일쇼핑");
						link = WidgetLinks.emailShopping;
					}else if(split[2].equals("랭킹존")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_09);
						views.setTextViewText(R.id.select_option_text3, "랭킹존");
						link = WidgetLinks.rankingZone;
					}else if(split[2].equals("위시")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_10);
						views.setTextViewText(R.id.select_option_text3, "위시");
						link = WidgetLinks.wish;
					}else if(split[2].equals("쿠폰")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_11);
						views.setTextViewText(R.id.select_option_text3, "쿠폰");
						link = WidgetLinks.coupon;
					}else if(split[2].equals("고객센터")){
						views.setImageViewResource(R.id.select_option_img3, R.drawable.widget_4_2_icon_12);
						views.setTextViewText(R.id.select_option_text3, "고객센터");
						link = WidgetLinks.customerCenter;
					}else{
						// As in slot 2, an unknown label resets the path so this slot does not
						// inherit slot 2's link.
						link = "";
					}


					intent = new Intent(context, MainActivity.class);
					intent.setData(Uri.parse(AppConfig.getBaseUrl() + link));
					pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.option_link3, pendingIntent);

					if (split.length > 3) {


						if(split[3].equals("주문배송")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_01);
							views.setTextViewText(R.id.select_option_text4, "주문배송");
							link = WidgetLinks.orderDelivery;
						}else if(split[3].equals("포인트")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_02);
							views.setTextViewText(R.id.select_option_text4, "포인트");
							link = WidgetLinks.point;
						}else if(split[3].equals("장바구니")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_03);
							views.setTextViewText(R.id.select_option_text4, "장바구니");
							link = WidgetLinks.cart;
						}else if(split[3].equals("지니딜")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_04);
							views.setTextViewText(R.id.select_option_text4, "지니딜");
							link = WidgetLinks.genieDeal;
						}else if(split[3].equals("홈쇼핑")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_05);
							views.setTextViewText(R.id.select_option_text4, "홈쇼핑");
							link = WidgetLinks.homeShopping;
						}else if(split[3].equals("이벤트")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_07);
							views.setTextViewText(R.id.select_option_text4, "이벤트");
							link = WidgetLinks.event;
						}else if(split[3].equals("이메일쇼핑")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_08);
							views.setTextViewText(R.id.select_option_text4, "이메일쇼핑");
							link = WidgetLinks.emailShopping;
						}else if(split[3].equals("랭킹존")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_09);
							views.setTextViewText(R.id.select_option_text4, "랭킹존");
							link = WidgetLinks.rankingZone;
						}else if(split[3].equals("위시")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_10);
							views.setTextViewText(R.id.select_option_text4, "위시");
							link = WidgetLinks.wish;
						}else if(split[3].equals("쿠폰")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_11);
							views.setTextViewText(R.id.select_option_text4, "쿠폰");
							link = WidgetLinks.coupon;
						}else if(split[3].equals("고객센터")){
							views.setImageViewResource(R.id.select_option_img4, R.drawable.widget_4_2_icon_12);
							views.setTextViewText(R.id.select_option_text4, "고객센터");
							link = WidgetLinks.customerCenter;
						}else{
							// As in slot 2, an unknown label resets the path so this slot does not
							// inherit slot 3's link.
							link = "";
						}

						intent = new Intent(context, MainActivity.class);
						intent.setData(Uri.parse(AppConfig.getBaseUrl() + link));
						pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
						views.setOnClickPendingIntent(R.id.option_link4, pendingIntent);
					}
				}
			}
		}




		// These header targets are set however many slots were filled. The logo, text search and
		// voice search each open MainActivity on their own path under the base URL.
		intent = new Intent(context, MainActivity.class);
		intent.setData(Uri.parse(AppConfig.getBaseUrl()+ WidgetLinks.main));
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.logo, pendingIntent);


		intent = new Intent(context, MainActivity.class);
		intent.setData(Uri.parse(AppConfig.getBaseUrl()+ WidgetLinks.search));
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.search, pendingIntent);


		intent = new Intent(context, MainActivity.class);
		intent.setData(Uri.parse(AppConfig.getBaseUrl()+ WidgetLinks.voiceSearch));
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.search_voice, pendingIntent);

		// The settings button opens ConfigureWidget with this widget's id as an extra.
		intent = new Intent(context, ConfigureWidget.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.setting, pendingIntent);


		// The refresh button broadcasts REFRESH back to this provider, where onReceive matches it.
		// Using the widget id as the request code gives each instance its own PendingIntent, since
		// extras alone do not distinguish PendingIntents.
		intent = new Intent(context, Widget_4_2.class);
		intent.setAction("REFRESH");
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, 0);
		views.setOnClickPendingIntent(R.id.refresh, pendingIntent);


		// Replaces the whole view set for this id. Later partial updates from WidgetLoadTask apply
		// their visibility changes on top of it.
		appWidgetManager.updateAppWidget(appWidgetId, views);
		
	}

}
