/*
 * Home-screen widget provider that binds four views of widget_layout_4_1 on each update. Each view
 * gets a PendingIntent that opens MainActivity with its own data URI, built from
 * AppConfig.getUriPrefix() plus a WidgetLinks constant. It keeps no state, and every update
 * rebuilds the views for each widget id passed in.
 */
package com.renlavel.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.renlavel.AppConfig;
import com.renlavel.MainActivity;
import com.renlavel.R;

public class Widget_4_1 extends AppWidgetProvider
{
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
	{		
	        for (int widgetId : appWidgetIds) 
	        {
	            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_1);
	            
	     		Intent FullMenuActivity = new Intent(context, MainActivity.class);
	     		FullMenuActivity.setData(Uri.parse(AppConfig.getUriPrefix() + WidgetLinks.LOGO));
	     		// All four PendingIntents use request code 0 and the same component. Because
	     		// Intent matching includes the data URI, they stay separate as long as their URIs
	     		// differ; otherwise FLAG_UPDATE_CURRENT would merge them into one.
	     		remoteViews.setOnClickPendingIntent(R.id.logo, PendingIntent.getActivity(context, 0, FullMenuActivity, PendingIntent.FLAG_UPDATE_CURRENT));
	     		
	     		//검색화면 들어가기
	     		Intent SearchActivity = new Intent(context, MainActivity.class);
	     		SearchActivity.setData(Uri.parse(AppConfig.getUriPrefix() + WidgetLinks.SEARCH));
	     		remoteViews.setOnClickPendingIntent(R.id.search, PendingIntent.getActivity(context, 0, SearchActivity, PendingIntent.FLAG_UPDATE_CURRENT));
	     		
	     		//배송
	     		Intent delivery = new Intent(context, MainActivity.class);
	     		delivery.setData(Uri.parse(AppConfig.getUriPrefix() + WidgetLinks.DELIVERY));
	     		remoteViews.setOnClickPendingIntent(R.id.delivery, PendingIntent.getActivity(context, 0, delivery, PendingIntent.FLAG_UPDATE_CURRENT));
	     		
	     		//마이
	     		Intent my = new Intent(context, MainActivity.class);
	     		my.setData(Uri.parse(AppConfig.getUriPrefix() + WidgetLinks.MY));
	     		remoteViews.setOnClickPendingIntent(R.id.my, PendingIntent.getActivity(context, 0, my, PendingIntent.FLAG_UPDATE_CURRENT));
	     		
	     		// Replaces this widget's whole view with the RemoteViews built above, so every
	     		// click target must be set before this call.
	     		appWidgetManager.updateAppWidget(widgetId, remoteViews);
	        }
	}
	
	@Override
    public void onEnabled(Context context) 
	{
    } 
}
